// Stand-in for the ID-card reader SDK's camera overlay view (not served by any registry).
// Only what the app uses: the constructors, the guide rectangle mGuideRect (a centred card-shaped
// box, recomputed when the size changes), onDrawOverlayView(Canvas) called from onDraw, and the
// found-edge listener (which the stand-in engine never calls: it never runs).
package com.quariro.mobile.view.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class CameraOverlayView extends View {

    /** Height-to-width ratio of the guide box (an ID card). */
    private static final float CARD_RATIO = 0.63f;

    public interface FoundEdgeCallbackListener {
        void callback(boolean result, Point[] points);
    }

    protected Rect mGuideRect = new Rect();
    protected FoundEdgeCallbackListener mFoundEdgeCallbackListener;

    private final Paint mGuidePaint = new Paint();

    public CameraOverlayView(Context context) {
        super(context);
        init();
    }

    public CameraOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mGuidePaint.setStyle(Paint.Style.STROKE);
        mGuidePaint.setStrokeWidth(4);
        mGuidePaint.setColor(Color.WHITE);
    }

    public void setFoundEdgeCallbackListener(FoundEdgeCallbackListener listener) {
        mFoundEdgeCallbackListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The widest card-shaped box that leaves a tenth of the view free on each side.
        int guideWidth = w * 4 / 5;
        int guideHeight = (int) (guideWidth * CARD_RATIO);
        if (guideHeight > h * 4 / 5) {
            guideHeight = h * 4 / 5;
            guideWidth = (int) (guideHeight / CARD_RATIO);
        }
        int left = (w - guideWidth) / 2;
        int top = (h - guideHeight) / 2;
        mGuideRect = new Rect(left, top, left + guideWidth, top + guideHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawOverlayView(canvas);
    }

    /** Draws the guide box; subclasses draw their own overlay instead. */
    protected void onDrawOverlayView(Canvas canvas) {
        canvas.drawRect(mGuideRect, mGuidePaint);
    }
}
