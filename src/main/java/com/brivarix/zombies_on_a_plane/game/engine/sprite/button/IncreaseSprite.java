/*
 * Sprite button that scales to 1.2 while held and calls onButtonPress when the press ends inside
 * it.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A button that grows while pressed: onButtonPress when a press is released on it.
 */
public class IncreaseSprite extends Sprite {

    private static final float PRESSED_SCALE = 1.2f;

    private boolean isPressed;

    public IncreaseSprite(float x, float y, ITextureRegion textureRegion) {
        super(x, y, textureRegion);
    }

    protected void onButtonPress() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean isReleased = isPressed && pSceneTouchEvent.isActionUp() && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        if (!pSceneTouchEvent.isActionMove()) isPressed = pSceneTouchEvent.isActionDown();
        // A 64-pixel-wide icon draws 76.8 pixels wide while held, and goes back to scale 1 on any
        // up.
        setScale(isPressed ? PRESSED_SCALE : 1);
        if (isReleased) onButtonPress();
        return true;
    }
}
