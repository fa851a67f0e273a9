/*
 * Binds the activity_safe_drive_030 layout, which must hold an OK button, a LinearLayout, the
 * toolbar and seven text views, to typed public fields. Either inflate overload inflates that
 * layout and defers to bind. bind resolves the children in a fixed order, wraps the toolbar in
 * LayoutToolbarBinding, casts the root to ConstraintLayout and passes the results to the private
 * constructor. A child that cannot be found stops bind with a NullPointerException naming it, so
 * no partly filled binding is returned.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivitySafeDrive030Binding implements ViewBinding {
  /**
   * Root kept private; getRoot is the only accessor and returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llBtnCarInfo;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView txvEndLoc;

  @NonNull
  public final TextView txvEndTime;

  @NonNull
  public final TextView txvFee;

  @NonNull
  public final TextView txvStartLoc;

  @NonNull
  public final TextView txvStartTime;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvTotalTime;

  /**
   * The argument order must match the call at the end of bind: seven parameters share the TextView
   * type, so a swap would still compile.
   */
  private ActivitySafeDrive030Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout llBtnCarInfo, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView txvEndLoc, @NonNull TextView txvEndTime, @NonNull TextView txvFee,
      @NonNull TextView txvStartLoc, @NonNull TextView txvStartTime, @NonNull TextView txvTitle,
      @NonNull TextView txvTotalTime) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llBtnCarInfo = llBtnCarInfo;
    this.toolbar = toolbar;
    this.txvEndLoc = txvEndLoc;
    this.txvEndTime = txvEndTime;
    this.txvFee = txvFee;
    this.txvStartLoc = txvStartLoc;
    this.txvStartTime = txvStartTime;
    this.txvTitle = txvTitle;
    this.txvTotalTime = txvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeDrive030Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only supplies layout params to the inflater, and the single attach happens
   * through addView when requested. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ActivitySafeDrive030Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safe_drive_030, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeDrive030Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ten lookups run in field order. With txvFee and txvTotalTime both absent, id still holds
    // txvFee when the block is left, because the later lookup is never reached.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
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
      // Built right after its lookup, so the toolbar binding exists before any of the seven text
      // views is checked.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txvEndLoc;
      TextView txvEndLoc = rootView.findViewById(id);
      if (txvEndLoc == null) {
        break missingId;
      }

      id = R.id.txvEndTime;
      TextView txvEndTime = rootView.findViewById(id);
      if (txvEndTime == null) {
        break missingId;
      }

      id = R.id.txvFee;
      TextView txvFee = rootView.findViewById(id);
      if (txvFee == null) {
        break missingId;
      }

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

      id = R.id.txvTotalTime;
      TextView txvTotalTime = rootView.findViewById(id);
      if (txvTotalTime == null) {
        break missingId;
      }

      return new ActivitySafeDrive030Binding((ConstraintLayout) rootView, btnOk, llBtnCarInfo,
          binding_toolbar, txvEndLoc, txvEndTime, txvFee, txvStartLoc, txvStartTime, txvTitle,
          txvTotalTime);
    }
    // The name has the package:id/entry form, for example com.norlaza.mydataapp:id/txvFee when
    // txvFee is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
