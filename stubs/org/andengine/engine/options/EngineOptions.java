/* Stand-in for AndEngine's EngineOptions: it keeps the camera and the options that are set. */
package org.andengine.engine.options;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {

    private final ZoomCamera mCamera;
    private final TouchOptions mTouchOptions = new TouchOptions();
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final RenderOptions mRenderOptions = new RenderOptions();

    /**
     * This stub ignores the fullscreen flag, the screen orientation and the resolution policy;
     * AndEngine's EngineOptions keeps them and returns them from its getters.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, FillResolutionPolicy pResolutionPolicy, ZoomCamera pCamera) {
        mCamera = pCamera;
    }

    public ZoomCamera getCamera() {
        return mCamera;
    }

    public TouchOptions getTouchOptions() {
        return mTouchOptions;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public RenderOptions getRenderOptions() {
        return mRenderOptions;
    }

    public static class TouchOptions {
        public boolean needsMultiTouch;

        public void setNeedsMultiTouch(boolean pNeedsMultiTouch) {
            needsMultiTouch = pNeedsMultiTouch;
        }
    }

    public static class AudioOptions {
        public boolean needsSound;
        public boolean needsMusic;

        public void setNeedsSound(boolean pNeedsSound) {
            needsSound = pNeedsSound;
        }

        public void setNeedsMusic(boolean pNeedsMusic) {
            needsMusic = pNeedsMusic;
        }
    }

    public static class RenderOptions {
        public boolean dithering;

        public void setDithering(boolean pDithering) {
            dithering = pDithering;
        }
    }
}
