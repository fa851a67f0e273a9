/*
 * Draws the ID-card camera overlay and changes how it looks as edge detection and recognition
 * report results. onDrawOverlayView dims everything outside a centred card-shaped guide, then
 * draws four corner bitmaps, a line of guide text and, when one is set, a caution mark. init
 * registers a listener with the parent view. Each edge result stores the success flag and points,
 * runs processFoundEdge to choose colours, text and corner set, then redraws. Callers report
 * recognition through setRecogSuccess, which goes through the same state logic. The drawing code
 * reads the text, paints and bitmaps that these paths set.
 */
package com.norlaza.mydataapp.module.all.ocr.design;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.norlaza.mydataapp.R;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.view.overlay.CameraOverlayView;

public class IDCardTypeOverlayView extends CameraOverlayView {

    private Bitmap mGuideLT;
    private Bitmap mGuideLB;
    private Bitmap mGuideRT;
    private Bitmap mGuideRB;

    protected Paint mGuidePaint;
    private Paint mTextPaint;

    private int mGuideTextSize;

    /**
     * Card height as a fraction of its width, e.g. 1152 * 0.63 = 725.76, which the cast in
     * onDrawOverlayView truncates to 725.
     */
    private float mIdCardRatio = 0.63f;

    /**
     * Starts empty, so no text shows until processFoundEdge, setAlertGuideString or
     * setManualCaptureGuide sets it.
     */
    private String mGuideString = "";

    private Point[] foundEdgePoints;
    private boolean isFindingSuccess;
    /**
     * Both fields are stored before processFoundEdge runs because it reads them.
     * setRecogSuccess(true) later reuses them.
     */
    CameraOverlayView.FoundEdgeCallbackListener mFoundEdgeCallBackListener = new CameraOverlayView.FoundEdgeCallbackListener() {
        @Override
        public void callback(boolean result, Point[] arr) {
            isFindingSuccess = result;

            foundEdgePoints = arr;
            processFoundEdge();
            invalidate();
        }
    };

    /**
     * Set only through setRecogSuccess and cleared when edge finding fails, so a later success
     * needs a fresh true to turn green.
     */
    private boolean recogResultOK = false;
    private Bitmap alertBitmap;
    /**
     * The bitmap onDrawOverlayView centres on the guide; null means none is drawn.
     */
    private Bitmap drawBitmap;
    protected int mEdgeStrokeWidth;
    private Paint mOuterRectPaint;
    private CameraPreviewActivity.PreviewErrorCallback mPreviewErrCallback;

    public IDCardTypeOverlayView(Context context) {
        super(context);
        init(context);
    }


    public IDCardTypeOverlayView(Context context, boolean autoCaptureEnabled) {
        this(context);
        init(context);
    }

    public IDCardTypeOverlayView(Context context, boolean autoCaptureEnabled,
                                 CameraPreviewActivity.PreviewErrorCallback previewErrCallback) {
        super(context);
        mPreviewErrCallback = previewErrCallback;
        init(context);
    }

    private void init(Context context) {
        // E.g. 480 dpi / 9 = 53 px. This must run before initDrawEdge, which copies the value into
        // the text paint.
        mGuideTextSize = context.getResources().getDisplayMetrics().densityDpi / 9;
        super.setFoundEdgeCallbackListener(mFoundEdgeCallBackListener);
        initDrawEdge();
    }


    // Dims everything outside the ID card guide and draws the corner marks and guide text
    @Override
    protected void onDrawOverlayView(Canvas canvas) {
        final int displayHeight, displayWidth, idCardWidth, idCardHeight;

        // Portrait, width 1080: 1080 * 6 / 7 = 925 wide, 582 high. Landscape, width 1920: 1920 * 3
        // / 5 = 1152 wide, 725 high.
        if (MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) {
            idCardWidth = (getWidth() * 6) / 7;
            idCardHeight = (int) (idCardWidth * mIdCardRatio);
            displayHeight = getHeight();
            displayWidth = getWidth();
        } else {
            idCardWidth = (getWidth() * 3) / 5;

            idCardHeight = (int) (idCardWidth * mIdCardRatio);
            displayHeight = getHeight();
            displayWidth = getWidth();
        }

        // Centers the guide; guideTop is its top edge, e.g. 1920 / 2 - 582 / 2 = 669.
        final int guideLeft = displayWidth / 2 - idCardWidth / 2;
        final int guideTop = displayHeight / 2 - idCardHeight / 2;

        // mGuideRect is rebuilt on every draw, so it follows size and orientation changes.
        mGuideRect = new Rect(guideLeft, guideTop, idCardWidth + guideLeft, idCardHeight + guideTop);

        mOuterRectPaint.setColor(Color.argb(200, 36, 36, 36));

        // The four rects cover the screen around the guide without overlap: left and right span
        // the full height, top and bottom only the guide's width.
        Rect left, right, top, bottom;
        left = new Rect(0, 0, guideLeft, displayHeight);
        right = new Rect(idCardWidth + guideLeft, 0, displayWidth, displayHeight);
        top = new Rect(guideLeft, 0, idCardWidth + guideLeft, guideTop);
        bottom = new Rect(guideLeft, idCardHeight + guideTop, idCardWidth + guideLeft, displayHeight);

        canvas.drawRect(left, mOuterRectPaint);
        canvas.drawRect(right, mOuterRectPaint);
        canvas.drawRect(top, mOuterRectPaint);
        canvas.drawRect(bottom, mOuterRectPaint);

        // Each corner bitmap is shifted so a third of it sticks out past the guide corner and two
        // thirds lie inside.
        canvas.drawBitmap(mGuideLT, guideLeft - mGuideLT.getWidth() / 3, guideTop - mGuideLT.getHeight() / 3, null);
        canvas.drawBitmap(mGuideRT, idCardWidth + guideLeft - (mGuideRT.getWidth() * 2) / 3, guideTop - mGuideRT.getHeight() / 3, null);
        canvas.drawBitmap(mGuideLB, guideLeft - mGuideLT.getWidth() / 3, idCardHeight + guideTop - (mGuideRT.getHeight() * 2) / 3, null);
        canvas.drawBitmap(mGuideRB, idCardWidth + guideLeft - (mGuideRT.getWidth() * 2) / 3, idCardHeight + guideTop - (mGuideRT.getHeight() * 2) / 3, null);

        Rect textRect = new Rect();
        mTextPaint.getTextBounds(mGuideString, 0, mGuideString.length(), textRect);
        // Uses the advance width as the text width. The next line centres it, e.g. left += (1080 -
        // 600) / 2 = 240.
        textRect.right = (int) mTextPaint.measureText(mGuideString, 0, mGuideString.length());

        textRect.left += (displayWidth - textRect.right) / 2.0f;
        // The baseline sits five text heights above the guide, e.g. a 40 px height puts it 200 px
        // above guideTop.
        canvas.drawText(mGuideString, textRect.left, guideTop - (textRect.height() * 5), mTextPaint);

        // Only the alert path sets drawBitmap, and processFoundEdge clears it once points arrive.
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, idCardWidth / 2 + guideLeft - (drawBitmap.getWidth() / 2),
                    idCardHeight / 2 + guideTop - (drawBitmap.getHeight() / 2), null);
        }

    }

    /**
     * Picks one of four states. Null points show the alert look. Found edges plus recognition OK
     * show translucent green with no text. Found edges without recognition only report
     * recogFailed. Failed edges show the yellow placing hint. A missing callback is only logged.
     */
    private void processFoundEdge() {
        if (foundEdgePoints == null) {
            setAlertGuideString();
            if (mPreviewErrCallback != null) {
                Log.i("view", "mleader REFLECTION FAILED!!!");
                mPreviewErrCallback.reflection();
            } else {
                Log.e("view", "mleader fail reflection callback null!");
            }
        } else {
            drawBitmap = null;
            if (isFindingSuccess) {
                if (recogResultOK) {
                    mTextPaint.setColor(Color.argb(91, 124, 238, 109));
                    mGuidePaint.setColor(Color.argb(91, 124, 238, 109));
                    mGuideString = "";
                    setOkGuide();
                } else {
                    if (mPreviewErrCallback != null) {
                        Log.i("view", "mleader RECOG FAILED!!!");
                        mPreviewErrCallback.recogFailed();
                    } else {
                        Log.e("view", "mleader fail callback null!");
                    }
                }
            } else {
                // Clearing the flag stops an earlier recognition success from showing green for a
                // frame whose edges were not found.
                recogResultOK = false;
                mTextPaint.setColor(Color.argb(255, 255, 238, 0));
                mGuidePaint.setColor(Color.WHITE);
                mGuideString = getResources().getString(R.string.str_guide_in);
                setOkGuide();
                if (mPreviewErrCallback != null) {
                    Log.i("view", "mleader FIND EDGE FAILED!!!");
                    mPreviewErrCallback.findEdgeFailed();
                } else {
                    Log.e("view", "mleader  fail findEdgeFailed callback null!");
                }
            }
        }
    }

    /**
     * Passing true replays processFoundEdge with the last stored points; passing false shows the
     * alert. postInvalidate lets this be called off the UI thread.
     */
    public void setRecogSuccess(boolean flag) {
        recogResultOK = flag;
        if (recogResultOK) {
            processFoundEdge();
        } else {
            setAlertGuideString();
        }

        this.postInvalidate();
    }

    /**
     * Shared alert look: red text and guide paint, failure corners and the caution mark.
     */
    private void setAlertGuideString() {
        mGuideString = getResources().getString(R.string.str_recog_fail);
        mTextPaint.setColor(Color.argb(200, 255, 0, 0));
        mGuidePaint.setColor(Color.argb(200, 255, 0, 0));
        drawBitmap = alertBitmap;
        setAlertGuide();
        this.postInvalidate();
    }


    private void initDrawEdge() {
        mEdgeStrokeWidth = 15;

        mTextPaint = new Paint();
        mTextPaint.setDither(true);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setStrokeWidth(mEdgeStrokeWidth);
        mTextPaint.setTextSize(mGuideTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        mTextPaint.setTypeface(typeface);

        mGuidePaint = new Paint();
        mGuidePaint.setStyle(Paint.Style.FILL);
        mGuidePaint.setStrokeWidth(mEdgeStrokeWidth);
        mGuidePaint.setColor(Color.WHITE);

        mOuterRectPaint = new Paint();
        alertBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.mark_caution)).getBitmap();

        // The corner bitmaps must be loaded before the first draw, because onDrawOverlayView
        // dereferences all four.
        setOkGuide();
    }


    private void setStillGuide() {
        mGuideLT = ((BitmapDrawable) getResources().getDrawable(R.drawable.before_top_left)).getBitmap();
        mGuideLB = ((BitmapDrawable) getResources().getDrawable(R.drawable.before_bottom_left)).getBitmap();
        mGuideRT = ((BitmapDrawable) getResources().getDrawable(R.drawable.before_top_right)).getBitmap();
        mGuideRB = ((BitmapDrawable) getResources().getDrawable(R.drawable.before_bottom_right)).getBitmap();
    }

    private void setAlertGuide() {
        mGuideLT = ((BitmapDrawable) getResources().getDrawable(R.drawable.fail_top_left)).getBitmap();
        mGuideLB = ((BitmapDrawable) getResources().getDrawable(R.drawable.fail_bottom_left)).getBitmap();
        mGuideRT = ((BitmapDrawable) getResources().getDrawable(R.drawable.fail_top_right)).getBitmap();
        mGuideRB = ((BitmapDrawable) getResources().getDrawable(R.drawable.fail_bottom_right)).getBitmap();
    }

    private void setOkGuide() {
        mGuideLT = ((BitmapDrawable) getResources().getDrawable(R.drawable.success_top_left)).getBitmap();
        mGuideLB = ((BitmapDrawable) getResources().getDrawable(R.drawable.success_bottom_left)).getBitmap();
        mGuideRT = ((BitmapDrawable) getResources().getDrawable(R.drawable.success_top_right)).getBitmap();
        mGuideRB = ((BitmapDrawable) getResources().getDrawable(R.drawable.success_bottom_right)).getBitmap();
    }

    /**
     * Changes only the text and requests no redraw, so it shows on the next invalidation.
     */
    public void setManualCaptureGuide() {
        mGuideString = getResources().getString(R.string.str_taking_guide_info);
    }

}
