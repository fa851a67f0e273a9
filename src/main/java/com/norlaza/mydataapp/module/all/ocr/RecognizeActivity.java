/*
 * Runs card recognition on an existing picture through an external RecognizeInterface, first by
 * automatic cropping and, if that fails, by letting the user drag crop points on a CardPointView.
 * onCreate reads the run type and regions from the launching intent, fixes the orientation, builds
 * the interface and starts auto crop. Every outcome comes back through the finish listener, which
 * either closes the activity with a result or switches to the manual crop UI. The Recognize button
 * then starts the manual pass, and its outcome reaches the same listener.
 */
package com.norlaza.mydataapp.module.all.ocr;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norlaza.mydataapp.R;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.recogdemolib.RecognizeInterface;
import com.quariro.mobile.view.CardPointView;

public class RecognizeActivity extends Activity implements View.OnClickListener{

    /**
     * Run type for which success returns RESULT_OK with no data intent.
     */
    public static final int TAKE_REPLAY = 2;
    protected static final String TAG = RecognizeActivity.class.getSimpleName();

    private LinearLayout mTitleLayout=null;
    private FrameLayout mProgressbar=null;
    private Button mCloseButton=null, mRecognizeButton=null;

    private RecognizeInterface mRecognizeInterface=null;
    private CardPointView mCardPointView=null;
    /**
     * Read from the "recog_type" extra with a default of 1; it picks the card point style, the
     * auto crop variant and the shape of the success result.
     */
    private int mCameraRunType;

    private Rect mGuideRoi=null;
    private Rect mScreenRoi=null;
    private boolean mIsManualCropStarted=false;

    /**
     * Callback for both the auto crop and the manual crop passes, so each case must leave the
     * activity either finished or waiting for the user.
     */
    private RecognizeInterface.RecognizeFinishListener mRecognizeFinishListener = new RecognizeInterface.RecognizeFinishListener() {
        @Override
        public void onFinish(int returnValue) {
            if(mProgressbar!=null)
                mProgressbar.setVisibility(View.GONE);
            switch (returnValue) {
                // These three codes keep the activity open and hand cropping to the user instead
                // of finishing.
                case -1568496640:
                case -1465865984:
                case 707275328:
                    Toast.makeText(RecognizeActivity.this, "ERR_CODE_FIND_EDGE_FAILED!!", Toast.LENGTH_LONG).show();
                    setManualCropUI();
                    break;
                // On success, run type 2 returns only RESULT_OK; any other run type returns its
                // type and the two regions it was launched with.
                case 353637664:
                    if (mCameraRunType == TAKE_REPLAY) {
                        setResult(RESULT_OK);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("recog_type", mCameraRunType);
                        intent.putExtra("guide_roi", mGuideRoi);
                        intent.putExtra("screen_roi", mScreenRoi);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                    break;
                // These two codes hide the progress bar but neither finish nor enable the buttons,
                // so the screen stays as it is.
                case 1157974016:
                    break;
                case 1414550656:
                    break;
                // Code 19 is passed straight through as the activity's result code, as is any code
                // not listed.
                case 19:
                    Log.e(TAG, "mleader ORIENTATION ERROR");
                    setResult(returnValue);
                    finish();
                    break;
                default:
                    if(mProgressbar!=null)
                        mProgressbar.setVisibility(View.GONE);
                    setResult(returnValue);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mIsManualCropStarted=false;

        // A recreated instance is closed rather than resumed, so recognition only runs from a
        // fresh launch.
        if(savedInstanceState!=null) {
            finish();
            return;
        }

        Intent intent = getIntent();
        Rect picture_roi=null;
        if(intent.getExtras()!=null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                picture_roi = extras.getParcelable("picture_roi");
                // A missing "picture_roi" becomes an empty Rect so the interface never receives
                // null from this branch.
                if(picture_roi==null)
                    picture_roi = new Rect(0,0,0,0);

                this.mCameraRunType = extras.getInt("recog_type", 1);
                this.mScreenRoi = extras.getParcelable("screen_roi");
                this.mGuideRoi = intent.getParcelableExtra("guide_roi");

                // Run type 7 returns RESULT_OK at once without loading a layout or starting
                // recognition.
                if(this.mCameraRunType==7) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
            }else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }

        // The shared profile flag picks a fixed orientation; the card point style for run type 1
        // reads the same flag below.
        if(MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) {
            //세로 모드 고정으로 사용할 경우
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //세로모드 고정
            MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT = true;
        }else {
            //가로 모드 고정으로 사용할 경우
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //가로모드 고정
            MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT = false;
        }

        setContentView(R.layout.activity_ocr_recognize);

        mTitleLayout = (LinearLayout)findViewById(R.id.layout_recog_result_top);
        mProgressbar= (FrameLayout)findViewById(R.id.layout_recog_result_frame_progress);
        mCloseButton = (Button)findViewById(R.id.layout_recog_result_btn_close);
        mRecognizeButton =(Button)findViewById(R.id.layout_recog_result_btn_recognize);
        // The progress overlay shows during auto crop, and both buttons stay disabled until
        // setManualCropUI enables them.
        mProgressbar.setVisibility(View.VISIBLE);
        mTitleLayout.setVisibility(View.GONE);
        this.mRecognizeButton.setOnClickListener(this);
        this.mRecognizeButton.setEnabled(false);
        this.mCloseButton.setOnClickListener(this);
        this.mCloseButton.setEnabled(false);

        //자르기 가이드라인 표시를 위한 CardPointView 참조
        this.mCardPointView = (CardPointView)this.findViewById(R.id.view_image);
        // Only run types 1 and 6 set a card point type; other types leave the view's own setting.
        if(this.mCameraRunType==1) {
            if(MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT)
                this.mCardPointView.setCardPointType("card_point_port_id");
            else
                this.mCardPointView.setCardPointType("card_point_land_id");
        }else if(this.mCameraRunType==6) {
            this.mCardPointView.setCardPointType("card_point_bizRegi");
        }
        this.mCardPointView.setCropDotImage(R.drawable.ml_img_cutting, R.drawable.ml_img_cutting);
        // The last argument scales with screen density: on a density 2.0 screen it is 4/2.0 = 2.0.
        this.mCardPointView.setCropLineColor(1, 100, 255, 90, 0  , 4/this.getResources().getDisplayMetrics().density );

        this.mRecognizeInterface =new RecognizeInterface(this, picture_roi, this.mCameraRunType, mRecognizeFinishListener);
        this.mRecognizeInterface.initLayout(mCardPointView);
        // Run type 10 passes the screen and guide regions from the intent to auto crop; every
        // other type uses the argument-free call.
        if(this.mCameraRunType == 10)
            this.mRecognizeInterface.startRecognizeAutoCrop(false, this.mScreenRoi, this.mGuideRoi);
        else
            this.mRecognizeInterface.startRecognizeAutoCrop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // not created when onCreate finished early (a restored instance or run type 7)
        if (this.mRecognizeInterface != null)
            this.mRecognizeInterface.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears any earlier result code to RESULT_CANCELED for the back key.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View view) {
        if(view==mCloseButton){
            setResult(RESULT_CANCELED);
            finish();
        }else if(view==mRecognizeButton){
            // Disabling the button and the crop UI before starting keeps the manual pass from
            // being started twice or the crop points from moving while it runs.
            this.mProgressbar.setVisibility(View.VISIBLE);
            this.mRecognizeButton.setEnabled(false);
            this.mRecognizeInterface.enableCropUI(false);
            this.mRecognizeInterface.startRecognizeViaManuallyCrop();
            this.mIsManualCropStarted=true;
        }
    }

    /**
     * Reached only from the listener's crop failure codes; it shows the title bar and unlocks
     * cropping and both buttons so the user can adjust the crop or close.
     */
    private void setManualCropUI() {
        mTitleLayout.setVisibility(View.VISIBLE);
        this.mRecognizeInterface.enableCropUI(true);
        this.mRecognizeButton.setEnabled(true);
        this.mCloseButton.setEnabled(true);
    }
}
