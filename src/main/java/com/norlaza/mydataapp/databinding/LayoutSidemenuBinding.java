/*
 * Binds the side menu layout: a profile image, a work-state text view and ten containers, seven of
 * them LinearLayouts and three ShadowLayouts. inflate creates the layout and delegates to bind,
 * which can also be used on a tree inflated elsewhere. Unlike every other field, drawer is not
 * searched for by ID but is the root view itself, so drawer and getRoot return the same object.
 * bind throws a NullPointerException naming the first absent view, so a returned instance has
 * every field set.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import net.orandja.shadowlayout.ShadowLayout;

public final class LayoutSidemenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawer;

  /**
   * CircularImageView comes from the com.mikhaellopez.circularimageview library; bind requires one
   * under ID imvProfile.
   */
  @NonNull
  public final CircularImageView imvProfile;

  @NonNull
  public final LinearLayout llBtnSidemenuX;

  @NonNull
  public final LinearLayout slSidemenuCashBook;

  @NonNull
  public final LinearLayout slSidemenuIdentity;

  /**
   * These three fields use ShadowLayout from the net.orandja.shadowlayout package, so the view
   * under each Link ID must be of that class, or the assignment from findViewById throws
   * ClassCastException.
   */
  @NonNull
  public final ShadowLayout slSidemenuLink1;

  @NonNull
  public final ShadowLayout slSidemenuLink2;

  @NonNull
  public final ShadowLayout slSidemenuLink3;

  @NonNull
  public final LinearLayout slSidemenuLogout;

  @NonNull
  public final LinearLayout slSidemenuMypage;

  @NonNull
  public final LinearLayout slSidemenuNotice;

  @NonNull
  public final LinearLayout slSidemenuTerms;

  @NonNull
  public final TextView txvSidemenuWorkState;

  private LayoutSidemenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawer,
      @NonNull CircularImageView imvProfile, @NonNull LinearLayout llBtnSidemenuX,
      @NonNull LinearLayout slSidemenuCashBook, @NonNull LinearLayout slSidemenuIdentity,
      @NonNull ShadowLayout slSidemenuLink1, @NonNull ShadowLayout slSidemenuLink2,
      @NonNull ShadowLayout slSidemenuLink3, @NonNull LinearLayout slSidemenuLogout,
      @NonNull LinearLayout slSidemenuMypage, @NonNull LinearLayout slSidemenuNotice,
      @NonNull LinearLayout slSidemenuTerms, @NonNull TextView txvSidemenuWorkState) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.imvProfile = imvProfile;
    this.llBtnSidemenuX = llBtnSidemenuX;
    this.slSidemenuCashBook = slSidemenuCashBook;
    this.slSidemenuIdentity = slSidemenuIdentity;
    this.slSidemenuLink1 = slSidemenuLink1;
    this.slSidemenuLink2 = slSidemenuLink2;
    this.slSidemenuLink3 = slSidemenuLink3;
    this.slSidemenuLogout = slSidemenuLogout;
    this.slSidemenuMypage = slSidemenuMypage;
    this.slSidemenuNotice = slSidemenuNotice;
    this.slSidemenuTerms = slSidemenuTerms;
    this.txvSidemenuWorkState = txvSidemenuWorkState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSidemenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSidemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwarding the parent while passing false lets it shape layout parameters without adding the
    // view; the addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sidemenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSidemenuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when all child views exist; the cast at the return repeats it on
      // the same object.
      LinearLayout drawer = (LinearLayout) rootView;

      // Lookups run top to bottom in field declaration order, skipping drawer, which is never
      // searched for.
      id = R.id.imvProfile;
      CircularImageView imvProfile = rootView.findViewById(id);
      if (imvProfile == null) {
        break missingId;
      }

      id = R.id.llBtnSidemenuX;
      LinearLayout llBtnSidemenuX = rootView.findViewById(id);
      if (llBtnSidemenuX == null) {
        break missingId;
      }

      id = R.id.slSidemenuCashBook;
      LinearLayout slSidemenuCashBook = rootView.findViewById(id);
      if (slSidemenuCashBook == null) {
        break missingId;
      }

      id = R.id.slSidemenuIdentity;
      LinearLayout slSidemenuIdentity = rootView.findViewById(id);
      if (slSidemenuIdentity == null) {
        break missingId;
      }

      id = R.id.slSidemenuLink1;
      ShadowLayout slSidemenuLink1 = rootView.findViewById(id);
      if (slSidemenuLink1 == null) {
        break missingId;
      }

      id = R.id.slSidemenuLink2;
      ShadowLayout slSidemenuLink2 = rootView.findViewById(id);
      if (slSidemenuLink2 == null) {
        break missingId;
      }

      id = R.id.slSidemenuLink3;
      ShadowLayout slSidemenuLink3 = rootView.findViewById(id);
      if (slSidemenuLink3 == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under the root, so these entries may sit at any depth,
      // not only as direct children.
      id = R.id.slSidemenuLogout;
      LinearLayout slSidemenuLogout = rootView.findViewById(id);
      if (slSidemenuLogout == null) {
        break missingId;
      }

      id = R.id.slSidemenuMypage;
      LinearLayout slSidemenuMypage = rootView.findViewById(id);
      if (slSidemenuMypage == null) {
        break missingId;
      }

      id = R.id.slSidemenuNotice;
      LinearLayout slSidemenuNotice = rootView.findViewById(id);
      if (slSidemenuNotice == null) {
        break missingId;
      }

      id = R.id.slSidemenuTerms;
      LinearLayout slSidemenuTerms = rootView.findViewById(id);
      if (slSidemenuTerms == null) {
        break missingId;
      }

      id = R.id.txvSidemenuWorkState;
      TextView txvSidemenuWorkState = rootView.findViewById(id);
      if (txvSidemenuWorkState == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as drawer, once all twelve ID lookups have
      // succeeded.
      return new LayoutSidemenuBinding((LinearLayout) rootView, drawer, imvProfile, llBtnSidemenuX,
          slSidemenuCashBook, slSidemenuIdentity, slSidemenuLink1, slSidemenuLink2, slSidemenuLink3,
          slSidemenuLogout, slSidemenuMypage, slSidemenuNotice, slSidemenuTerms,
          txvSidemenuWorkState);
    }
    // With several views missing, only the first in lookup order is named; for example, imvProfile
    // is reported before llBtnSidemenuX.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
