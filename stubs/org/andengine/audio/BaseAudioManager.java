/* Stand-in for AndEngine's BaseAudioManager: the master volume. */
package org.andengine.audio;

public class BaseAudioManager {

    private float mMasterVolume = 1;

    public float getMasterVolume() {
        return mMasterVolume;
    }

    /**
     * Only stored here; AndEngine also applies it to each managed audio entity.
     */
    public void setMasterVolume(float pMasterVolume) {
        mMasterVolume = pMasterVolume;
    }
}
