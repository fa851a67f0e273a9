/*
 * Builds a typed holder for the activity_notice_board_detail_010 layout, whose root is a
 * LinearLayout. It exposes the toolbar as a nested binding, three text views and a WebView.
 * inflate delegates to bind. bind checks the views in order and throws with the name of the first
 * one absent.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivityNoticeBoardDetail010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView txvNotiDate;

  @NonNull
  public final TextView txvNotiTitle;

  @NonNull
  public final TextView txvNotiWriterName;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityNoticeBoardDetail010Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView txvNotiDate,
      @NonNull TextView txvNotiTitle, @NonNull TextView txvNotiWriterName,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txvNotiDate = txvNotiDate;
    this.txvNotiTitle = txvNotiTitle;
    this.txvNotiWriterName = txvNotiWriterName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBoardDetail010Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBoardDetail010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.activity_notice_board_detail_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The toolbar is looked up first here, so its nested binding is created before any text view or
   * the WebView is checked.
   */
  @NonNull
  public static ActivityNoticeBoardDetail010Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txvNotiDate;
      TextView txvNotiDate = rootView.findViewById(id);
      if (txvNotiDate == null) {
        break missingId;
      }

      id = R.id.txvNotiTitle;
      TextView txvNotiTitle = rootView.findViewById(id);
      if (txvNotiTitle == null) {
        break missingId;
      }

      id = R.id.txvNotiWriterName;
      TextView txvNotiWriterName = rootView.findViewById(id);
      if (txvNotiWriterName == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. It is the same view passed into bind, not a looked-up
      // child.
      return new ActivityNoticeBoardDetail010Binding((LinearLayout) rootView, binding_toolbar,
          txvNotiDate, txvNotiTitle, txvNotiWriterName, webView);
    }
    // The saved id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
