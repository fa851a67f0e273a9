/*
 * Binds the views of the activity_register_member_040 layout to typed public fields, including
 * three SelectableRoundedImageView views, three FrameLayout views and a nested LinearLayout.
 * inflate builds the tree from that layout and passes its root to bind, and bind may also be used
 * on a tree that already exists. bind requires every listed id to be present and checks them in a
 * fixed order. It then wraps the toolbar view in a LayoutToolbarBinding and constructs the
 * instance; the first missing id ends the lookup with a NullPointerException naming it. Once
 * constructed, every view field holds a view found from the root that getRoot returns.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;
import com.joooonho.SelectableRoundedImageView;

public final class ActivityRegisterMember040Binding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the exact view given to bind, so getRoot on an inflated
   * binding yields the root that inflate created.
   */
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnCheckLicence;

  public final Button btnOk;

  public final View divider;

  public final EditText edtLicenseIdCode;

  public final EditText edtLicenseNumber;

  public final FrameLayout flBtnFileDriverLicense;

  public final FrameLayout flBtnFileDriverProfile;

  public final FrameLayout flBtnFileProfile;

  /**
   * Declared with the library class SelectableRoundedImageView, so the views with these ids must
   * be of that class or a subclass for bind's assignments to succeed.
   */
  public final SelectableRoundedImageView imvThumbDriverLicense;

  public final SelectableRoundedImageView imvThumbDriverProfile;

  public final SelectableRoundedImageView imvThumbPersonalProfile;

  public final LinearLayout llLicenseInfoWrap;

  public final LayoutToolbarBinding toolbar;

  private ActivityRegisterMember040Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCheckLicence, @NonNull Button btnOk,
      @NonNull View divider, @NonNull EditText edtLicenseIdCode, @NonNull EditText edtLicenseNumber,
      @NonNull FrameLayout flBtnFileDriverLicense, @NonNull FrameLayout flBtnFileDriverProfile,
      @NonNull FrameLayout flBtnFileProfile, @NonNull SelectableRoundedImageView imvThumbDriverLicense,
      @NonNull SelectableRoundedImageView imvThumbDriverProfile,
      @NonNull SelectableRoundedImageView imvThumbPersonalProfile,
      @NonNull LinearLayout llLicenseInfoWrap, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCheckLicence = btnCheckLicence;
    this.btnOk = btnOk;
    this.divider = divider;
    this.edtLicenseIdCode = edtLicenseIdCode;
    this.edtLicenseNumber = edtLicenseNumber;
    this.flBtnFileDriverLicense = flBtnFileDriverLicense;
    this.flBtnFileDriverProfile = flBtnFileDriverProfile;
    this.flBtnFileProfile = flBtnFileProfile;
    this.imvThumbDriverLicense = imvThumbDriverLicense;
    this.imvThumbDriverProfile = imvThumbDriverProfile;
    this.imvThumbPersonalProfile = imvThumbPersonalProfile;
    this.llLicenseInfoWrap = llLicenseInfoWrap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterMember040Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root is not in any
    // hierarchy until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterMember040Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that inflate returns the new root for bind, while a
    // given parent still provides the root's layout params. Attachment happens through addView
    // only when attachToParent is true, and it fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.activity_register_member_040, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterMember040Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so when a break leaves the block it names the
    // failing step. If flBtnFileProfile is absent, the lookups stop at the third FrameLayout with
    // id equal to R.id.flBtnFileProfile, and the image, llLicenseInfoWrap and toolbar lookups are
    // skipped.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCheckLicence;
      Button btnCheckLicence = rootView.findViewById(id);
      if (btnCheckLicence == null) {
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

      id = R.id.edtLicenseIdCode;
      EditText edtLicenseIdCode = rootView.findViewById(id);
      if (edtLicenseIdCode == null) {
        break missingId;
      }

      id = R.id.edtLicenseNumber;
      EditText edtLicenseNumber = rootView.findViewById(id);
      if (edtLicenseNumber == null) {
        break missingId;
      }

      id = R.id.flBtnFileDriverLicense;
      FrameLayout flBtnFileDriverLicense = rootView.findViewById(id);
      if (flBtnFileDriverLicense == null) {
        break missingId;
      }

      id = R.id.flBtnFileDriverProfile;
      FrameLayout flBtnFileDriverProfile = rootView.findViewById(id);
      if (flBtnFileDriverProfile == null) {
        break missingId;
      }

      id = R.id.flBtnFileProfile;
      FrameLayout flBtnFileProfile = rootView.findViewById(id);
      if (flBtnFileProfile == null) {
        break missingId;
      }

      id = R.id.imvThumbDriverLicense;
      SelectableRoundedImageView imvThumbDriverLicense = rootView.findViewById(id);
      if (imvThumbDriverLicense == null) {
        break missingId;
      }

      id = R.id.imvThumbDriverProfile;
      SelectableRoundedImageView imvThumbDriverProfile = rootView.findViewById(id);
      if (imvThumbDriverProfile == null) {
        break missingId;
      }

      id = R.id.imvThumbPersonalProfile;
      SelectableRoundedImageView imvThumbPersonalProfile = rootView.findViewById(id);
      if (imvThumbPersonalProfile == null) {
        break missingId;
      }

      id = R.id.llLicenseInfoWrap;
      // The nested LinearLayout is looked up by its own id, separately from rootView, which is
      // also a LinearLayout.
      LinearLayout llLicenseInfoWrap = rootView.findViewById(id);
      if (llLicenseInfoWrap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is non-null here, so LayoutToolbarBinding.bind always receives a view
      // that was found.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // rootView is cast to LinearLayout only here, after all fourteen lookups have succeeded; a
      // root of another class throws ClassCastException at this point.
      return new ActivityRegisterMember040Binding((LinearLayout) rootView, btnCancel,
          btnCheckLicence, btnOk, divider, edtLicenseIdCode, edtLicenseNumber,
          flBtnFileDriverLicense, flBtnFileDriverProfile, flBtnFileProfile, imvThumbDriverLicense,
          imvThumbDriverProfile, imvThumbPersonalProfile, llLicenseInfoWrap, binding_toolbar);
    }
    // The id left by the failed step is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
