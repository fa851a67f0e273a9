/*
 * Runs a camera screen for ID card OCR. It configures a CameraPreviewInterface from intent extras
 * and listens for three kinds of outcome. A captured frame region is handed to RecognizeActivity.
 * Live preview recognition either finishes the screen or keeps scanning. Repeated preview errors
 * raise a retry dialog. A gallery image is downscaled and stored in the RecognizeResult singleton
 * before RecognizeActivity is started. Results coming back from RecognizeActivity either switch
 * the scan to the card's back side (type 2) or end this activity with the returned result.
 * RecognizeResult is shared state read and cleared across these paths, and the camera interface
 * must be configured before its onCreate and layout calls.
 */
package com.norlaza.mydataapp.module.all.ocr.design;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norlaza.mydataapp.R;
import com.norlaza.mydataapp.helper.Logcat;
import com.norlaza.mydataapp.module.all.ocr.RecognizeActivity;
import com.quariro.mobile.data.IDCardRecognizeResult;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.recogdemolib.CameraPreviewInterface;
import com.quariro.mobile.util.BeepSoundPool;
import com.quariro.mobile.util.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Camera preview screen that owns the CameraPreviewInterface lifecycle and routes its callbacks.
 * It also handles the cancel, auto-capture toggle and gallery buttons.
 */
public class CameraPreviewActivity extends Activity implements View.OnClickListener {

    protected static final String TAG = CameraPreviewActivity.class.getSimpleName();
    /**
     * Retry dialog currently or last shown; showRetryDialog checks it so only one dialog is
     * visible at a time.
     */
    Dialog dialog;

    /**
     * Request code shared by the gallery picker and RecognizeActivity launches; onActivityResult
     * tells them apart by whether the returned intent carries a data URI.
     */
    public static final int TAKE_GALLERY = 1;

    private CameraPreviewInterface mCameraPreviewInterface;
    private boolean mIsAutoCaptureEnabled = false;
    private boolean previewEnabled = false;

    private Button btCancel;
    private Button btTakePicture;
    private Button btFindEdge;
    private IDCardTypeOverlayView mOverlayView;
    /**
     * Number of consecutive preview errors of one kind that triggers the retry dialog; each
     * counter below is compared with it separately.
     */
    private final static int MAX_CNT = 16;
    /**
     * Failure counters, one per PreviewErrorCallback method; they are reset together when a
     * recognition pass ends or the retry dialog opens.
     */
    private int mCntEdgeFailed = 0;
    private int mCntRecogFailed = 0;
    private int mCntReflection = 0;
    /**
     * Error kinds passed to showRetryDialog, each selecting a title and detail string pair for the
     * dialog.
     */
    private final static int ERROR_INFO_RECOGNITION = 0;
    private final static int ERROR_LINE_RECOGNITION = 1;
    private final static int ERROR_LIGHT_REFLECTION = 2;
    private final static int ERROR_BLUR = 3;

    /**
     * Back-side flag decides whether a successful front-side result leads to a second scan; the
     * focus flag is only read from the intent here.
     */
    private boolean mIsBackSideChecked, mIsFocusNTakePictureChecked;

    /*
     *  Intent data
     */
    private int mRecogType;
    /**
     * 0 means landscape; any other value means portrait. It picks both the requested orientation
     * and the layout file.
     */
    private int mOrientation;
    private TextView tvCameraGuide;

    /**
     * Receives the outcome of a capture from the camera interface and decides whether to show a
     * toast, finish, or go on to recognition.
     */
    private CameraPreviewInterface.MoveToRecognizeActivityListener mMoveToRecognizeActivityListener =
            new CameraPreviewInterface.MoveToRecognizeActivityListener() {


        @Override
        public void callback(Rect pictureROI, int ret) {
            // -3 only shows a toast, and the camera screen stays open.
            if (ret == -3) {
                // 사용할 수 없는 기능 입니다.
                Toast.makeText(CameraPreviewActivity.this, R.string.str_not_support_function, Toast.LENGTH_LONG).show();
            }
            else if (ret == -1979019264) {
                // This return code is passed through unchanged as this activity's result code to
                // the caller.
                setResult(-1979019264);
                finish();
            }
            else {
                // Any other code starts recognition on the captured region; SINGLE_TOP with
                // CLEAR_TOP reuses an existing RecognizeActivity instead of stacking another one.
                Intent intent = new Intent(CameraPreviewActivity.this, RecognizeActivity.class);
                intent.putExtra("picture_roi", pictureROI);
                intent.putExtra("recog_type", mRecogType);

                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivityForResult(intent, CameraPreviewActivity.TAKE_GALLERY);
            }
        }

        @Override
        public void onCameraStarted() {

        }
    };

    /***********
     * 실시간 Recog 처리 시에만 필요한 부분
     **/
    private CameraPreviewInterface.PreviewRecognizeListener mPreviewRecognizeListener =
            new CameraPreviewInterface.PreviewRecognizeListener() {

        @Override
        public void onRecognitionStarted() {
            Log.d(TAG, "mleader onRecognitionStarted().");
        }

        // Called after each live recognition attempt; it decides whether the result is complete
        // enough to stop scanning.
        @Override
        public void onRecognitionEnded() {
            // A finished pass resets all error counters, so the retry dialog only follows 16
            // consecutive errors of one kind without a completed pass between them.
            mCntEdgeFailed = 0;
            mCntRecogFailed = 0;
            mCntReflection = 0;
            Log.d(TAG, "mleader onRecognitionEnded().");

            IDCardRecognizeResult idCardRecogResult = RecognizeResult.getInstance().getIDCardRecognizeResult();

            // Simply verify number length. (실시간 인식 결과가 확실한 데이터 일때만 연속 캡쳐를 멈추는 로직임)
            int license_number_length = idCardRecogResult.getLicenseNumberLength(getApplicationContext());
            int rrn_length = idCardRecogResult.getRrnLength(getApplicationContext());

            Log.d(TAG, "mleader license length = " + license_number_length + " rrn = " + rrn_length);

            // Success needs a name longer than 1 character, a 13-digit RRN, and either a license
            // number of 12 or more characters or an 8-character date. For example, name "AB", RRN
            // length 13 and date length 8 passes even with an empty license number.
            boolean bRecogSuccess = (idCardRecogResult.getName().length() > 1 && rrn_length == 13 && (license_number_length >= 12 || idCardRecogResult.getDate().length() == 8));
            if (bRecogSuccess) {
                //인식 성공
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);
                mOverlayView.setRecogSuccess(true);

                BeepSoundPool.getInstance().playBeepSound();  // Play beep sound

                try {
                    // Pauses the camera before finishing so no further frames are recognized; the
                    // 300 ms sleep blocks whichever thread delivered this callback.
                    mCameraPreviewInterface.onPause(true);
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (idCardRecogResult != null) {

                    int returnValue = RecognizeResult.getInstance().getRetValue();

                    // Only this exact return value marks the ID as recognized and sets RESULT_OK.
                    // Any other value finishes without setting a result, so the caller receives
                    // the default RESULT_CANCELED.
                    if (returnValue != 353637664) {
                        finish();
                    } else {
                        //신분증 인식 성공.
                        Logcat.dd("신분증 인식 성공");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                }
            }
            else {
                // A failed pass re-arms preview recognition; without this call no further frames
                // would be checked.
                mCameraPreviewInterface.setContinuePreviewRecognition();
                //인식 실패
                mOverlayView.setRecogSuccess(false);
            }
        }
    };

    /**
     * Counts preview errors reported by the overlay view. Once a counter reaches MAX_CNT, the
     * matching dialog is posted to the UI thread, because the callbacks may arrive off it.
     */
    private PreviewErrorCallback mPreviewErrCallback = new PreviewErrorCallback() {

        @Override
        public void findEdgeFailed() {
            mCntEdgeFailed += 1;
            Log.e(TAG, "mleader fail findEdge Failed! cnt = " + mCntEdgeFailed);
            if (mCntEdgeFailed >= MAX_CNT) {
                runOnUiThread(
                        new Runnable() {
                            public void run() {
                                showRetryDialog(ERROR_LINE_RECOGNITION);
                            }
                        });
            }
        }

        @Override
        public void recogFailed() {
            mCntRecogFailed += 1;
            Log.e(TAG, "mleader fail recogFailed! cnt = " + mCntRecogFailed);
            if (mCntRecogFailed >= MAX_CNT) {
                runOnUiThread(
                        new Runnable() {
                            public void run() {
                                showRetryDialog(ERROR_INFO_RECOGNITION);
                            }
                        });
            }
        }

        @Override
        public void reflection() {
            mCntReflection += 1;
            Log.e(TAG, "mleader fail reflection! cnt = " + mCntReflection);
            if (mCntReflection >= MAX_CNT) {
                runOnUiThread(
                        new Runnable() {
                            public void run() {
                                showRetryDialog(ERROR_LIGHT_REFLECTION);
                            }
                        });
            }
        }
    };

    /**
     * If the camera cannot be started, the screen closes without setting a result.
     */
    private CameraPreviewInterface.StartCameraFailedListener mStartCameraFailedListener =
            new CameraPreviewInterface.StartCameraFailedListener() {
        @Override
        public void callback() {
            finish();
        }
    };

    /**
     * Reads intent extras, fixes orientation, configures the camera interface and builds the
     * layout, in that order. initLayout needs the interface to exist, and parameters are set
     * before its onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.i(TAG,"mleader ONCREATE!!!! " + "353637664");
        // When the activity is recreated from saved state, it closes instead of rebuilding the
        // camera session.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            mIsBackSideChecked = intent.getBooleanExtra("isBackSideChecked", false);
            mIsFocusNTakePictureChecked = intent.getBooleanExtra("isFocusNTakePictureChecked", false);
            mIsAutoCaptureEnabled = intent.getBooleanExtra("isAutoShooting", false);
            // Recognition type defaults to 1 when the extra is absent; onActivityResult later
            // switches 1 or 3 to 2 for the back side.
            mRecogType = intent.getIntExtra("recog_type", 1);
            mOrientation = intent.getIntExtra("orientation", 0);
            previewEnabled = intent.getBooleanExtra("preview_enabled", true);
        }

        // Scr 설정 (0: landscape)
        if (mOrientation == 0) {
            // The profile's portrait flag is set alongside the requested orientation so the
            // recognition library matches the screen.
            MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // initialize CameraPreviewInterface
        mCameraPreviewInterface = new CameraPreviewInterface(this, mMoveToRecognizeActivityListener);
        // Requests pictures of about 3,000,000 pixels; the threshold and zero delay and wait times
        // make auto capture fire without extra pauses.
        mCameraPreviewInterface.setPictureDesireResolution(3000000);

        /* Set Parameter */
        mCameraPreviewInterface.setRecogType(mRecogType);
        mCameraPreviewInterface.setAutoCaptureEnable(mIsAutoCaptureEnabled);
        mCameraPreviewInterface.setStartCameraFailedListener(mStartCameraFailedListener);
        mCameraPreviewInterface.setAutoCaptureThreshold(0.2f);
        mCameraPreviewInterface.setTakePictureDelayTime(0);
        mCameraPreviewInterface.setAutoCaptureWaitTime(0);

        // 실시간 인식 값 설정
        if (previewEnabled) {
            mCameraPreviewInterface.setPreviewRecognizeListener(mPreviewRecognizeListener);
            // Live recognition overrides the intent's auto-capture choice, because the two modes
            // are exclusive.
            mCameraPreviewInterface.setAutoCaptureEnable(false);  // 미리보기 인식시 자동캡쳐는 안됌
            mCameraPreviewInterface.setPreviewPictureRecogEnable(true);
        }

        mCameraPreviewInterface.onCreate();

        initLayout();

        BeepSoundPool.getInstance().createSoundPool(getApplicationContext());
    }



    /**
     * Pauses the camera, resets all three error counters and shows a dialog whose text depends on
     * iErrorType. An unknown type keeps the generic recognition-failure text set just below.
     */
    private void showRetryDialog(int iErrorType) {

        // Returns early while a dialog is visible, so bursts of error callbacks cannot stack
        // dialogs.
        if (dialog != null && dialog.isShowing()) {
            Log.e(TAG,"mleader onDialog exists!");
            return;
        }

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_ocr_dialog_take_again);

        //pause camera
        mCameraPreviewInterface.onPause(true);
        mCntReflection = 0;
        mCntRecogFailed = 0;
        mCntEdgeFailed = 0;
        String strError = getResources().getString(R.string.str_error_info_recog);
        String strErrorDetail = getResources().getString(R.string.str_error_info_detail);
        switch (iErrorType) {
            case ERROR_INFO_RECOGNITION:
                break;

            case ERROR_LINE_RECOGNITION:
                strError = getResources().getString(R.string.str_error_line_recog);
                strErrorDetail = getResources().getString(R.string.str_error_line_recog_detail);
                break;

            case ERROR_LIGHT_REFLECTION:
                strError = getResources().getString(R.string.str_error_reflection);
                strErrorDetail = getResources().getString(R.string.str_error_reflection_detail);
                break;

            case ERROR_BLUR:
                strError = getResources().getString(R.string.str_error_blur);
                strErrorDetail = getResources().getString(R.string.str_error_blur_detail);
                break;
        }

        TextView tv_err_msg = (TextView) dialog.findViewById(R.id.tv_error_message);
        tv_err_msg.setText(strError);
        TextView tv_err_detail = (TextView) dialog.findViewById(R.id.tv_retake_msg);
        tv_err_detail.setText(strErrorDetail);

        // Both dialog buttons dismiss it. Only the manual button also switches to manual capture:
        // it shows the shutter button, turns off preview recognition, and rebuilds the overlay
        // without the error callback before restarting the camera.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v.getId() == R.id.btn_dialog_take_manual) {
                    btTakePicture.setVisibility(View.VISIBLE);
                    mCameraPreviewInterface.setPreviewPictureRecogEnable(false);

                    mOverlayView = new IDCardTypeOverlayView(CameraPreviewActivity.this, mIsAutoCaptureEnabled);
                    mCameraPreviewInterface.initLayout(btTakePicture, mOverlayView, R.id.camera_preview);
                    mCameraPreviewInterface.onCreate();  // camera resume
                    mOverlayView.setManualCaptureGuide();
                }
            }
        };

        dialog.findViewById(R.id.btn_dialog_take_manual).setOnClickListener(clickListener);
        dialog.findViewById(R.id.btn_dialog_retry).setOnClickListener(clickListener);
        // 다이얼로그 생성
        dialog.show();
        // Every dismissal, from either button, clears the shared recognition result and resumes
        // the camera preview.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RecognizeResult.getInstance().clean();
                mCameraPreviewInterface.resumeCameraPreview();
            }
        });

    }

    /**
     * Inflates the layout matching mOrientation and wires the buttons; the overlay gets
     * mPreviewErrCallback so it can report preview errors.
     */
    private void initLayout() {
        if (mOrientation == 0)
            setContentView(R.layout.activity_ocr_camera_preview_design);
        else
            setContentView(R.layout.activity_ocr_camera_preview_design_port);

        tvCameraGuide = (TextView)findViewById(R.id.tv_camera_guide);

        btTakePicture = (Button)findViewById(R.id.button_take_camera);

        //초점/촬영 모드
        mOverlayView = new IDCardTypeOverlayView(this, mIsAutoCaptureEnabled, mPreviewErrCallback);

        mCameraPreviewInterface.initLayout(btTakePicture, mOverlayView, R.id.camera_preview);

        /** btCancel Button */
        btCancel = (Button)findViewById(R.id.button_cancel_camera);
        btCancel.setOnClickListener(this);

        /** 갤러리 */
        Button btGallery = (Button)findViewById(R.id.button_load_gallery);
        btGallery.setOnClickListener(this);
        btGallery.setVisibility(View.VISIBLE);

        /** 자동 촬영 On/Off Button */
        btFindEdge = (Button)findViewById(R.id.button_findedge);
        btFindEdge.setOnClickListener(this);
        // Half opacity marks auto capture as off; onClick toggles between 0.5 and 1.0.
        if (!mIsAutoCaptureEnabled)
            btFindEdge.setAlpha(0.5f);

        /** 실시간 인식시 아래 버튼들은 하나도 필요가 없다. */
        if (previewEnabled) {
            btGallery.setVisibility(View.GONE);
            btFindEdge.setVisibility(View.GONE);
            btTakePicture.setVisibility(View.GONE);
        }

    }

    /**
     * The camera lifecycle follows the activity; the null checks cover the case where onCreate
     * finished early before creating the interface.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCameraPreviewInterface != null)
            mCameraPreviewInterface.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // false is passed here, while recognition success and the retry dialog pass true.
        if (mCameraPreviewInterface != null)
            mCameraPreviewInterface.onPause(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCameraPreviewInterface != null)
            mCameraPreviewInterface.release();
    }

    /**
     * Handles the cancel, auto-capture toggle and gallery buttons; retry dialog buttons use their
     * own listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_cancel_camera) {
            setResult(Activity.RESULT_CANCELED);
            onBackPressed();
        }
        else if (v.getId() == R.id.button_findedge) {
            // Flips auto capture, updates the button's opacity, then pushes the new setting and
            // calls onResume so it takes effect.
            if (mIsAutoCaptureEnabled) {
                mIsAutoCaptureEnabled = false;
                btFindEdge.setAlpha(0.5f);
            } else {
                mIsAutoCaptureEnabled = true;
                btFindEdge.setAlpha(1.0f);
            }
            mCameraPreviewInterface.setAutoCaptureEnable(mIsAutoCaptureEnabled);
            mCameraPreviewInterface.onResume();
        }
        else if (v.getId() == R.id.button_load_gallery) {
            Intent i = new Intent(Intent.ACTION_PICK);
            // Asks a picker for any image type; the chosen URI arrives in onActivityResult under
            // TAKE_GALLERY.
            i.setType("vnd.android.cursor.dir/image");  // all the types of images.
            startActivityForResult(i, TAKE_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == TAKE_GALLERY && data != null && data.getData() != null) {
            //갤러리에서 가져오기
            Bitmap bmp;
            try {
                // Opens and closes the URI once, so an unreadable URI throws FileNotFoundException
                // before any decoding and shows the failure toast.
                getContentResolver().openInputStream(data.getData()).close();
                BitmapFactory.Options o = new BitmapFactory.Options();

                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    // This decode fills outWidth and outHeight in o, which the sampling loop below
                    // uses.
                    BitmapFactory.decodeStream(in, null, o);
                }
                int width = o.outWidth;
                int height = o.outHeight;
                int scale = 1;

                // halve the size until either side would drop below 1000px
                while (true) {
                    // For a 4000x3000 image, the first pass gives 2000x1500 and scale 2. The next
                    // pass would give 1000x750, so it stops and the image is decoded at half size.
                    // Images under 2000 px on either side keep scale 1.
                    if (width / 2 < 1000 || height / 2 < 1000) {
                        break;
                    }
                    width /= 2;
                    height /= 2;
                    scale *= 2;
                }
                o.inSampleSize = scale;
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bmp = BitmapFactory.decodeStream(in, null, o);
                }
                // Stores the decoded image as the original in the shared result for
                // RecognizeActivity to read.
                RecognizeResult.getInstance().storeOrigin(this , new ByteArrayInputStream(CommonUtils.bitmapToByteArray(bmp)));

                Intent intent = new Intent(this, RecognizeActivity.class);
                intent.putExtra("recog_type", mRecogType);

                // A region of all -1 is passed instead of a camera crop, since the whole gallery
                // image is used.
                intent.putExtra("picture_roi", new Rect(-1, -1, -1, -1));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivityForResult(intent, TAKE_GALLERY);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.str_recognize_failed, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.str_recognize_failed, Toast.LENGTH_SHORT).show();
            }

        } else{

            // 후면선택+후면선택이면
              if (RESULT_OK == resultCode && mIsBackSideChecked && (mRecogType == 1 || mRecogType == 3)) {
                mRecogType = 2;
                mCameraPreviewInterface.setRecogType(mRecogType);
				// Allows the shared result to accept another shot for the back side.
				RecognizeResult.getInstance().setEnableNextShot(true);  // 다음 샷을 찍을 수 있도록 설정한다.
                mOverlayView = null;

                // Both branches build the same overlay, with the error callback, and re-attach it
                // to the camera preview.
                if (RecognizeResult.getInstance().getRecogType() == 10) {
                    mOverlayView = new IDCardTypeOverlayView(this, mIsAutoCaptureEnabled, mPreviewErrCallback);
                    mCameraPreviewInterface.initLayout(btTakePicture, mOverlayView, R.id.camera_preview);
                } else {
                    mOverlayView = new IDCardTypeOverlayView(this, mIsAutoCaptureEnabled, mPreviewErrCallback);
                    mCameraPreviewInterface.initLayout(btTakePicture, mOverlayView, R.id.camera_preview);
                }
                tvCameraGuide.setText(R.string.str_id_back);
            } else {
                // 스캔완료
                RecognizeResult.getInstance().setEnableNextShot(false); // 계속 찍지 않는다.
                setResult(resultCode, data);
                finish();
            }
		}
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Resumes the camera after a configuration change so the preview keeps running in the new
        // configuration.
        mCameraPreviewInterface.onResume();

    }

    /**
     * Implemented by this activity's field and given to IDCardTypeOverlayView. Each method reports
     * one preview error kind and increments its own counter.
     */
    public interface PreviewErrorCallback {
        void findEdgeFailed();
        void recogFailed();
        void reflection();
    }

}
