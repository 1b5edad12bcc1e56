/*
 * Stand-in for AndEngine's Scene with its touch rules: a child scene gets touches first, touch
 * areas are hit-tested in scene coordinates, and with binding a touch area that took a down (or
 * a move) keeps the pointer's later events until it goes up.
 */
package org.andengine.entity.scene;

import android.util.SparseArray;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {

    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private final SparseArray<ITouchArea> mTouchAreaBindings = new SparseArray<>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private boolean mTouchAreaBindingOnActionMoveEnabled;
    private Scene mChildScene;

    public void setChildScene(Scene pChildScene) {
        mChildScene = pChildScene;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionMoveEnabled = pEnabled;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (mChildScene != null) mChildScene.onUpdate(pSecondsElapsed);
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        final int pointer = pSceneTouchEvent.getPointerID();
        if (!pSceneTouchEvent.isActionDown()) {
            final ITouchArea bound = mTouchAreaBindings.get(pointer);
            if (bound != null) {
                if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) mTouchAreaBindings.remove(pointer);
                if (onAreaTouchEvent(pSceneTouchEvent, bound)) return true;
            }
        }
        if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) return true;
        // This stub hit-tests the touch areas in the order they were registered, whereas
        // AndEngine's Scene by default tries the last registered area first.
        for (ITouchArea touchArea : new ArrayList<>(mTouchAreas)) {
            if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
                if ((mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown())
                        || (mTouchAreaBindingOnActionMoveEnabled && pSceneTouchEvent.isActionMove())) {
                    mTouchAreaBindings.put(pointer, touchArea);
                }
                return true;
            }
        }
        // This stub has no scene touch listener to fall back to, whereas AndEngine's Scene passes
        // an unhandled event to its scene touch listener when one is set.
        return false;
    }

    private boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
        final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
