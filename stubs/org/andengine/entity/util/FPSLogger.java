/* Stand-in for AndEngine's FPSLogger: logs the frames per second of the engine's ticks every 5 s. */
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

import java.util.Locale;

public class FPSLogger implements IUpdateHandler {

    private float mSecondsElapsed;
    private int mFrames;

    @Override
    public void onUpdate(float pSecondsElapsed) {
        mFrames++;
        mSecondsElapsed += pSecondsElapsed;
        if (mSecondsElapsed >= 5) {
            Log.d("AndEngine", String.format(Locale.US, "FPS: %.2f", mFrames / mSecondsElapsed));
            mFrames = 0;
            mSecondsElapsed = 0;
        }
    }
}
