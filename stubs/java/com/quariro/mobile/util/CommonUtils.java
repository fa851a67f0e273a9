// Stand-in for the ID-card reader SDK's CommonUtils (not served by any registry).
// Only what the app calls: log, bitmapToByteArray, setValidationCheckLevel.
package com.quariro.mobile.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class CommonUtils {

    private static final String TAG = "CommonUtils";

    private static int sValidationCheckLevel;

    /** level is a log level letter: "e", "w", "i", anything else logs at debug. */
    public static void log(String level, String msg) {
        int priority = "e".equals(level) ? Log.ERROR
                : "w".equals(level) ? Log.WARN
                : "i".equals(level) ? Log.INFO
                : Log.DEBUG;
        Log.println(priority, TAG, msg);
    }

    /** The bitmap as PNG bytes. */
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static void setValidationCheckLevel(int level) {
        sValidationCheckLevel = level;
    }
}
