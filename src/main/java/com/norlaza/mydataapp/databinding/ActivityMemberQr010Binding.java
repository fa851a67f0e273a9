/*
 * Builds a typed holder for the activity_member_qr_010 layout, whose root is a LinearLayout. The
 * inflate methods inflate the layout and delegate to bind. bind resolves a name text view, a
 * button, a code image view, a circular profile image and the toolbar, wrapping the toolbar in a
 * nested binding. It throws with the first missing view's resource name.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityMemberQr010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextViewNameQr;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imvCode;

  @NonNull
  public final CircularImageView imvMainProfileQr;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * This is private and reached only from bind after all five lookups succeed.
   */
  private ActivityMemberQr010Binding(@NonNull LinearLayout rootView,
      @NonNull TextView TextViewNameQr, @NonNull Button btnOk, @NonNull ImageView imvCode,
      @NonNull CircularImageView imvMainProfileQr, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.TextViewNameQr = TextViewNameQr;
    this.btnOk = btnOk;
    this.imvCode = imvCode;
    this.imvMainProfileQr = imvMainProfileQr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberQr010Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberQr010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is its root and not the
    // parent. The parent is still given so that layout params can be built for it.
    View root = inflater.inflate(R.layout.activity_member_qr_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Of the five checks, the first to find null decides which id is reported, so a layout missing
   * both imvCode and the toolbar reports imvCode.
   */
  @NonNull
  public static ActivityMemberQr010Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.TextViewNameQr;
      TextView TextViewNameQr = rootView.findViewById(id);
      if (TextViewNameQr == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imvCode;
      ImageView imvCode = rootView.findViewById(id);
      if (imvCode == null) {
        break missingId;
      }

      id = R.id.imvMainProfileQr;
      CircularImageView imvMainProfileQr = rootView.findViewById(id);
      if (imvMainProfileQr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last required view, so its nested binding is built only after the other
      // four are known to exist.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityMemberQr010Binding((LinearLayout) rootView, TextViewNameQr, btnOk, imvCode,
          imvMainProfileQr, binding_toolbar);
    }
    // This is reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
