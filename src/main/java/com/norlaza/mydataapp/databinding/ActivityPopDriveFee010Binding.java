/*
 * Binds the drive fee popup layout, R.layout.activity_pop_drive_fee_010, to typed fields. bind
 * finds a cancel button, an OK button and a fee EditText by id, and returns them together with the
 * LinearLayout root. inflate creates the tree and delegates to bind, so both paths fail the same
 * way when a view is missing.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivityPopDriveFee010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Exposed as an EditText, so the element with id edtFee must be an EditText or a subclass.
   */
  @NonNull
  public final EditText edtFee;

  private ActivityPopDriveFee010Binding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText edtFee) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtFee = edtFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopDriveFee010Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopDriveFee010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false; otherwise addView below is called on
    // it.
    View root = inflater.inflate(R.layout.activity_pop_drive_fee_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopDriveFee010Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // Lookup order matters only for the error message: if btn_cancel and btnOk are both missing,
      // the exception names btn_cancel.
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtFee;
      EditText edtFee = rootView.findViewById(id);
      if (edtFee == null) {
        break missingId;
      }

      return new ActivityPopDriveFee010Binding((LinearLayout) rootView, btnCancel, btnOk, edtFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
