/*
 * Binds the views of the activity_reset_password_010 layout to typed fields, so callers can reach
 * the OK button, seven text inputs and the toolbar without their own lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind finds each required child by id, wraps
 * the toolbar in its own binding and hands everything to the private constructor. Any absent child
 * stops bind with a NullPointerException naming that id, so a returned instance holds a found view
 * for every widget field.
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

public final class ActivityResetPassword010Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private; getRoot returns it with the return type narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final EditText edtIdNumber1;

  @NonNull
  public final EditText edtIdNumber2;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPassword2;

  @NonNull
  public final EditText edtPhoneNumber;

  /**
   * Built from the view with id toolbar by LayoutToolbarBinding.bind, so it holds that sub-tree's
   * binding rather than the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which supplies each argument after checking that it
   * was found.
   */
  private ActivityResetPassword010Binding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edtId, @NonNull EditText edtIdNumber1, @NonNull EditText edtIdNumber2,
      @NonNull EditText edtName, @NonNull EditText edtPassword, @NonNull EditText edtPassword2,
      @NonNull EditText edtPhoneNumber, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtId = edtId;
    this.edtIdNumber1 = edtIdNumber1;
    this.edtIdNumber2 = edtIdNumber2;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtPassword2 = edtPassword2;
    this.edtPhoneNumber = edtPhoneNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPassword010Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, goes to the inflater with attach set to false, so it only supplies
   * layout params; attaching happens afterwards through addView. Passing true with a null parent
   * reaches parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static ActivityResetPassword010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, because it is cast at the end; a root
   * of any other type makes the cast throw ClassCastException.
   */
  @NonNull
  public static ActivityResetPassword010Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent the first one is named. For
    // example, with both edtName and edtPhoneNumber missing, the exception names edtName.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtId;
      EditText edtId = rootView.findViewById(id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.edtIdNumber1;
      EditText edtIdNumber1 = rootView.findViewById(id);
      if (edtIdNumber1 == null) {
        break missingId;
      }

      id = R.id.edtIdNumber2;
      EditText edtIdNumber2 = rootView.findViewById(id);
      if (edtIdNumber2 == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPassword2;
      EditText edtPassword2 = rootView.findViewById(id);
      if (edtPassword2 == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      EditText edtPhoneNumber = rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped only after the seven other lookups have
      // succeeded.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityResetPassword010Binding((LinearLayout) rootView, btnOk, edtId,
          edtIdNumber1, edtIdNumber2, edtName, edtPassword, edtPassword2, edtPhoneNumber,
          binding_toolbar);
    }
    // Turns the numeric id into a readable name, e.g. "com.norlaza.mydataapp:id/edtName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
