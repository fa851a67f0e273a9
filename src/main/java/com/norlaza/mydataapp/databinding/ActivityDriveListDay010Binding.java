/*
 * Holds typed references into the activity_drive_list_day010 layout: a nested toolbar binding and
 * a WebView. The inflate overloads build the view tree and pass it to bind, which checks the
 * toolbar first and the WebView second, returning an instance only when both exist and otherwise
 * throwing with the missing view's name.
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

public final class ActivityDriveListDay010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final WebView webViewDriveList;

  private ActivityDriveListDay010Binding(@NonNull LinearLayout rootView,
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
  public static ActivityDriveListDay010Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriveListDay010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only informs layout parameters; the explicit addView below
    // attaches the root and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_drive_list_day010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriveListDay010Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built immediately after the toolbar view is found, before the WebView check.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.webViewDriveList;
      WebView webViewDriveList = rootView.findViewById(id);
      if (webViewDriveList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ActivityDriveListDay010Binding((LinearLayout) rootView, binding_toolbar,
          webViewDriveList);
    }
    // Resolves the ID from the failed step into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
