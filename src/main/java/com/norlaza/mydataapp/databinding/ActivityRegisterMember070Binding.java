/*
 * Binds the two required views of the activity_register_member_070 layout, a Button and the
 * included toolbar, to final fields. inflate builds the tree and passes its root to bind. bind
 * finds btnOk and then toolbar, wraps the latter in a LayoutToolbarBinding, and throws naming the
 * first id it does not find.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivityRegisterMember070Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnOk;

  public final LayoutToolbarBinding toolbar;

  private ActivityRegisterMember070Binding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterMember070Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterMember070Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the root as the return value for bind; attachToParent
    // with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_register_member_070, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterMember070Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btnOk is missing, id stays at R.id.btnOk and the toolbar lookup never runs.
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout; the cast fails with ClassCastException only after both
      // lookups have succeeded.
      return new ActivityRegisterMember070Binding((LinearLayout) rootView, btnOk,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
