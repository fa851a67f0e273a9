/*
 * Holds references to the activity_find_id_020 layout's OK button, nested toolbar binding and a
 * TextView for the user ID. Either inflate overload inflates the layout and passes it to bind,
 * which returns a filled instance when all three views exist and otherwise throws a
 * NullPointerException naming the missing one.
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
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivityFindId020Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.btn_ok, whose spelling differs from this field's name.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView txvUserId;

  private ActivityFindId020Binding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView txvUserId) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.toolbar = toolbar;
    this.txvUserId = txvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindId020Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindId020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, addView below attaches the root and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_find_id_020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindId020Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is checked first, then the toolbar, then txvUserId. id holds the current
    // lookup, so the earliest missing view in that order is named.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built right after its view is found, so it already exists
      // if the later txvUserId check fails.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txvUserId;
      TextView txvUserId = rootView.findViewById(id);
      if (txvUserId == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another view
      // type.
      return new ActivityFindId020Binding((LinearLayout) rootView, btnOk, binding_toolbar, txvUserId);
    }
    // Turns the ID left in id into its package:type/entry name so the exception says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
