/*
 * Binds the activity_safe_drive_020 layout, exposing an end button, a Chronometer, a LinearLayout,
 * the toolbar binding and three text views as final fields. Both inflate overloads create the tree
 * and pass it to bind. bind resolves each child by id, wraps the toolbar, and constructs the
 * instance only after every lookup has returned a view. The first absent child ends bind with a
 * NullPointerException carrying its resource name.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivitySafeDrive020Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEndDriving;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Typed as LinearLayout, so a view with id llBtnCarInfo of another class fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LinearLayout llBtnCarInfo;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView txvStartLoc;

  @NonNull
  public final TextView txvStartTime;

  @NonNull
  public final TextView txvTitle;

  private ActivitySafeDrive020Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEndDriving, @NonNull Chronometer chronometer,
      @NonNull LinearLayout llBtnCarInfo, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView txvStartLoc, @NonNull TextView txvStartTime, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnEndDriving = btnEndDriving;
    this.chronometer = chronometer;
    this.llBtnCarInfo = llBtnCarInfo;
    this.toolbar = toolbar;
    this.txvStartLoc = txvStartLoc;
    this.txvStartTime = txvStartTime;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the root gets no parent-derived layout params.
   */
  @NonNull
  public static ActivitySafeDrive020Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeDrive020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a true attachToParent is handled by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_safe_drive_020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeDrive020Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned just before its lookup, so a break leaves id on the view that failed.
    // For example, with chronometer and txvTitle both missing, chronometer is reported because it
    // is checked second.
    missingId: {
      id = R.id.btnEndDriving;
      Button btnEndDriving = rootView.findViewById(id);
      if (btnEndDriving == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.llBtnCarInfo;
      LinearLayout llBtnCarInfo = rootView.findViewById(id);
      if (llBtnCarInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens before the three text views are looked up, so LayoutToolbarBinding.bind
      // runs even when one of them is later found missing and bind throws.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txvStartLoc;
      TextView txvStartLoc = rootView.findViewById(id);
      if (txvStartLoc == null) {
        break missingId;
      }

      id = R.id.txvStartTime;
      TextView txvStartTime = rootView.findViewById(id);
      if (txvStartTime == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ActivitySafeDrive020Binding((ConstraintLayout) rootView, btnEndDriving, chronometer,
          llBtnCarInfo, binding_toolbar, txvStartLoc, txvStartTime, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing chronometer, for example, gives "Missing required view with ID:
    // com.norlaza.mydataapp:id/chronometer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
