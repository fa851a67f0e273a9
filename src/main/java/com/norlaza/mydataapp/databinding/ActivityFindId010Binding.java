/*
 * Binds the activity_find_id_010 layout's OK button, four EditText fields and nested toolbar
 * binding to final fields. inflate creates the view tree and forwards its root to bind; bind
 * searches for each view in declaration order and builds the object only when all six are found,
 * otherwise it throws naming the first missing ID. The fields are set once in the private
 * constructor and never reassigned.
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

public final class ActivityFindId010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.btn_ok, an ID whose spelling differs from this field's name.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtIdNumber1;

  @NonNull
  public final EditText edtIdNumber2;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityFindId010Binding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edtIdNumber1, @NonNull EditText edtIdNumber2, @NonNull EditText edtName,
      @NonNull EditText edtPhoneNumber, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtIdNumber1 = edtIdNumber1;
    this.edtIdNumber2 = edtIdNumber2;
    this.edtName = edtName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindId010Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindId010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below does that when
    // attachToParent is true and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_find_id_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindId010Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before every search id is set to the ID being looked for; if, say, edtName is absent, the
    // first three checks pass and the break leaves id equal to R.id.edtName.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtIdNumber1;
      // The EditText type is inferred from the assignment, so a view with this ID of another class
      // throws ClassCastException rather than reaching the missing-view message.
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
      // The nested toolbar binding is created last, after the button and all four fields were
      // found.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Succeeds only if the layout's root is a LinearLayout.
      return new ActivityFindId010Binding((LinearLayout) rootView, btnOk, edtIdNumber1, edtIdNumber2,
          edtName, edtPhoneNumber, binding_toolbar);
    }
    // getResourceName converts the failed numeric ID into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
