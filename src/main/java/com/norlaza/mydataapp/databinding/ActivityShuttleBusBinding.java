/*
 * Binds the activity_shuttle_bus layout to two fields: the toolbar binding and a WebView with id
 * webViewDriveList. Both inflate overloads build the tree and call bind. bind checks the toolbar
 * first and the WebView second, and throws a NullPointerException naming whichever is absent
 * first.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivityShuttleBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final WebView webViewDriveList;

  private ActivityShuttleBusBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding toolbar, @NonNull WebView webViewDriveList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewDriveList = webViewDriveList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShuttleBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShuttleBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done through addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shuttle_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShuttleBusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the WebView lookup, so LayoutToolbarBinding.bind runs even
      // when webViewDriveList turns out to be missing.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.webViewDriveList;
      WebView webViewDriveList = rootView.findViewById(id);
      if (webViewDriveList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityShuttleBusBinding((LinearLayout) rootView, binding_toolbar,
          webViewDriveList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
