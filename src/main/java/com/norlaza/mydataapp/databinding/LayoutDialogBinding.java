/*
 * Wraps the dialog layout so callers reach its two buttons, divider view, title and content
 * containers and two text views through typed fields instead of repeated ID lookups. Callers
 * either inflate the layout resource, optionally attaching it to a parent, which then hands the
 * root to bind, or call bind directly on a view tree already inflated from that layout. bind
 * resolves every view once and throws a NullPointerException naming the first absent ID, so an
 * instance exists only when all views were found.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class LayoutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDlgNegative;

  @NonNull
  public final Button btnDlgPositive;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llDlgContentLayout;

  @NonNull
  public final LinearLayout llDlgTitleLayout;

  @NonNull
  public final TextView txvDlgContent;

  @NonNull
  public final TextView txvDlgTitle;

  private LayoutDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDlgNegative,
      @NonNull Button btnDlgPositive, @NonNull View divider,
      @NonNull LinearLayout llDlgContentLayout, @NonNull LinearLayout llDlgTitleLayout,
      @NonNull TextView txvDlgContent, @NonNull TextView txvDlgTitle) {
    this.rootView = rootView;
    this.btnDlgNegative = btnDlgNegative;
    this.btnDlgPositive = btnDlgPositive;
    this.divider = divider;
    this.llDlgContentLayout = llDlgContentLayout;
    this.llDlgTitleLayout = llDlgTitleLayout;
    this.txvDlgContent = txvDlgContent;
    this.txvDlgTitle = txvDlgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while false is forwarded, so the inflater can build layout
    // parameters for the root from it; attaching is done by hand on the next lines, which need a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnDlgNegative;
      Button btnDlgNegative = rootView.findViewById(id);
      if (btnDlgNegative == null) {
        break missingId;
      }

      id = R.id.btnDlgPositive;
      Button btnDlgPositive = rootView.findViewById(id);
      if (btnDlgPositive == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llDlgContentLayout;
      LinearLayout llDlgContentLayout = rootView.findViewById(id);
      if (llDlgContentLayout == null) {
        break missingId;
      }

      id = R.id.llDlgTitleLayout;
      LinearLayout llDlgTitleLayout = rootView.findViewById(id);
      if (llDlgTitleLayout == null) {
        break missingId;
      }

      id = R.id.txvDlgContent;
      TextView txvDlgContent = rootView.findViewById(id);
      if (txvDlgContent == null) {
        break missingId;
      }

      id = R.id.txvDlgTitle;
      TextView txvDlgTitle = rootView.findViewById(id);
      if (txvDlgTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root of the wrong type shows up as a
      // ClassCastException rather than as the missing-view error.
      return new LayoutDialogBinding((RelativeLayout) rootView, btnDlgNegative, btnDlgPositive,
          divider, llDlgContentLayout, llDlgTitleLayout, txvDlgContent, txvDlgTitle);
    }
    // id still holds the value assigned just before the break, which is the ID that was not found;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
