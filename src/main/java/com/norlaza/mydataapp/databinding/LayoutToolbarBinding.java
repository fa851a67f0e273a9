/*
 * Binds the toolbar layout, whose root is an AppCompat Toolbar, exposing three image views, three
 * LinearLayout containers and a title text view. inflate builds the layout and hands it to bind,
 * and bind can also wrap an existing tree. All seven child views are resolved once, and a missing
 * one stops binding with a NullPointerException naming its ID, so every field of a returned
 * instance is set.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imvTbLeftBack;

  @NonNull
  public final ImageView imvTbLeftQr;

  @NonNull
  public final ImageView imvTbRightMenu;

  @NonNull
  public final LinearLayout llBtnTbLeft;

  @NonNull
  public final LinearLayout llBtnTbRight;

  @NonNull
  public final LinearLayout llTbWrap;

  @NonNull
  public final TextView txvTbTitle;

  private LayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView imvTbLeftBack,
      @NonNull ImageView imvTbLeftQr, @NonNull ImageView imvTbRightMenu,
      @NonNull LinearLayout llBtnTbLeft, @NonNull LinearLayout llBtnTbRight,
      @NonNull LinearLayout llTbWrap, @NonNull TextView txvTbTitle) {
    this.rootView = rootView;
    this.imvTbLeftBack = imvTbLeftBack;
    this.imvTbLeftQr = imvTbLeftQr;
    this.imvTbRightMenu = imvTbRightMenu;
    this.llBtnTbLeft = llBtnTbLeft;
    this.llBtnTbRight = llBtnTbRight;
    this.llTbWrap = llTbWrap;
    this.txvTbTitle = txvTbTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is forwarded only for layout parameters; attaching is done by hand below and
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Child IDs match the field names, so R.id.imvTbLeftBack fills imvTbLeftBack and so on down
      // the list.
      id = R.id.imvTbLeftBack;
      ImageView imvTbLeftBack = rootView.findViewById(id);
      if (imvTbLeftBack == null) {
        break missingId;
      }

      id = R.id.imvTbLeftQr;
      ImageView imvTbLeftQr = rootView.findViewById(id);
      if (imvTbLeftQr == null) {
        break missingId;
      }

      id = R.id.imvTbRightMenu;
      ImageView imvTbRightMenu = rootView.findViewById(id);
      if (imvTbRightMenu == null) {
        break missingId;
      }

      id = R.id.llBtnTbLeft;
      LinearLayout llBtnTbLeft = rootView.findViewById(id);
      if (llBtnTbLeft == null) {
        break missingId;
      }

      id = R.id.llBtnTbRight;
      LinearLayout llBtnTbRight = rootView.findViewById(id);
      if (llBtnTbRight == null) {
        break missingId;
      }

      id = R.id.llTbWrap;
      LinearLayout llTbWrap = rootView.findViewById(id);
      if (llTbWrap == null) {
        break missingId;
      }

      id = R.id.txvTbTitle;
      TextView txvTbTitle = rootView.findViewById(id);
      if (txvTbTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups; the Toolbar cast throws ClassCastException if the root
      // is another view class.
      return new LayoutToolbarBinding((Toolbar) rootView, imvTbLeftBack, imvTbLeftQr,
          imvTbRightMenu, llBtnTbLeft, llBtnTbRight, llTbWrap, txvTbTitle);
    }
    // getResourceName turns the numeric ID left over from the failed step into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
