/*
 * Binds the activity_reset_password_020 layout, which must hold a button with id btnOk and a view
 * with id toolbar, to typed fields. Both inflate overloads inflate the layout and delegate to
 * bind. bind is the single place that checks the children and builds the instance through the
 * private constructor.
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

public final class ActivityResetPassword020Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityResetPassword020Binding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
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
  public static ActivityResetPassword020Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassword020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and the root is added by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password_020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassword020Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // btnOk is checked before toolbar, so when both are absent the exception names btnOk.
    missingId: {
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

      return new ActivityResetPassword020Binding((LinearLayout) rootView, btnOk, binding_toolbar);
    }
    // getResourceName turns the stored id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
