/*
 * Robolectric test driver that launches the app's launcher activity and moves game time forward by
 * advancing the paused main looper in 50 ms steps. Touches are Android MotionEvents, mapped from
 * scene coordinates through the camera and dispatched to the render view. Keys go straight to the
 * activity's onKeyDown, and private scene state is read by reflection.
 */
package com.brivarix.zombies_on_a_plane;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brivarix.zombies_on_a_plane.game.graphics.scene.DebugInfo;

import org.andengine.engine.camera.ZoomCamera;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Drives the game as a user would: it starts it, lets game time pass, touches the screen and presses keys. */
public class GameDriver {

    public final ActivityController<? extends ZombieAdsActivity> controller;
    public final ZombieAdsActivity activity;

    /** Starts the manifest's launcher activity and waits until the menu shows and takes touches. */
    public GameDriver() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            // The launcher must be a ZombieAdsActivity subclass, or asSubclass throws
            // ClassCastException; setup takes the activity through to resumed.
            controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(ZombieAdsActivity.class), launch).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        activity = controller.get();
        // A real-time limit, since the loading thread runs on the wall clock, not on the looper's
        // clock.
        long deadline = System.currentTimeMillis() + 30000;
        // The game state loads on a real background thread while the logo shows.
        while (!(activity.getEngine().getScene() instanceof DebugInfo)) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("the menu never showed");
            // Each pass advances the looper 50 ms, then sleeps 5 ms of real time so the background
            // load can progress.
            run(0.05f);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Ten more seconds let the menu's opening transitions finish before a test touches it.
        run(10);
    }

    /** Lets pSeconds of game time pass. */
    public void run(float pSeconds) {
        // Rounds to whole 50 ms steps: 0.1 gives 2 steps and 0.02 gives 0.
        for (int i = 0; i < Math.round(pSeconds * 20); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A tap (down then up) at a point of the scene, touched where the camera shows it on the screen. */
    public void tap(float pX, float pY) {
        swipe(pX, pX, pY);
    }

    public void swipe(float pFromX, float pToX, float pY) {
        View view = ReflectionHelpers.getField(activity, "mRenderSurfaceView");
        ZoomCamera camera = activity.getEngine().getCamera();
        // One scale, taken from the widths, serves both axes; a 1600-pixel view over an 800-wide
        // camera doubles every coordinate, so scene point (100, 50) is touched at (200, 100) when
        // the camera starts at 0.
        float scale = view.getWidth() / camera.getWidth();
        float y = (pY - camera.getYMin()) * scale;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (pFromX - camera.getXMin()) * scale, y, 0));
        // Down and up share one timestamp with no move between them, so the scene reads up x minus
        // down x as the swipe distance.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, (pToX - camera.getXMin()) * scale, y, 0));
        run(0.1f);
    }

    public void back() {
        // Calls onKeyDown directly, skipping the view's key dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(0.1f);
    }

    /** A private field of a scene, read as the test's view of what shows. */
    public static <T> T field(Object pObject, String pName) {
        return ReflectionHelpers.getField(pObject, pName);
    }
}
