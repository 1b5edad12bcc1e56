/*
 * Two-state toggle drawn from a two-tile region: the tile index mirrors isSwitchOn, and only an
 * action-down flips it, then fires the hook for the new state.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite.button;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Switch of two frames, frame 0 on and frame 1 off. A press turns it over and calls onActionOn or
 * onActionOff; setSwitchOn and setSwitchOff only set the state.
 */
public class DoubleSwitchSprite extends TiledSprite {

    /**
     * Starts on, matching tile 0.
     */
    private boolean isSwitchOn = true;

    public DoubleSwitchSprite(float x, float y, TiledTextureRegion textureRegion) {
        super(x, y, textureRegion, ZombieActivity.vertexBufferObjectManager);
    }

    public void setSwitchOn() {
        isSwitchOn = true;
        setCurrentTileIndex(0);
    }

    public void setSwitchOff() {
        isSwitchOn = false;
        setCurrentTileIndex(1);
    }

    protected void onActionOn() {
    }

    protected void onActionOff() {
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Moves and ups are ignored, so one press toggles exactly once; for example on, then a
        // down, gives off and runs onActionOff.
        if (pSceneTouchEvent.isActionDown()) {
            if (isSwitchOn) {
                setSwitchOff();
                onActionOff();
            } else {
                setSwitchOn();
                onActionOn();
            }
        }
        // Every event is reported as handled, moves and ups included.
        return true;
    }
}
