/*
 * Stand-in for AndEngine's Engine: no OpenGL and no sound output. While it runs, it ticks on the
 * main looper at its FPS, and touches on the render view reach its scene through the camera.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Engine implements View.OnTouchListener, Runnable {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final ZoomCamera mCamera;
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final int mFramesPerSecond;
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;

    public Engine(EngineOptions pEngineOptions) {
        // AndEngine's Engine ticks on its own update thread with no frame cap; this one ticks 60
        // times a second on the main looper.
        this(pEngineOptions, 60);
    }

    protected Engine(EngineOptions pEngineOptions, int pFramesPerSecond) {
        mCamera = pEngineOptions.getCamera();
        mFramesPerSecond = pFramesPerSecond;
    }

    public synchronized void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(this, 1000 / mFramesPerSecond);
        }
    }

    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        final long now = SystemClock.uptimeMillis();
        onUpdate((now - mLastTick) / 1000f);
        mLastTick = now;
        if (mRunning) mHandler.postDelayed(this, 1000 / mFramesPerSecond);
    }

    protected void onUpdate(float pSecondsElapsed) {
        final List<Runnable> runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = new ArrayList<>(mUpdateThreadRunnables);
            mUpdateThreadRunnables.clear();
        }
        for (Runnable runnable : runnables) runnable.run();
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) handler.onUpdate(pSecondsElapsed);
        if (mScene != null) mScene.onUpdate(pSecondsElapsed);
    }

    /**
     * AndEngine runs the task on its update thread; here it runs at the start of the next tick, on
     * the main looper.
     */
    public void runOnUpdateThread(Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    @Override
    public boolean onTouch(View pView, MotionEvent pEvent) {
        if (!mRunning || mScene == null) return false;
        final int index = pEvent.getActionIndex();
        final int action;
        switch (pEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: action = TouchEvent.ACTION_DOWN; break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: action = TouchEvent.ACTION_UP; break;
            case MotionEvent.ACTION_MOVE: action = TouchEvent.ACTION_MOVE; break;
            default: action = TouchEvent.ACTION_CANCEL;
        }
        // Surface pixels become scene coordinates through the camera's zoom and centre.
        final float x = mCamera.getXMin() + pEvent.getX(index) / pView.getWidth() * mCamera.getWidth();
        final float y = mCamera.getYMin() + pEvent.getY(index) / pView.getHeight() * mCamera.getHeight();
        return mScene.onSceneTouchEvent(new TouchEvent(x, y, action, pEvent.getPointerId(index)));
    }

    public ZoomCamera getCamera() {
        return mCamera;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }
}
