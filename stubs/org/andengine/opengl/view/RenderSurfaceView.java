/*
 * Stand-in for AndEngine's RenderSurfaceView: a real GLSurfaceView whose renderer draws nothing;
 * its touches go to the engine.
 */
package org.andengine.opengl.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RenderSurfaceView extends GLSurfaceView {

    public RenderSurfaceView(Context pContext) {
        super(pContext);
    }

    /**
     * pRendererListener is ignored, so its surface callbacks never run, unlike AndEngine, which
     * calls them.
     */
    public void setRenderer(Engine pEngine, BaseGameActivity pRendererListener) {
        setOnTouchListener(pEngine);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 pGL, EGLConfig pConfig) {
            }

            @Override
            public void onSurfaceChanged(GL10 pGL, int pWidth, int pHeight) {
            }

            @Override
            public void onDrawFrame(GL10 pGL) {
            }
        });
    }
}
