/*
 * Binds the portrait OCR camera preview layout, R.layout.activity_ocr_camera_preview_design_port,
 * to typed fields. inflate builds the tree, and bind resolves twelve views by id: a bar, four
 * buttons, the preview FrameLayout, a result ImageView, two LinearLayouts, two text views and a
 * plain View. clayout is not looked up; bind assigns it the root itself, so clayout and getRoot()
 * return the same ConstraintLayout. A missing view stops binding with a NullPointerException that
 * names the first absent id.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivityOcrCameraPreviewDesignPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final Button buttonCancelCamera;

  @NonNull
  public final Button buttonFindedge;

  @NonNull
  public final Button buttonLoadGallery;

  @NonNull
  public final Button buttonTakeCamera;

  @NonNull
  public final FrameLayout cameraPreview;

  /**
   * Holds the same object as rootView; it is set from the root by a cast rather than found by id,
   * so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout clayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView previewResult;

  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final TextView tvCameraGuide;

  @NonNull
  public final TextView tvCameraState;

  /**
   * Typed as a plain View, so any view class placed under the vview id satisfies this lookup.
   */
  @NonNull
  public final View vview;

  private ActivityOcrCameraPreviewDesignPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout barLayout, @NonNull Button buttonCancelCamera,
      @NonNull Button buttonFindedge, @NonNull Button buttonLoadGallery,
      @NonNull Button buttonTakeCamera, @NonNull FrameLayout cameraPreview,
      @NonNull ConstraintLayout clayout, @NonNull LinearLayout linearLayout,
      @NonNull ImageView previewResult, @NonNull LinearLayout resultView,
      @NonNull TextView tvCameraGuide, @NonNull TextView tvCameraState, @NonNull View vview) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.buttonCancelCamera = buttonCancelCamera;
    this.buttonFindedge = buttonFindedge;
    this.buttonLoadGallery = buttonLoadGallery;
    this.buttonTakeCamera = buttonTakeCamera;
    this.cameraPreview = cameraPreview;
    this.clayout = clayout;
    this.linearLayout = linearLayout;
    this.previewResult = previewResult;
    this.resultView = resultView;
    this.tvCameraGuide = tvCameraGuide;
    this.tvCameraState = tvCameraState;
    this.vview = vview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrCameraPreviewDesignPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller has to place getRoot() into the
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrCameraPreviewDesignPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because its last argument is always false. If
    // attachToParent is true and parent is null, the call to parent.addView below throws.
    View root = inflater.inflate(R.layout.activity_ocr_camera_preview_design_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrCameraPreviewDesignPortBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.bar_layout;
      RelativeLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.button_cancel_camera;
      Button buttonCancelCamera = rootView.findViewById(id);
      if (buttonCancelCamera == null) {
        break missingId;
      }

      id = R.id.button_findedge;
      Button buttonFindedge = rootView.findViewById(id);
      if (buttonFindedge == null) {
        break missingId;
      }

      id = R.id.button_load_gallery;
      Button buttonLoadGallery = rootView.findViewById(id);
      if (buttonLoadGallery == null) {
        break missingId;
      }

      id = R.id.button_take_camera;
      Button buttonTakeCamera = rootView.findViewById(id);
      if (buttonTakeCamera == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point, after camera_preview has been
      // found but before the remaining lookups run.
      ConstraintLayout clayout = (ConstraintLayout) rootView;

      // Lookups by id resume here. With twelve lookups in all, a missing vview is reported only
      // after the other eleven have been found.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.preview_result;
      ImageView previewResult = rootView.findViewById(id);
      if (previewResult == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.tv_camera_guide;
      TextView tvCameraGuide = rootView.findViewById(id);
      if (tvCameraGuide == null) {
        break missingId;
      }

      id = R.id.tv_camera_state;
      TextView tvCameraState = rootView.findViewById(id);
      if (tvCameraState == null) {
        break missingId;
      }

      id = R.id.vview;
      View vview = rootView.findViewById(id);
      if (vview == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first argument and clayout refer to the same
      // root object.
      return new ActivityOcrCameraPreviewDesignPortBinding((ConstraintLayout) rootView, barLayout,
          buttonCancelCamera, buttonFindedge, buttonLoadGallery, buttonTakeCamera, cameraPreview,
          clayout, linearLayout, previewResult, resultView, tvCameraGuide, tvCameraState, vview);
    }
    // The message names the first missing view in lookup order, for example
    // "com.norlaza.mydataapp:id/bar_layout" when bar_layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
