/*
 * Binds the OCR camera preview layout, R.layout.activity_ocr_camera_preview_design, whose root is
 * a ConstraintLayout, to typed fields. inflate creates the tree and passes its root to bind. bind
 * resolves four buttons, the FrameLayout preview container and two text views by id. The result
 * holds direct references, so callers read views from its fields instead of searching the tree
 * again; all fields are final and no other state is kept.
 */
package com.norlaza.mydataapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlaza.mydataapp.R;

public final class ActivityOcrCameraPreviewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancelCamera;

  @NonNull
  public final Button buttonFindedge;

  @NonNull
  public final Button buttonLoadGallery;

  @NonNull
  public final Button buttonTakeCamera;

  /**
   * Looked up as a FrameLayout, so the element with id camera_preview must be a FrameLayout or a
   * subclass; otherwise the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final TextView tvCameraGuide;

  @NonNull
  public final TextView tvCameraState;

  private ActivityOcrCameraPreviewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancelCamera, @NonNull Button buttonFindedge,
      @NonNull Button buttonLoadGallery, @NonNull Button buttonTakeCamera,
      @NonNull FrameLayout cameraPreview, @NonNull TextView tvCameraGuide,
      @NonNull TextView tvCameraState) {
    this.rootView = rootView;
    this.buttonCancelCamera = buttonCancelCamera;
    this.buttonFindedge = buttonFindedge;
    this.buttonLoadGallery = buttonLoadGallery;
    this.buttonTakeCamera = buttonTakeCamera;
    this.cameraPreview = cameraPreview;
    this.tvCameraGuide = tvCameraGuide;
    this.tvCameraState = tvCameraState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrCameraPreviewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrCameraPreviewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout params from parent
    // but stay detached. The explicit addView below then attaches it, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_ocr_camera_preview_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrCameraPreviewDesignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.button_cancel_camera;
      // Each lookup searches rootView and all of its descendants. id is set before each lookup, so
      // a break reports exactly the view that was just checked.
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

      // Reached only when all seven lookups returned non-null, so every public field holds a real
      // view.
      return new ActivityOcrCameraPreviewDesignBinding((ConstraintLayout) rootView,
          buttonCancelCamera, buttonFindedge, buttonLoadGallery, buttonTakeCamera, cameraPreview,
          tvCameraGuide, tvCameraState);
    }
    // If several views are missing, only the first in lookup order is named. For example, with
    // both button_cancel_camera and tv_camera_state absent, the message names
    // button_cancel_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
