// Stand-in for the ID-card reader SDK's crop view (not served by any registry).
// Only what the app uses: the constructors, setCardPointType, setCropDotImage and
// setCropLineColor. It draws a crop box inset from its edges: the line in the given colour and
// width, and the first dot image at each corner.
package com.quariro.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class CardPointView extends View {

    private String mCardPointType;
    private Drawable mDot;
    private final Paint mLinePaint = new Paint();

    public CardPointView(Context context) {
        super(context);
        init();
    }

    public CardPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(2);
    }

    /** The caller names the card's point set ("card_point_port_id", ...); kept as given. */
    public void setCardPointType(String type) {
        mCardPointType = type;
    }

    /** Two dot images; the first is drawn at each corner (the app passes the same image twice). */
    public void setCropDotImage(int dotImageId, int secondDotImageId) {
        mDot = getResources().getDrawable(dotImageId);
        invalidate();
    }

    /**
     * The line's colour as alpha, red, green, blue and its width. The first argument (the app
     * passes 1) is kept out of the drawing.
     */
    public void setCropLineColor(int lineType, int alpha, int red, int green, int blue, float width) {
        mLinePaint.setColor(Color.argb(alpha, red, green, blue));
        mLinePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float[] xs = {w / 10f, w * 9 / 10f, w * 9 / 10f, w / 10f};
        float[] ys = {h / 10f, h / 10f, h * 9 / 10f, h * 9 / 10f};
        for (int i = 0; i < 4; i++)
            canvas.drawLine(xs[i], ys[i], xs[(i + 1) % 4], ys[(i + 1) % 4], mLinePaint);
        if (mDot != null) {
            int dw = mDot.getIntrinsicWidth() > 0 ? mDot.getIntrinsicWidth() : 24;
            int dh = mDot.getIntrinsicHeight() > 0 ? mDot.getIntrinsicHeight() : 24;
            for (int i = 0; i < 4; i++) {
                int x = (int) xs[i];
                int y = (int) ys[i];
                mDot.setBounds(x - dw / 2, y - dh / 2, x + dw / 2, y + dh / 2);
                mDot.draw(canvas);
            }
        }
    }
}
