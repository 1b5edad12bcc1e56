/* Stand-in for AndEngine's Sound: no sound output, a play is logged with the volume it has. */
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {

    private final SoundManager mSoundManager;
    private final String mAssetPath;

    Sound(SoundManager pSoundManager, String pAssetPath) {
        mSoundManager = pSoundManager;
        mAssetPath = pAssetPath;
    }

    public void play() {
        Log.d("AndEngine", "Sound " + mAssetPath + " played at volume " + mSoundManager.getMasterVolume());
    }
}
