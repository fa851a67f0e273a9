// Stand-in for the ID-card reader SDK's recognition interface (not served by any registry).
// Only what the app calls. Like CameraPreviewInterface it answers as a time-locked engine: every
// recognition it is asked to start ends at once with onFinish(ERR_TIME_LOCKED).
package com.quariro.mobile.recogdemolib;

import android.app.Activity;
import android.graphics.Rect;

import com.quariro.mobile.view.CardPointView;

public class RecognizeInterface {

    public interface RecognizeFinishListener {
        void onFinish(int returnValue);
    }

    private final Activity mActivity;
    private final Rect mPictureRoi;
    private final int mRunType;
    private final RecognizeFinishListener mRecognizeFinishListener;
    private CardPointView mCardPointView;

    public RecognizeInterface(Activity activity, Rect pictureRoi, int runType, RecognizeFinishListener listener) {
        mActivity = activity;
        mPictureRoi = pictureRoi;
        mRunType = runType;
        mRecognizeFinishListener = listener;
    }

    /** The crop view; its crop UI stays off until enableCropUI(true). */
    public void initLayout(CardPointView cardPointView) {
        mCardPointView = cardPointView;
        mCardPointView.setEnabled(false);
    }

    public void startRecognizeAutoCrop() {
        mRecognizeFinishListener.onFinish(CameraPreviewInterface.ERR_TIME_LOCKED);
    }

    public void startRecognizeAutoCrop(boolean flag, Rect screenRoi, Rect guideRoi) {
        mRecognizeFinishListener.onFinish(CameraPreviewInterface.ERR_TIME_LOCKED);
    }

    public void enableCropUI(boolean enable) {
        mCardPointView.setEnabled(enable);
    }

    public void startRecognizeViaManuallyCrop() {
        mRecognizeFinishListener.onFinish(CameraPreviewInterface.ERR_TIME_LOCKED);
    }

    public void onDestroy() {
        mCardPointView = null;
    }
}
