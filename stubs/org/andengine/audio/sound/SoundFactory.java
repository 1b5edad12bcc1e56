/* Stand-in for AndEngine's SoundFactory: a sound from an asset file, which must exist. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        // The path is used as given; AndEngine prefixes its asset base path.
        pContext.getAssets().open(pAssetPath).close();
        return new Sound(pSoundManager, pAssetPath);
    }
}
