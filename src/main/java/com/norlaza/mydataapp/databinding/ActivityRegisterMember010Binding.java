/*
 * Binds the views of the activity_register_member_010 layout to typed fields, so callers reach
 * them without doing their own lookups. Callers get an instance in one of two ways: inflate builds
 * the view tree from that layout and then calls bind, or bind is called directly on a tree that
 * already exists. bind looks up each required view by id in a fixed order, wraps the included
 * toolbar view in its own LayoutToolbarBinding, and passes everything to the private constructor.
 * The first id it cannot find ends the lookup with an exception. Every field is final, so one
 * instance describes one view tree for its whole life.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivityRegisterMember010Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnOk;

  public final CheckBox chb1;

  public final CheckBox chb2;

  public final CheckBox chb3;

  public final CheckBox chb4;

  public final CheckBox chbAll;

  public final View divider;

  public final ImageView imvLinkPolicy1;

  public final ImageView imvLinkPolicy2;

  public final ImageView imvLinkPolicy3;

  /**
   * Holds the binding that LayoutToolbarBinding.bind built from the view with id toolbar, not that
   * view itself.
   */
  public final LayoutToolbarBinding toolbar;

  private ActivityRegisterMember010Binding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull CheckBox chb1, @NonNull CheckBox chb2,
      @NonNull CheckBox chb3, @NonNull CheckBox chb4, @NonNull CheckBox chbAll,
      @NonNull View divider, @NonNull ImageView imvLinkPolicy1, @NonNull ImageView imvLinkPolicy2,
      @NonNull ImageView imvLinkPolicy3, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.chb1 = chb1;
    this.chb2 = chb2;
    this.chb3 = chb3;
    this.chb4 = chb4;
    this.chbAll = chbAll;
    this.divider = divider;
    this.imvLinkPolicy1 = imvLinkPolicy1;
    this.imvLinkPolicy2 = imvLinkPolicy2;
    this.imvLinkPolicy3 = imvLinkPolicy3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterMember010Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so its
    // layout_ attributes take effect only once the root is added to a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterMember010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the inflated root, and bind must receive the root; a given parent still supplies
    // layout params. If attachToParent is true but parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_register_member_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterMember010Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so on any break id still holds the one that
    // failed; a missing chb2, for example, leaves id at R.id.chb2, and the lookups for chb3 onward
    // never run. findViewById searches rootView itself and its descendants, and a found view of a
    // class other than the variable's fails the implicit cast with ClassCastException.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.chb1;
      CheckBox chb1 = rootView.findViewById(id);
      if (chb1 == null) {
        break missingId;
      }

      id = R.id.chb2;
      CheckBox chb2 = rootView.findViewById(id);
      if (chb2 == null) {
        break missingId;
      }

      id = R.id.chb3;
      CheckBox chb3 = rootView.findViewById(id);
      if (chb3 == null) {
        break missingId;
      }

      id = R.id.chb4;
      CheckBox chb4 = rootView.findViewById(id);
      if (chb4 == null) {
        break missingId;
      }

      id = R.id.chbAll;
      CheckBox chbAll = rootView.findViewById(id);
      if (chbAll == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imvLinkPolicy1;
      ImageView imvLinkPolicy1 = rootView.findViewById(id);
      if (imvLinkPolicy1 == null) {
        break missingId;
      }

      id = R.id.imvLinkPolicy2;
      ImageView imvLinkPolicy2 = rootView.findViewById(id);
      if (imvLinkPolicy2 == null) {
        break missingId;
      }

      id = R.id.imvLinkPolicy3;
      ImageView imvLinkPolicy3 = rootView.findViewById(id);
      if (imvLinkPolicy3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view has been found, so LayoutToolbarBinding.bind is never
      // handed null.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout root is not a LinearLayout; it runs only
      // after every lookup has succeeded.
      return new ActivityRegisterMember010Binding((LinearLayout) rootView, btnCancel, btnOk, chb1,
          chb2, chb3, chb4, chbAll, divider, imvLinkPolicy1, imvLinkPolicy2, imvLinkPolicy3,
          binding_toolbar);
    }
    // Turns the numeric id left by the failed step into its resource name, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
