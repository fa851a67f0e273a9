/*
 * Binds the insurance info popup layout, R.layout.activity_pop_insurance_info_010, to typed
 * fields. bind finds three text views, bi_coverage, insurance_company and pi_coverage, plus an OK
 * button, and pairs them with the LinearLayout root. inflate builds the tree and calls bind, so a
 * layout that lacks any of these four ids fails with a NullPointerException in either path.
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

public final class ActivityPopInsuranceInfo010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biCoverage;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView insuranceCompany;

  @NonNull
  public final TextView piCoverage;

  private ActivityPopInsuranceInfo010Binding(@NonNull LinearLayout rootView,
      @NonNull TextView biCoverage, @NonNull Button btnOk, @NonNull TextView insuranceCompany,
      @NonNull TextView piCoverage) {
    this.rootView = rootView;
    this.biCoverage = biCoverage;
    this.btnOk = btnOk;
    this.insuranceCompany = insuranceCompany;
    this.piCoverage = piCoverage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopInsuranceInfo010Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopInsuranceInfo010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation and attached afterwards only on request; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_pop_insurance_info_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopInsuranceInfo010Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups follow a fixed order: bi_coverage, btnOk, insurance_company, pi_coverage. The
      // first null stops the remaining lookups from running.
      id = R.id.bi_coverage;
      TextView biCoverage = rootView.findViewById(id);
      if (biCoverage == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.insurance_company;
      TextView insuranceCompany = rootView.findViewById(id);
      if (insuranceCompany == null) {
        break missingId;
      }

      id = R.id.pi_coverage;
      TextView piCoverage = rootView.findViewById(id);
      if (piCoverage == null) {
        break missingId;
      }

      // All four views were found; the cast requires the root to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new ActivityPopInsuranceInfo010Binding((LinearLayout) rootView, biCoverage, btnOk,
          insuranceCompany, piCoverage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
