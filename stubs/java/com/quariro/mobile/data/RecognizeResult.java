// Stand-in for the ID-card reader SDK's shared recognition result (not served by any registry).
// Only what the app calls. The stand-in engine never produces a recognition, so the result
// stays empty: return value 0, type 0, no result image.
package com.quariro.mobile.data;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RecognizeResult {

    private static RecognizeResult sInstance;

    private IDCardRecognizeResult mIDCardRecognizeResult = new IDCardRecognizeResult();
    private int mRetValue;
    private int mRecogType;
    private boolean mEnableNextShot;
    private byte[] mOrigin;

    public static synchronized RecognizeResult getInstance() {
        if (sInstance == null)
            sInstance = new RecognizeResult();
        return sInstance;
    }

    public IDCardRecognizeResult getIDCardRecognizeResult() {
        return mIDCardRecognizeResult;
    }

    public int getRetValue() {
        return mRetValue;
    }

    public int getRecogType() {
        return mRecogType;
    }

    /** No recognition ever ran, so there is no result image. */
    public Bitmap getRecogResultImage(boolean masking) {
        return null;
    }

    public void clean() {
        mIDCardRecognizeResult = new IDCardRecognizeResult();
        mRetValue = 0;
        mRecogType = 0;
        mOrigin = null;
    }

    public void setEnableNextShot(boolean enable) {
        mEnableNextShot = enable;
    }

    /** Keeps the bytes of the original picture for the recognition that follows. */
    public void storeOrigin(Context context, InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            int n;
            while ((n = in.read(buf)) != -1)
                out.write(buf, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mOrigin = out.toByteArray();
    }
}
