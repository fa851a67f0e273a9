// Stand-in for the ID-card reader SDK's BeepSoundPool (not served by any registry).
// Only what the app calls; the beep is a system tone.
package com.quariro.mobile.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

public class BeepSoundPool {

    private static BeepSoundPool sInstance;

    private ToneGenerator mToneGenerator;

    public static synchronized BeepSoundPool getInstance() {
        if (sInstance == null)
            sInstance = new BeepSoundPool();
        return sInstance;
    }

    public void createSoundPool(Context context) {
        if (mToneGenerator == null)
            mToneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
    }

    public void playBeepSound() {
        if (mToneGenerator != null)
            mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }
}
