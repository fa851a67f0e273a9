// Stand-in for the ID-card reader SDK's settings singleton (not served by any registry).
// Only the settings the app writes or reads; the stand-in engine does not act on them.
package com.quariro.mobile.data;

public class MIDReaderProfile {

    public static final int ENC_MODE_AES256 = 1;

    private static MIDReaderProfile sInstance;

    public boolean DEBUGABLE;
    public boolean SAVE_IMAGE;
    public boolean NEED_ENC_IMAGE_DATA;
    public boolean NEED_ENC_TEXT_DATA;
    public boolean SET_USE_MANUAL_CROP;
    public boolean SET_USER_SCREEN_PORTRAIT;
    public boolean NO_RRN;
    public boolean SAVE_IMAGE_MODE;
    public boolean CHECK_VALIDATION;
    public boolean FIND_EDGE_ON_PREVIEW;
    public String ENC_FILE_NAME;
    public int ENCRYPT_MODE_TYPE;
    public int PASS_FRAMES_PER_USE;
    public int OCR_SUITABLE_SENSITIVITY;
    public int ISGRAY_CHECK_PIXEL_SPACING;
    public int ISGRAY_DETERMINE_RATIO;

    public static synchronized MIDReaderProfile getInstance() {
        if (sInstance == null)
            sInstance = new MIDReaderProfile();
        return sInstance;
    }
}
