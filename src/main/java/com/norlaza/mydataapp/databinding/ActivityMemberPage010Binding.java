/*
 * Builds a typed holder for the activity_member_page_010 layout, whose root is a LinearLayout.
 * inflate inflates the layout without attaching it, optionally adds it to a parent, then calls
 * bind. bind looks up the button, seven edit texts, the circular profile image, the toolbar and
 * three text views by id, and throws at the first one missing. The toolbar is kept as a nested
 * binding rather than a raw view.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * The private constructor means every instance passed through bind's null checks.
 */
public final class ActivityMemberPage010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtEmail1;

  @NonNull
  public final EditText edtEmail2;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPassword2;

  @NonNull
  public final EditText edtPasswordOld;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final CircularImageView imvProfile;

  /**
   * This holds a nested binding built from the toolbar view found in bind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView txvId;

  @NonNull
  public final TextView txvIdNum;

  @NonNull
  public final TextView txvName;

  /**
   * Only bind calls this, once all 13 lookups have succeeded, so none of these arguments is null.
   */
  private ActivityMemberPage010Binding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edtAddress, @NonNull EditText edtEmail1, @NonNull EditText edtEmail2,
      @NonNull EditText edtPassword, @NonNull EditText edtPassword2,
      @NonNull EditText edtPasswordOld, @NonNull EditText edtPhoneNumber,
      @NonNull CircularImageView imvProfile, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView txvId, @NonNull TextView txvIdNum, @NonNull TextView txvName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtAddress = edtAddress;
    this.edtEmail1 = edtEmail1;
    this.edtEmail2 = edtEmail2;
    this.edtPassword = edtPassword;
    this.edtPassword2 = edtPassword2;
    this.edtPasswordOld = edtPasswordOld;
    this.edtPhoneNumber = edtPhoneNumber;
    this.imvProfile = imvProfile;
    this.toolbar = toolbar;
    this.txvId = txvId;
    this.txvIdNum = txvIdNum;
    this.txvName = txvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPage010Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPage010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root, which is what bind expects.
    // Attaching, when asked, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_member_page_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in constructor-parameter order. If edtPasswordOld were absent, the six lookups
   * before it would succeed and the seventh would break with id set to R.id.edtPasswordOld.
   */
  @NonNull
  public static ActivityMemberPage010Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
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

      id = R.id.edtPasswordOld;
      EditText edtPasswordOld = rootView.findViewById(id);
      if (edtPasswordOld == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      EditText edtPhoneNumber = rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imvProfile;
      CircularImageView imvProfile = rootView.findViewById(id);
      if (imvProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to the nested binding's bind before the text views are checked.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txvId;
      TextView txvId = rootView.findViewById(id);
      if (txvId == null) {
        break missingId;
      }

      id = R.id.txvIdNum;
      TextView txvIdNum = rootView.findViewById(id);
      if (txvIdNum == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = rootView.findViewById(id);
      if (txvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with any other root type throws
      // ClassCastException.
      return new ActivityMemberPage010Binding((LinearLayout) rootView, btnOk, edtAddress, edtEmail1,
          edtEmail2, edtPassword, edtPassword2, edtPasswordOld, edtPhoneNumber, imvProfile,
          binding_toolbar, txvId, txvIdNum, txvName);
    }
    // The stored id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
