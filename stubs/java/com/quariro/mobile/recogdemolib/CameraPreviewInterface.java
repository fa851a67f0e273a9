// Stand-in for the ID-card reader SDK's camera preview interface (not served by any registry).
// Only what the app calls. The real reader is a native engine licensed to its maker's package
// and period; this stand-in holds no licence and answers as a time-locked engine: onCreate()
// closes the activity it was given with ERR_TIME_LOCKED as the result, and no camera is opened.
package com.quariro.mobile.recogdemolib;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

import com.quariro.mobile.view.overlay.CameraOverlayView;

public class CameraPreviewInterface {

    private static final String TAG = "CameraPreviewInterface";

    /** Result code of a time-locked (expired) engine; the app reports it as "expired". */
    public static final int ERR_TIME_LOCKED = -2;

    public interface MoveToRecognizeActivityListener {
        void callback(Rect pictureROI, int ret);

        void onCameraStarted();
    }

    public interface PreviewRecognizeListener {
        void onRecognitionStarted();

        void onRecognitionEnded();
    }

    public interface StartCameraFailedListener {
        void callback();
    }

    private final Activity mActivity;
    private final MoveToRecognizeActivityListener mMoveToRecognizeActivityListener;
    private PreviewRecognizeListener mPreviewRecognizeListener;
    private StartCameraFailedListener mStartCameraFailedListener;
    private CameraOverlayView mOverlayView;
    private Button mTakePictureButton;
    private int mPictureDesireResolution;
    private int mRecogType;
    private boolean mAutoCaptureEnable;
    private float mAutoCaptureThreshold;
    private int mTakePictureDelayTime;
    private int mAutoCaptureWaitTime;
    private boolean mPreviewPictureRecogEnable;

    public CameraPreviewInterface(Activity activity, MoveToRecognizeActivityListener listener) {
        mActivity = activity;
        mMoveToRecognizeActivityListener = listener;
    }

    public void setPictureDesireResolution(int pixels) {
        mPictureDesireResolution = pixels;
    }

    public void setRecogType(int recogType) {
        mRecogType = recogType;
    }

    public void setAutoCaptureEnable(boolean enable) {
        mAutoCaptureEnable = enable;
    }

    public void setStartCameraFailedListener(StartCameraFailedListener listener) {
        mStartCameraFailedListener = listener;
    }

    public void setAutoCaptureThreshold(float threshold) {
        mAutoCaptureThreshold = threshold;
    }

    public void setTakePictureDelayTime(int millis) {
        mTakePictureDelayTime = millis;
    }

    public void setAutoCaptureWaitTime(int millis) {
        mAutoCaptureWaitTime = millis;
    }

    public void setPreviewRecognizeListener(PreviewRecognizeListener listener) {
        mPreviewRecognizeListener = listener;
    }

    public void setPreviewPictureRecogEnable(boolean enable) {
        mPreviewPictureRecogEnable = enable;
    }

    /** Nothing to continue: the engine never starts a recognition. */
    public void setContinuePreviewRecognition() {
    }

    /** The engine's start: it is time-locked, so the activity closes with ERR_TIME_LOCKED. */
    public void onCreate() {
        Log.e(TAG, "engine time-locked: " + ERR_TIME_LOCKED);
        mActivity.setResult(ERR_TIME_LOCKED);
        mActivity.finish();
    }

    /** Puts the overlay over the preview frame (replacing an earlier one). */
    public void initLayout(Button takePictureButton, CameraOverlayView overlayView, int previewFrameId) {
        mTakePictureButton = takePictureButton;
        if (mOverlayView != null && mOverlayView.getParent() != null)
            ((ViewGroup) mOverlayView.getParent()).removeView(mOverlayView);
        mOverlayView = overlayView;
        ((ViewGroup) mActivity.findViewById(previewFrameId)).addView(overlayView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // No camera is ever opened (see onCreate), so there is nothing to resume, pause or release.

    public void onResume() {
    }

    public void onPause(boolean stopPreview) {
    }

    public void release() {
    }

    public void resumeCameraPreview() {
    }
}
