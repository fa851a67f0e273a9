/*
 * Java binding to a native recognition library. The static block loads two shared libraries when
 * the class initialises, before any native method can run. Native calls take a raw camera frame as
 * bytes with width, height and format, plus rectangles or points. Results go into a
 * caller-supplied result object, and each call returns an int status that callers compare with the
 * constants at the bottom.
 */
package com.quariro.izmobilereader;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.quariro.mobile.util.CommonUtils;

import java.io.Serializable;
import java.util.Vector;

public class IZMobileReaderJNI extends IZMobileReaderCommon implements Serializable {
    private static final String TAG = IZMobileReaderJNI.class.getSimpleName();

    public static final String DEFAULT_LIB_PATH = "/data/data/com.quariro.izmobilereader.test/lib";

    static {
        try {
            Log.d(TAG, "static 1...");
            System.loadLibrary("ml_initializer");
            System.loadLibrary("IZMobileReader-jni");
            Log.d(TAG, "static end...");
        } catch (Exception e) {
            CommonUtils.log("e", "error 1");
        }
    }

    private long mNativeReader;
    private long mNativeCallback;

    /**
     * Each instance method returns an int status: MR_SUCCESS on success, otherwise one of the ERR_
     * codes below.
     */
    public native int init(Context context);

    public native int release();

    public native int setLanguageCode(int country, int code);

    public native int setCountry(int code);

    public native int setConfigurations(int id, int count, String opts);

    public native int setBizRegiDb(String path);

    public native int setDomain(int type, Vector<String> category, Vector<String> name);

    public native int setSecurityLevel(int type, int engineId, Object param);

    public native int recognize(int cameraId, byte[] image, int width, int height, int format, Rect cropBox,
                                int targetEdge, IZMobileReaderResult result);

    public native int recognizeEx(int cameraId, byte[] image, int width, int height, int format, Rect clipRect,
                                  Rect transRect, Rect cropRect, int planes, IZMobileReaderResult result);

    public native int recognizeField(int cameraId, byte[] image, int width, int height, int format, int direction,
                                     Rect region, int type, IZMobileReaderResult result);

    public native int imageBeautify(int cameraId, byte[] image, int width, int height, int format,
                                    IZMobileReaderResult result);

    public native int imageBeautifyEX(int cameraId, byte[] image, int width, int height, int format,
                                      IZMobileReaderResult result);

    /**
     * Being static, it can be called without an instance, and that call still triggers the library
     * loading above.
     */
    public native static String version();

    public native int setReplaceChar(char newChar);

    public native int analyzeOcrSuitability(int cameraId, byte[] image, int width, int height, int format);

    /**
     * Two overloads: this one takes corner points, the next a source rect plus top and bottom
     * rects. Both write into an IZMobileReaderResultRgb.
     */
    public native int transformPerspective(int cameraId, byte[] image, int width, int height, int format,
                                           Point[] corners, IZMobileReaderResultRgb result);

    public native int transformPerspective(int cameraId, byte[] image, int width, int height, int format, Rect srcRect,
                                           Rect top, Rect bottom, IZMobileReaderResultRgb result);

    /**
     * The caller supplies the Point array along with the guide, inner and outer rects.
     */
    public native int findEdgePoints(int cameraId, byte[] image, int width, int height, int format,
                                     Rect guideRect, Rect innerRect, Rect outerRect, Point[] points);

    // Error
    public static final int MR_SUCCESS = 0;
    /**
     * As a Java int this literal is negative (-2130509824), so every code built from it is below
     * zero while success is zero.
     */
    public static final int MR_FAIL = 0x81030000;

    /**
     * Offsets are declared out of numeric order, but all codes are distinct: 1 to 20 and 31 to 44,
     * with 21 to 30 unused.
     */
    public static final int ERR_MR_FAIL_INIT = MR_FAIL + 1;
    public static final int ERR_MR_CAN_NOT_CREATE_RECOG_BIZ_REGI = MR_FAIL + 17;
    public static final int ERR_MR_FAIL_RECOG_BIZ_REGI = MR_FAIL + 16;
    public static final int ERR_MR_FAIL_RECOG_CAR_REGI = MR_FAIL + 15;
    public static final int ERR_MR_FAIL_RECOG_BIZCARD = MR_FAIL + 14;
    public static final int ERR_MR_FAIL_RECOG_SSD = MR_FAIL + 13;
    public static final int ERR_MR_FAIL_SETDOMAIN = MR_FAIL + 12;
    public static final int ERR_MR_INVALID_DOMAIN = MR_FAIL + 11;

    public static final int ERR_MR_PACKAGE_LOCK = MR_FAIL + 10;
    public static final int ERR_MR_TIME_LOCK = MR_FAIL + 9;
    public static final int ERR_MR_ASYNC_FAIL = MR_FAIL + 6;
    public static final int ERR_MR_ASYNC_BUSY = MR_FAIL + 5;
    public static final int ERR_MR_CAN_NOT_LOAD_SO = MR_FAIL + 8;
    public static final int ERR_MR_NOT_SUPPORTED_YET = MR_FAIL + 4;
    public static final int ERR_MR_INVALID_PARAMS = MR_FAIL + 3;
    public static final int ERR_MR_NO_CALLBACK_FUNCTION = MR_FAIL + 7;
    public static final int ERR_MR_NOT_INITIALIED_YET = MR_FAIL + 2;

    public static final int ERR_MR_FAIL_EXTRACT_TEXT_REGION = MR_FAIL + 31;
    public static final int ERR_MR_FAIL_EXTRACT_EDGE_BOUNDARY = MR_FAIL + 33;
    public static final int ERR_MR_FAIL_SET_EDGE_BOUNDARY = MR_FAIL + 32;
    public static final int ERR_MR_FAIL_POSTPROCESS = MR_FAIL + 38;
    public static final int ERR_MR_NOT_ENOUGH_MEMORY = MR_FAIL + 39;
    public static final int ERR_MR_FAIL_CALCULATE_TRANSFORM_SIZE = MR_FAIL + 34;
    public static final int ERR_MR_FAIL_PERSPECTIVE_TRANSFORM = MR_FAIL + 35;
    public static final int ERR_MR_FAIL_RECOG_SETTING = MR_FAIL + 40;
    public static final int ERR_MR_FAIL_ANALYZE_TABLE = MR_FAIL + 36;
    /**
     * These hex literals share the MR_FAIL base, e.g. 0x81030029 is MR_FAIL + 41 and 0x81030012 is
     * MR_FAIL + 18.
     */
    public static final int ERR_MR_FAIL_SET_IMAGE_IN_IDRECOG = 0x81030029;
    public static final int ERR_MR_FAIL_SET_IMAGE_IN_PASSPORT = 0x8103002A;
    public static final int ERR_MR_FAIL_SET_IMAGE_IN_ETC_ID_RECOG = 0x8103002B;
    public static final int ERR_MR_FAIL_SET_IMAGE_IN_CREDIT_CARD = 0x8103002C;
    public static final int ERR_MR_FAIL_SET_IMAGE_IN_CARREG = 0x81030025;
    public static final int ERR_MR_FAIL_RECOG_CREDIT_CARD = 0x81030014;
    public static final int ERR_MR_FAIL_RECOG_ETC_ID = 0x81030013;
    public static final int ERR_MR_FAIL_RECOG_PASSPORT = 0x81030012;
}
