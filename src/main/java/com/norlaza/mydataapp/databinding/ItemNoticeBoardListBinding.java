/*
 * Binds the item_notice_board_list layout, exposing an inner LinearLayout and three text views as
 * final fields. The inflate overloads create the view, optionally under a parent, and hand it to
 * bind. bind checks the four children in order and constructs the binding only when all are found.
 * A missing child ends bind with a NullPointerException naming its id.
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

public final class ItemNoticeBoardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found inside the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout llNoticeItem;

  @NonNull
  public final TextView txvNotiEditDate;

  @NonNull
  public final TextView txvNotiIdx;

  @NonNull
  public final TextView txvNotiTitle;

  private ItemNoticeBoardListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoticeItem, @NonNull TextView txvNotiEditDate,
      @NonNull TextView txvNotiIdx, @NonNull TextView txvNotiTitle) {
    this.rootView = rootView;
    this.llNoticeItem = llNoticeItem;
    this.txvNotiEditDate = txvNotiEditDate;
    this.txvNotiIdx = txvNotiIdx;
    this.txvNotiTitle = txvNotiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBoardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the inflater uses it only for layout params and does not attach. A true
   * attachToParent makes this method call addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemNoticeBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_board_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBoardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The four ids are checked in field order, so with both txvNotiIdx and txvNotiTitle absent the
    // exception names txvNotiIdx.
    missingId: {
      id = R.id.llNoticeItem;
      LinearLayout llNoticeItem = rootView.findViewById(id);
      if (llNoticeItem == null) {
        break missingId;
      }

      id = R.id.txvNotiEditDate;
      TextView txvNotiEditDate = rootView.findViewById(id);
      if (txvNotiEditDate == null) {
        break missingId;
      }

      id = R.id.txvNotiIdx;
      TextView txvNotiIdx = rootView.findViewById(id);
      if (txvNotiIdx == null) {
        break missingId;
      }

      id = R.id.txvNotiTitle;
      TextView txvNotiTitle = rootView.findViewById(id);
      if (txvNotiTitle == null) {
        break missingId;
      }

      return new ItemNoticeBoardListBinding((LinearLayout) rootView, llNoticeItem, txvNotiEditDate,
          txvNotiIdx, txvNotiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing title gives "Missing required view with ID:
    // com.norlaza.mydataapp:id/txvNotiTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
