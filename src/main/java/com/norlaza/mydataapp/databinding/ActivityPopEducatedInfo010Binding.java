/*
 * Binds the educated info popup layout, R.layout.activity_pop_educated_info_010, to typed fields.
 * bind finds an OK button and a DataTable from the ir.androidexception datatable library by id,
 * and pairs them with the LinearLayout root. inflate builds the tree and then calls bind, which
 * throws a NullPointerException naming the first missing id.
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

import ir.androidexception.datatable.DataTable;

public final class ActivityPopEducatedInfo010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * The layout's data_table element must be a DataTable or a subclass for the typed lookup to
   * succeed.
   */
  @NonNull
  public final DataTable dataTable;

  private ActivityPopEducatedInfo010Binding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull DataTable dataTable) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dataTable = dataTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopEducatedInfo010Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopEducatedInfo010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so bind receives the inflated root whether or not
    // it is added to parent.
    View root = inflater.inflate(R.layout.activity_pop_educated_info_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopEducatedInfo010Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.data_table;
      DataTable dataTable = rootView.findViewById(id);
      if (dataTable == null) {
        break missingId;
      }

      // Both lookups have passed at this point; the root cast still needs a LinearLayout.
      return new ActivityPopEducatedInfo010Binding((LinearLayout) rootView, btnOk, dataTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
