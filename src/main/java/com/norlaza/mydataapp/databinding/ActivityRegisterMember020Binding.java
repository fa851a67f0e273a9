/*
 * Binds the views of the activity_register_member_020 layout, among them three EditText fields, to
 * typed final fields. inflate builds the tree from that layout and hands its root to bind; bind
 * can also be called alone on a tree that already exists. bind checks each required id in turn,
 * wraps the toolbar view in a LayoutToolbarBinding and builds the instance, or throws naming the
 * first id it could not find.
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

public final class ActivityRegisterMember020Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnCheckId;

  public final Button btnOk;

  public final View divider;

  public final EditText edtId;

  public final EditText edtPassword;

  public final EditText edtPassword2;

  public final LayoutToolbarBinding toolbar;

  private ActivityRegisterMember020Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCheckId, @NonNull Button btnOk,
      @NonNull View divider, @NonNull EditText edtId, @NonNull EditText edtPassword,
      @NonNull EditText edtPassword2, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCheckId = btnCheckId;
    this.btnOk = btnOk;
    this.divider = divider;
    this.edtId = edtId;
    this.edtPassword = edtPassword;
    this.edtPassword2 = edtPassword2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterMember020Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterMember020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because attaching there would return
    // parent rather than the new root that bind needs; the root is added by hand afterwards
    // instead. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_register_member_020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterMember020Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnCancel, btnCheckId, btnOk, divider, edtId, edtPassword,
    // edtPassword2, toolbar, and id is updated before each one. If both edtId and edtPassword are
    // missing, id stops at R.id.edtId and the message names only that view.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCheckId;
      Button btnCheckId = rootView.findViewById(id);
      if (btnCheckId == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtId;
      EditText edtId = rootView.findViewById(id);
      if (edtId == null) {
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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Casting rootView to LinearLayout is the last check: a root of another class throws
      // ClassCastException even when every child was found.
      return new ActivityRegisterMember020Binding((LinearLayout) rootView, btnCancel, btnCheckId,
          btnOk, divider, edtId, edtPassword, edtPassword2, binding_toolbar);
    }
    // getResourceName turns the id that stopped the block into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
