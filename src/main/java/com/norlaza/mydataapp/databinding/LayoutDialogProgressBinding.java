/*
 * Gives typed access to the progress dialog layout, which holds an animated GIF view and a message
 * text view. inflate builds the layout and passes its root to bind, which can also be called on a
 * tree inflated elsewhere. bind looks up both views and throws a NullPointerException naming the
 * first one that is absent.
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

import pl.droidsonroids.gif.GifImageView;

public final class LayoutDialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Animated GIF view from the pl.droidsonroids.gif library, found under ID pgb.
   */
  @NonNull
  public final GifImageView pgb;

  @NonNull
  public final TextView txvPrgMessage;

  private LayoutDialogProgressBinding(@NonNull LinearLayout rootView, @NonNull GifImageView pgb,
      @NonNull TextView txvPrgMessage) {
    this.rootView = rootView;
    this.pgb = pgb;
    this.txvPrgMessage = txvPrgMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching by hand lets it supply layout parameters; attachToParent
    // true with no parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.pgb;
      GifImageView pgb = rootView.findViewById(id);
      if (pgb == null) {
        break missingId;
      }

      id = R.id.txvPrgMessage;
      TextView txvPrgMessage = rootView.findViewById(id);
      if (txvPrgMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new LayoutDialogProgressBinding((LinearLayout) rootView, pgb, txvPrgMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
