/*
 * Binds the activity_login_view_010 layout: four buttons, a divider view, two EditText fields and
 * a nested toolbar binding. The inflate overloads inflate the layout and call bind, which finds
 * each view by ID in a fixed order and constructs the object only if every one is present,
 * throwing a NullPointerException with the missing view's resource name otherwise. All fields are
 * final and non-null once an instance exists, and getRoot returns the bound LinearLayout.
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

public final class ActivityLoginView010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFindId;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegisterMember;

  @NonNull
  public final Button btnResetPassword;

  /**
   * Typed as a plain View, so bind only requires that some view carries this ID, whatever its
   * class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityLoginView010Binding(@NonNull LinearLayout rootView, @NonNull Button btnFindId,
      @NonNull Button btnLogin, @NonNull Button btnRegisterMember, @NonNull Button btnResetPassword,
      @NonNull View divider, @NonNull EditText edtId, @NonNull EditText edtPassword,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnFindId = btnFindId;
    this.btnLogin = btnLogin;
    this.btnRegisterMember = btnRegisterMember;
    this.btnResetPassword = btnResetPassword;
    this.divider = divider;
    this.edtId = edtId;
    this.edtPassword = edtPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginView010Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginView010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching happens only through addView below, which throws
    // a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_login_view_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginView010Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the break leaves it naming the first absent view; a
    // layout without btnResetPassword exits with id equal to R.id.btnResetPassword after three
    // successful checks.
    missingId: {
      id = R.id.btnFindId;
      Button btnFindId = rootView.findViewById(id);
      if (btnFindId == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegisterMember;
      Button btnRegisterMember = rootView.findViewById(id);
      if (btnRegisterMember == null) {
        break missingId;
      }

      id = R.id.btnResetPassword;
      Button btnResetPassword = rootView.findViewById(id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtId;
      // The EditText type is inferred here, so a view with this ID of an incompatible class throws
      // ClassCastException instead of being reported as missing.
      EditText edtId = rootView.findViewById(id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created only after all seven other views were found and the
      // toolbar view exists.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Requires the layout's root to be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLoginView010Binding((LinearLayout) rootView, btnFindId, btnLogin,
          btnRegisterMember, btnResetPassword, divider, edtId, edtPassword, binding_toolbar);
    }
    // The numeric ID of the failed lookup is resolved to its resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
