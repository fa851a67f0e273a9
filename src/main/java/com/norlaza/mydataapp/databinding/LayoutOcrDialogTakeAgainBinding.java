/*
 * Binds the retake dialog layout, giving typed fields for its btn_dialog_retry and
 * btn_dialog_take_manual buttons, two LinearLayout containers, a separator view and two message
 * text views. Callers either use one of the inflate overloads or call bind on an existing tree;
 * both paths end in bind, which resolves all views once. Any absent view aborts binding with a
 * NullPointerException naming it, so a returned instance holds no null field.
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

public final class LayoutOcrDialogTakeAgainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogRetry;

  @NonNull
  public final Button btnDialogTakeManual;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final LinearLayout llResultMainButtons;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View llResultMainLine;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvRetakeMsg;

  private LayoutOcrDialogTakeAgainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogRetry, @NonNull Button btnDialogTakeManual,
      @NonNull LinearLayout layoutText, @NonNull LinearLayout llResultMainButtons,
      @NonNull View llResultMainLine, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvRetakeMsg) {
    this.rootView = rootView;
    this.btnDialogRetry = btnDialogRetry;
    this.btnDialogTakeManual = btnDialogTakeManual;
    this.layoutText = layoutText;
    this.llResultMainButtons = llResultMainButtons;
    this.llResultMainLine = llResultMainLine;
    this.tvErrorMessage = tvErrorMessage;
    this.tvRetakeMsg = tvRetakeMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcrDialogTakeAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcrDialogTakeAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens on the next lines,
    // which need a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_ocr_dialog_take_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcrDialogTakeAgainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Field names are camel-case forms of the snake-case IDs, so R.id.btn_dialog_retry fills
      // btnDialogRetry, R.id.tv_retake_msg fills tvRetakeMsg, and so on.
      id = R.id.btn_dialog_retry;
      Button btnDialogRetry = rootView.findViewById(id);
      if (btnDialogRetry == null) {
        break missingId;
      }

      id = R.id.btn_dialog_take_manual;
      Button btnDialogTakeManual = rootView.findViewById(id);
      if (btnDialogTakeManual == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.ll_result_main_buttons;
      LinearLayout llResultMainButtons = rootView.findViewById(id);
      if (llResultMainButtons == null) {
        break missingId;
      }

      id = R.id.ll_result_main_line;
      View llResultMainLine = rootView.findViewById(id);
      if (llResultMainLine == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_retake_msg;
      TextView tvRetakeMsg = rootView.findViewById(id);
      if (tvRetakeMsg == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast to RelativeLayout is not
      // checked beforehand and throws ClassCastException for any other root type.
      return new LayoutOcrDialogTakeAgainBinding((RelativeLayout) rootView, btnDialogRetry,
          btnDialogTakeManual, layoutText, llResultMainButtons, llResultMainLine, tvErrorMessage,
          tvRetakeMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
