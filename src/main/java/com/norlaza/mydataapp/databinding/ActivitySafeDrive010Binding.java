/*
 * Binds the activity_safe_drive_010 layout to typed fields: a start button, an image view, the
 * toolbar binding, a TextClock and two text views. Either inflate overload leads into bind. bind
 * checks each child in a fixed order, wraps the toolbar in LayoutToolbarBinding and casts the root
 * to ConstraintLayout before calling the private constructor. A missing child ends bind with a
 * NullPointerException naming its id instead of a return.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivitySafeDrive010Binding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root to that type; getRoot returns it with
   * that narrowed type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartDriving;

  @NonNull
  public final ImageView imvTbLeftBack;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextClock txc;

  @NonNull
  public final TextView txvStartLoc;

  @NonNull
  public final TextView txvTitle;

  private ActivitySafeDrive010Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartDriving, @NonNull ImageView imvTbLeftBack,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextClock txc, @NonNull TextView txvStartLoc,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnStartDriving = btnStartDriving;
    this.imvTbLeftBack = imvTbLeftBack;
    this.toolbar = toolbar;
    this.txc = txc;
    this.txvStartLoc = txvStartLoc;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeDrive010Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeDrive010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_safe_drive_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeDrive010Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, so with both txc and txvTitle missing the message names txc.
    missingId: {
      id = R.id.btnStartDriving;
      Button btnStartDriving = rootView.findViewById(id);
      if (btnStartDriving == null) {
        break missingId;
      }

      id = R.id.imvTbLeftBack;
      ImageView imvTbLeftBack = rootView.findViewById(id);
      if (imvTbLeftBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built between lookups, so LayoutToolbarBinding.bind runs before
      // txc, txvStartLoc and txvTitle are checked. Any exception from it surfaces ahead of a
      // missing-id error for those three.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txc;
      TextClock txc = rootView.findViewById(id);
      if (txc == null) {
        break missingId;
      }

      id = R.id.txvStartLoc;
      TextView txvStartLoc = rootView.findViewById(id);
      if (txvStartLoc == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast depends on the root of the bound tree being a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new ActivitySafeDrive010Binding((ConstraintLayout) rootView, btnStartDriving,
          imvTbLeftBack, binding_toolbar, txc, txvStartLoc, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
