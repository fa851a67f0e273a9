/*
 * Binds the notice board list screen layout, R.layout.activity_notice_board_list_010, to typed
 * fields. inflate builds the view tree and hands its root to bind. bind looks up the empty-state
 * LinearLayout, the RecyclerView and the included toolbar by id, then wraps them in one object
 * whose fields are all final. bind can also be called directly on a root inflated elsewhere, as
 * long as that root is a LinearLayout that holds all three ids.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivityNoticeBoardList010Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the included toolbar wrapped in its own LayoutToolbarBinding, so the toolbar's child
   * views are reached through this field rather than through this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityNoticeBoardList010Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBoardList010Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBoardList010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind receives the layout's own root. The
    // parent is still passed so the root can take layout params from it. Attaching happens in the
    // next step only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_board_list_010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBoardList010Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast requires the passed root to be a LinearLayout; any other root type throws
      // ClassCastException, even after all three lookups have passed.
      return new ActivityNoticeBoardList010Binding((LinearLayout) rootView, llEmpty, recyclerView,
          binding_toolbar);
    }
    // Turns the numeric id into its full name, for example "com.norlaza.mydataapp:id/ll_empty" for
    // a missing ll_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
