/*
 * Binds the OCR recognition screen layout, R.layout.activity_ocr_recognize, whose root is a
 * RelativeLayout, to typed fields. inflate builds the tree, and bind resolves seven views by id: a
 * progress bar, close and recognize buttons, a progress FrameLayout, a top LinearLayout, a guide
 * text and a CardPointView. bind returns a fully populated object or throws a NullPointerException
 * that names the first id it could not find. Nothing is stored besides these final view
 * references.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;
import com.quariro.mobile.view.CardPointView;

public final class ActivityOcrRecognizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar cameraDetectProgressbar;

  @NonNull
  public final Button layoutRecogResultBtnClose;

  @NonNull
  public final Button layoutRecogResultBtnRecognize;

  @NonNull
  public final FrameLayout layoutRecogResultFrameProgress;

  @NonNull
  public final LinearLayout layoutRecogResultTop;

  @NonNull
  public final TextView layoutRecogResultTxtGuide;

  /**
   * CardPointView comes from the com.quariro.mobile.view package. The layout's view_image element
   * must be that class or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final CardPointView viewImage;

  private ActivityOcrRecognizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar cameraDetectProgressbar, @NonNull Button layoutRecogResultBtnClose,
      @NonNull Button layoutRecogResultBtnRecognize,
      @NonNull FrameLayout layoutRecogResultFrameProgress,
      @NonNull LinearLayout layoutRecogResultTop, @NonNull TextView layoutRecogResultTxtGuide,
      @NonNull CardPointView viewImage) {
    this.rootView = rootView;
    this.cameraDetectProgressbar = cameraDetectProgressbar;
    this.layoutRecogResultBtnClose = layoutRecogResultBtnClose;
    this.layoutRecogResultBtnRecognize = layoutRecogResultBtnRecognize;
    this.layoutRecogResultFrameProgress = layoutRecogResultFrameProgress;
    this.layoutRecogResultTop = layoutRecogResultTop;
    this.layoutRecogResultTxtGuide = layoutRecogResultTxtGuide;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the returned root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below so that bind
    // always receives the inflated root; with attachToRoot true, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_ocr_recognize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrRecognizeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run over seven ids in a fixed order. id always holds the one being checked, so
      // after a break it names the missing view.
      id = R.id.camera_detect_progressbar;
      ProgressBar cameraDetectProgressbar = rootView.findViewById(id);
      if (cameraDetectProgressbar == null) {
        break missingId;
      }

      id = R.id.layout_recog_result_btn_close;
      Button layoutRecogResultBtnClose = rootView.findViewById(id);
      if (layoutRecogResultBtnClose == null) {
        break missingId;
      }

      id = R.id.layout_recog_result_btn_recognize;
      Button layoutRecogResultBtnRecognize = rootView.findViewById(id);
      if (layoutRecogResultBtnRecognize == null) {
        break missingId;
      }

      id = R.id.layout_recog_result_frame_progress;
      FrameLayout layoutRecogResultFrameProgress = rootView.findViewById(id);
      if (layoutRecogResultFrameProgress == null) {
        break missingId;
      }

      id = R.id.layout_recog_result_top;
      LinearLayout layoutRecogResultTop = rootView.findViewById(id);
      if (layoutRecogResultTop == null) {
        break missingId;
      }

      id = R.id.layout_recog_result_txt_guide;
      TextView layoutRecogResultTxtGuide = rootView.findViewById(id);
      if (layoutRecogResultTxtGuide == null) {
        break missingId;
      }

      id = R.id.view_image;
      // Last of the seven lookups; reaching the constructor means all of them returned non-null.
      CardPointView viewImage = rootView.findViewById(id);
      if (viewImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even when every id
      // was found.
      return new ActivityOcrRecognizeBinding((RelativeLayout) rootView, cameraDetectProgressbar,
          layoutRecogResultBtnClose, layoutRecogResultBtnRecognize,
          layoutRecogResultFrameProgress, layoutRecogResultTop, layoutRecogResultTxtGuide,
          viewImage);
    }
    // getResourceName returns the package:type/name form, for example
    // com.norlaza.mydataapp:id/view_image when only view_image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
