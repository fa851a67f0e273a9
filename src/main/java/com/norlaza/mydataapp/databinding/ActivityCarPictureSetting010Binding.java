/*
 * Holds direct references to the views of the activity_car_picture_setting_010 layout: a cancel
 * and an OK button, a divider, four SelectableRoundedImageView thumbnails and a nested toolbar
 * binding. Callers get an instance from one of the inflate overloads, which inflate the layout and
 * hand it to bind, or call bind directly on a tree that is already inflated. bind looks each view
 * up by ID and constructs the object only when all eight are found, so no public field is ever
 * null on an existing instance.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;
import com.joooonho.SelectableRoundedImageView;

public final class ActivityCarPictureSetting010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Filled from R.id.btn_ok rather than an ID spelled like the field, so renaming that ID in the
   * layout makes bind throw for it.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final View divider;

  @NonNull
  public final SelectableRoundedImageView imvThumbBack;

  @NonNull
  public final SelectableRoundedImageView imvThumbFront;

  @NonNull
  public final SelectableRoundedImageView imvThumbLeft;

  @NonNull
  public final SelectableRoundedImageView imvThumbRight;

  /**
   * Holds the nested binding built from the toolbar view, not the view itself; the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityCarPictureSetting010Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull View divider,
      @NonNull SelectableRoundedImageView imvThumbBack,
      @NonNull SelectableRoundedImageView imvThumbFront,
      @NonNull SelectableRoundedImageView imvThumbLeft,
      @NonNull SelectableRoundedImageView imvThumbRight, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.divider = divider;
    this.imvThumbBack = imvThumbBack;
    this.imvThumbFront = imvThumbFront;
    this.imvThumbLeft = imvThumbLeft;
    this.imvThumbRight = imvThumbRight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarPictureSetting010Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout parameters
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarPictureSetting010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters and the explicit addView below does any attaching; attachToParent true with a
    // null parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_car_picture_setting_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarPictureSetting010Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so leaving this block means id names the
    // first view not found; a layout lacking imvThumbLeft passes four checks and exits with id
    // equal to R.id.imvThumbLeft.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imvThumbBack;
      SelectableRoundedImageView imvThumbBack = rootView.findViewById(id);
      if (imvThumbBack == null) {
        break missingId;
      }

      id = R.id.imvThumbFront;
      SelectableRoundedImageView imvThumbFront = rootView.findViewById(id);
      if (imvThumbFront == null) {
        break missingId;
      }

      id = R.id.imvThumbLeft;
      SelectableRoundedImageView imvThumbLeft = rootView.findViewById(id);
      if (imvThumbLeft == null) {
        break missingId;
      }

      id = R.id.imvThumbRight;
      SelectableRoundedImageView imvThumbRight = rootView.findViewById(id);
      if (imvThumbRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created only after the toolbar view itself is confirmed present.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityCarPictureSetting010Binding((LinearLayout) rootView, btnCancel, btnOk,
          divider, imvThumbBack, imvThumbFront, imvThumbLeft, imvThumbRight, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message identifies the missing view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
