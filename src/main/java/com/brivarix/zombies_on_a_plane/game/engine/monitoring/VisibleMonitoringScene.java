/*
 * Base for the game's scenes, tying whether a scene shows to whether it is drawn and updated. show
 * and hide flip visibility, update skipping and the isShow flag together, then call their hook.
 * Loading is separate from showing: load and unload only call the subclass hooks.
 */
package com.brivarix.zombies_on_a_plane.game.engine.monitoring;

import android.util.Log;
import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;

/**
 * A scene that knows whether it shows. It starts hidden; while hidden it is neither drawn nor
 * updated. Subclasses build their content in onLoad and react to show and hide in the hooks.
 */
public abstract class VisibleMonitoringScene extends Scene {

    private boolean isShow;

    public VisibleMonitoringScene() {
        setVisible(false);
        setIgnoreUpdate(true);
    }

    public void show() {
        isShow = true;
        setVisible(true);
        setIgnoreUpdate(false);
        // Anonymous subclasses have no simple name of their own, so the loop climbs to the first
        // named superclass; an anonymous LevelSelectScene is logged as LevelSelectScene.
        Class<?> type = getClass();
        while (type.isAnonymousClass()) type = type.getSuperclass();
        Log.d("Scene", "show " + type.getSimpleName());
        // Runs after the state change, so onShow already sees isShow() as true.
        onShow();
    }

    public void hide() {
        isShow = false;
        setVisible(false);
        setIgnoreUpdate(true);
        onHide();
    }

    public boolean isShow() {
        return isShow;
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    public void load() {
        onLoad();
    }

    public void unload() {
        onUnload();
    }

    protected abstract void onLoad();

    protected abstract void onUnload();

    public abstract void onKeyDown(int keyCode, KeyEvent event);
}
