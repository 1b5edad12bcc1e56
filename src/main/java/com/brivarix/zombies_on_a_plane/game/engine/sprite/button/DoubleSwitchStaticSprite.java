/*
 * Push button that shows tile 1 while held and fires onButtonPress when a press is released inside
 * its bounds; dragging off before release cancels the press.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Push button of two frames: frame 1 while pressed, and onButtonPress when a press is released on
 * the button.
 */
public class DoubleSwitchStaticSprite extends TiledSprite {

    private boolean isPressed;

    public DoubleSwitchStaticSprite(float x, float y, TiledTextureRegion textureRegion) {
        super(x, y, textureRegion, ZombieActivity.vertexBufferObjectManager);
    }

    protected void onButtonPress() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Computed before isPressed is updated, since an up resets it to false; down, move, then
        // up inside gives one press, and an up outside gives none.
        boolean isReleased = isPressed && pSceneTouchEvent.isActionUp() && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        if (!pSceneTouchEvent.isActionMove()) isPressed = pSceneTouchEvent.isActionDown();
        setCurrentTileIndex(isPressed ? 1 : 0);
        if (isReleased) onButtonPress();
        return true;
    }
}
