/*
 * Binds the views of the activity_register_member_030 layout, which holds several EditText fields
 * and three CheckBox fields, to public final fields of one object. inflate creates the tree from
 * that layout and passes its root to bind; bind on its own serves a tree created elsewhere. bind
 * finds each required view by id in a fixed order, wraps the view with id toolbar in a
 * LayoutToolbarBinding and passes all of them to the private constructor. If any id is missing, it
 * throws NullPointerException naming the first one.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivityRegisterMember030Binding implements ViewBinding {
  /**
   * The root as a LinearLayout, returned by getRoot; bind supplies it by casting the view it was
   * given.
   */
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnOk;

  public final CheckBox chbEtc;

  public final CheckBox chbKakao;

  public final CheckBox chbLogi;

  public final View divider;

  public final EditText edtAddress;

  public final EditText edtEmail1;

  public final EditText edtEmail2;

  public final EditText edtIdNumber1;

  public final EditText edtIdNumber2;

  public final EditText edtName;

  public final EditText edtPhoneNumber;

  public final LayoutToolbarBinding toolbar;

  private ActivityRegisterMember030Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull CheckBox chbEtc,
      @NonNull CheckBox chbKakao, @NonNull CheckBox chbLogi, @NonNull View divider,
      @NonNull EditText edtAddress, @NonNull EditText edtEmail1, @NonNull EditText edtEmail2,
      @NonNull EditText edtIdNumber1, @NonNull EditText edtIdNumber2, @NonNull EditText edtName,
      @NonNull EditText edtPhoneNumber, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.chbEtc = chbEtc;
    this.chbKakao = chbKakao;
    this.chbLogi = chbLogi;
    this.divider = divider;
    this.edtAddress = edtAddress;
    this.edtEmail1 = edtEmail1;
    this.edtEmail2 = edtEmail2;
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
  public static ActivityRegisterMember030Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller gets an unattached root and
    // must add it or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterMember030Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value as the inflated root. When
    // attachToParent is true, the root is then added to parent with addView, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_register_member_030, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterMember030Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error code below, with id left at the failing step. With edtEmail2 missing, for instance,
    // edtEmail1 and every view before it were found, id is R.id.edtEmail2, and edtIdNumber1 onward
    // are not searched.
    missingId: {
      id = R.id.btnCancel;
      // findViewById returns the first match in rootView and its descendants; a match of a
      // different view class throws ClassCastException at this assignment rather than reaching the
      // null check.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.chbEtc;
      CheckBox chbEtc = rootView.findViewById(id);
      if (chbEtc == null) {
        break missingId;
      }

      id = R.id.chbKakao;
      CheckBox chbKakao = rootView.findViewById(id);
      if (chbKakao == null) {
        break missingId;
      }

      id = R.id.chbLogi;
      CheckBox chbLogi = rootView.findViewById(id);
      if (chbLogi == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtEmail1;
      EditText edtEmail1 = rootView.findViewById(id);
      if (edtEmail1 == null) {
        break missingId;
      }

      id = R.id.edtEmail2;
      EditText edtEmail2 = rootView.findViewById(id);
      if (edtEmail2 == null) {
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
      // The included toolbar is looked up as a plain View and handed to LayoutToolbarBinding.bind
      // only after its null check has passed.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The LinearLayout cast is the final condition, checked only after all lookups have
      // succeeded.
      return new ActivityRegisterMember030Binding((LinearLayout) rootView, btnCancel, btnOk, chbEtc,
          chbKakao, chbLogi, divider, edtAddress, edtEmail1, edtEmail2, edtIdNumber1, edtIdNumber2,
          edtName, edtPhoneNumber, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, in the form "com.norlaza.mydataapp:id/edtName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
