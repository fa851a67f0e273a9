/*
 * Builds a typed holder for the views of the activity_main_view_010 layout, whose root is a
 * DrawerLayout. Either inflate method inflates the layout and hands its root to bind. bind finds
 * every required child by id, wraps the toolbar child in its own nested binding, and passes the
 * results to the private constructor. If any required view is absent, no holder is created and an
 * exception names the id of the first one not found. Every field is final and set once, so callers
 * read the views straight from the fields with no further lookups.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityMainView010Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView TextVeiwAnsimlsInfoInq;

  @NonNull
  public final TextView TextViewJobStudyList;

  @NonNull
  public final TextView TextViewRegDate1;

  @NonNull
  public final TextView TextViewRegDate2;

  @NonNull
  public final TextView TextViewTopNoti;

  /**
   * This is not found by id. It is the root cast to DrawerLayout, so it and rootView always refer
   * to one object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imvBtnInOut;

  @NonNull
  public final CircularImageView imvMainProfile;

  @NonNull
  public final ImageView imvTabMenu1;

  @NonNull
  public final ImageView imvTabMenu2;

  @NonNull
  public final ImageView imvTabMenu3;

  @NonNull
  public final ImageView imvTabMenu4;

  @NonNull
  public final LinearLayout llBtnTabMenu1;

  @NonNull
  public final LinearLayout llBtnTabMenu2;

  @NonNull
  public final LinearLayout llBtnTabMenu3;

  @NonNull
  public final LinearLayout llBtnTabMenu4;

  @NonNull
  public final LinearLayout llBtnTopNoti;

  @NonNull
  public final LinearLayout llCardBottomIn;

  @NonNull
  public final LinearLayout llCardBottomOut;

  @NonNull
  public final LinearLayout llContentWrap;

  @NonNull
  public final LinearLayout llRibbonWrap;

  /**
   * This holds a nested binding, not a view. Reach the toolbar's own children through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView txvAttendanceDatetime;

  @NonNull
  public final TextView txvLinkEducated;

  @NonNull
  public final TextView txvLinkInsurance;

  @NonNull
  public final TextView txvRibbonUserName;

  @NonNull
  public final TextView txvTabMenu2;

  @NonNull
  public final TextView txvTabMenu3;

  private ActivityMainView010Binding(@NonNull DrawerLayout rootView,
      @NonNull TextView TextVeiwAnsimlsInfoInq, @NonNull TextView TextViewJobStudyList,
      @NonNull TextView TextViewRegDate1, @NonNull TextView TextViewRegDate2,
      @NonNull TextView TextViewTopNoti, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imvBtnInOut, @NonNull CircularImageView imvMainProfile,
      @NonNull ImageView imvTabMenu1, @NonNull ImageView imvTabMenu2,
      @NonNull ImageView imvTabMenu3, @NonNull ImageView imvTabMenu4,
      @NonNull LinearLayout llBtnTabMenu1, @NonNull LinearLayout llBtnTabMenu2,
      @NonNull LinearLayout llBtnTabMenu3, @NonNull LinearLayout llBtnTabMenu4,
      @NonNull LinearLayout llBtnTopNoti, @NonNull LinearLayout llCardBottomIn,
      @NonNull LinearLayout llCardBottomOut, @NonNull LinearLayout llContentWrap,
      @NonNull LinearLayout llRibbonWrap, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView txvAttendanceDatetime, @NonNull TextView txvLinkEducated,
      @NonNull TextView txvLinkInsurance, @NonNull TextView txvRibbonUserName,
      @NonNull TextView txvTabMenu2, @NonNull TextView txvTabMenu3) {
    this.rootView = rootView;
    this.TextVeiwAnsimlsInfoInq = TextVeiwAnsimlsInfoInq;
    this.TextViewJobStudyList = TextViewJobStudyList;
    this.TextViewRegDate1 = TextViewRegDate1;
    this.TextViewRegDate2 = TextViewRegDate2;
    this.TextViewTopNoti = TextViewTopNoti;
    this.drawerLayout = drawerLayout;
    this.imvBtnInOut = imvBtnInOut;
    this.imvMainProfile = imvMainProfile;
    this.imvTabMenu1 = imvTabMenu1;
    this.imvTabMenu2 = imvTabMenu2;
    this.imvTabMenu3 = imvTabMenu3;
    this.imvTabMenu4 = imvTabMenu4;
    this.llBtnTabMenu1 = llBtnTabMenu1;
    this.llBtnTabMenu2 = llBtnTabMenu2;
    this.llBtnTabMenu3 = llBtnTabMenu3;
    this.llBtnTabMenu4 = llBtnTabMenu4;
    this.llBtnTopNoti = llBtnTopNoti;
    this.llCardBottomIn = llCardBottomIn;
    this.llCardBottomOut = llCardBottomOut;
    this.llContentWrap = llContentWrap;
    this.llRibbonWrap = llRibbonWrap;
    this.toolbar = toolbar;
    this.txvAttendanceDatetime = txvAttendanceDatetime;
    this.txvLinkEducated = txvLinkEducated;
    this.txvLinkInsurance = txvLinkInsurance;
    this.txvRibbonUserName = txvRibbonUserName;
    this.txvTabMenu2 = txvTabMenu2;
    this.txvTabMenu3 = txvTabMenu3;
  }

  /**
   * This overrides ViewBinding.getRoot with the narrower DrawerLayout return type, so callers need
   * no cast before using drawer methods.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainView010Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the root
    // element's layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainView010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, because inflating with attach set to true would return the
    // parent instead of the new root, and bind needs the root. Passing the parent still lets the
    // inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_main_view_010, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is looked up from rootView in the same order as the constructor parameters,
   * and the first null ends the search. The toolbar is the only child turned into a nested
   * binding. The root itself is cast rather than searched for.
   */
  @NonNull
  public static ActivityMainView010Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If, for example, the five text views are found but imvBtnInOut is not, id still holds
    // R.id.imvBtnInOut when the break runs. The later lookups are skipped, and the code after the
    // block reports that id.
    missingId: {
      id = R.id.TextVeiwAnsimlsInfoInq;
      TextView TextVeiwAnsimlsInfoInq = rootView.findViewById(id);
      if (TextVeiwAnsimlsInfoInq == null) {
        break missingId;
      }

      id = R.id.TextViewJobStudyList;
      TextView TextViewJobStudyList = rootView.findViewById(id);
      if (TextViewJobStudyList == null) {
        break missingId;
      }

      id = R.id.TextViewRegDate1;
      TextView TextViewRegDate1 = rootView.findViewById(id);
      if (TextViewRegDate1 == null) {
        break missingId;
      }

      id = R.id.TextViewRegDate2;
      TextView TextViewRegDate2 = rootView.findViewById(id);
      if (TextViewRegDate2 == null) {
        break missingId;
      }

      id = R.id.TextViewTopNoti;
      TextView TextViewTopNoti = rootView.findViewById(id);
      if (TextViewTopNoti == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no null check is needed. A
      // ClassCastException follows if the layout's root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imvBtnInOut;
      ImageView imvBtnInOut = rootView.findViewById(id);
      if (imvBtnInOut == null) {
        break missingId;
      }

      id = R.id.imvMainProfile;
      CircularImageView imvMainProfile = rootView.findViewById(id);
      if (imvMainProfile == null) {
        break missingId;
      }

      id = R.id.imvTabMenu1;
      ImageView imvTabMenu1 = rootView.findViewById(id);
      if (imvTabMenu1 == null) {
        break missingId;
      }

      id = R.id.imvTabMenu2;
      ImageView imvTabMenu2 = rootView.findViewById(id);
      if (imvTabMenu2 == null) {
        break missingId;
      }

      id = R.id.imvTabMenu3;
      ImageView imvTabMenu3 = rootView.findViewById(id);
      if (imvTabMenu3 == null) {
        break missingId;
      }

      id = R.id.imvTabMenu4;
      ImageView imvTabMenu4 = rootView.findViewById(id);
      if (imvTabMenu4 == null) {
        break missingId;
      }

      id = R.id.llBtnTabMenu1;
      LinearLayout llBtnTabMenu1 = rootView.findViewById(id);
      if (llBtnTabMenu1 == null) {
        break missingId;
      }

      id = R.id.llBtnTabMenu2;
      LinearLayout llBtnTabMenu2 = rootView.findViewById(id);
      if (llBtnTabMenu2 == null) {
        break missingId;
      }

      id = R.id.llBtnTabMenu3;
      LinearLayout llBtnTabMenu3 = rootView.findViewById(id);
      if (llBtnTabMenu3 == null) {
        break missingId;
      }

      id = R.id.llBtnTabMenu4;
      LinearLayout llBtnTabMenu4 = rootView.findViewById(id);
      if (llBtnTabMenu4 == null) {
        break missingId;
      }

      id = R.id.llBtnTopNoti;
      LinearLayout llBtnTopNoti = rootView.findViewById(id);
      if (llBtnTopNoti == null) {
        break missingId;
      }

      id = R.id.llCardBottomIn;
      LinearLayout llCardBottomIn = rootView.findViewById(id);
      if (llCardBottomIn == null) {
        break missingId;
      }

      id = R.id.llCardBottomOut;
      LinearLayout llCardBottomOut = rootView.findViewById(id);
      if (llCardBottomOut == null) {
        break missingId;
      }

      id = R.id.llContentWrap;
      LinearLayout llContentWrap = rootView.findViewById(id);
      if (llContentWrap == null) {
        break missingId;
      }

      id = R.id.llRibbonWrap;
      LinearLayout llRibbonWrap = rootView.findViewById(id);
      if (llRibbonWrap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup uses the plain View type, because only the nested binding below needs the
      // concrete view.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built from the toolbar view, so its fields come from inside that
      // subtree and not from the whole layout.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txvAttendanceDatetime;
      TextView txvAttendanceDatetime = rootView.findViewById(id);
      if (txvAttendanceDatetime == null) {
        break missingId;
      }

      id = R.id.txvLinkEducated;
      TextView txvLinkEducated = rootView.findViewById(id);
      if (txvLinkEducated == null) {
        break missingId;
      }

      id = R.id.txvLinkInsurance;
      TextView txvLinkInsurance = rootView.findViewById(id);
      if (txvLinkInsurance == null) {
        break missingId;
      }

      id = R.id.txvRibbonUserName;
      TextView txvRibbonUserName = rootView.findViewById(id);
      if (txvRibbonUserName == null) {
        break missingId;
      }

      id = R.id.txvTabMenu2;
      TextView txvTabMenu2 = rootView.findViewById(id);
      if (txvTabMenu2 == null) {
        break missingId;
      }

      id = R.id.txvTabMenu3;
      TextView txvTabMenu3 = rootView.findViewById(id);
      if (txvTabMenu3 == null) {
        break missingId;
      }

      // This is reached only when none of the breaks ran. The root is cast a second time for the
      // private rootView field.
      return new ActivityMainView010Binding((DrawerLayout) rootView, TextVeiwAnsimlsInfoInq,
          TextViewJobStudyList, TextViewRegDate1, TextViewRegDate2, TextViewTopNoti, drawerLayout,
          imvBtnInOut, imvMainProfile, imvTabMenu1, imvTabMenu2, imvTabMenu3, imvTabMenu4,
          llBtnTabMenu1, llBtnTabMenu2, llBtnTabMenu3, llBtnTabMenu4, llBtnTopNoti, llCardBottomIn,
          llCardBottomOut, llContentWrap, llRibbonWrap, binding_toolbar, txvAttendanceDatetime,
          txvLinkEducated, txvLinkInsurance, txvRibbonUserName, txvTabMenu2, txvTabMenu3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that name. The lookups have no
    // other way to report failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
