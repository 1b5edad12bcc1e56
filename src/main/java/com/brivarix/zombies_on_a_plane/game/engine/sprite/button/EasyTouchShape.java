/*
 * Invisible rectangle used as a hit area, with the same press-and-release logic as the sprite
 * buttons but no visual change.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;

/**
 * An invisible touch rectangle: onButtonPress when a press is released on it.
 */
public class EasyTouchShape extends Rectangle {

    private boolean isPressed;

    public EasyTouchShape(float x, float y, float width, float height) {
        super(x, y, width, height, ZombieActivity.vertexBufferObjectManager);
        setVisible(false);
    }

    protected void onButtonPress() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean isReleased = isPressed && pSceneTouchEvent.isActionUp() && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        // Moves keep the pressed state, so a finger that slides within the area and then lifts
        // still counts as a press.
        if (!pSceneTouchEvent.isActionMove()) isPressed = pSceneTouchEvent.isActionDown();
        if (isReleased) onButtonPress();
        return true;
    }
}
