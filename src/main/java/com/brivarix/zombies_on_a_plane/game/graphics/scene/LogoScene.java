/*
 * Splash scene built entirely in its constructor. It loads the logo pack itself, centres the logo
 * on the camera, and runs a three-second alpha sequence. The end of that sequence calls
 * onLogoCompleteShow, which subclasses override to move on.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene;

import android.util.Log;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The first scene: the logo fades in, stays, fades out, then onLogoCompleteShow is called.
 */
public class LogoScene extends Scene {

    private static final float ANIMATION_TIME = 1f;

    public LogoScene() {
        // Takes region 0 of logo.xml, a pack loaded apart from MainStateTexturePacker.load.
        final ITextureRegion trLogo = MainStateTexturePacker.loadTexturePack(ZombieActivity.mainActivity.getAssets(), "logo.xml")
                .getTexturePackTextureRegionLibrary().get(0);
        // Centred on the camera: with an 800 by 480 camera and a 400 by 200 logo, the logo sits at
        // (200, 140).
        final Sprite spLogo = new Sprite((Data.CAMERA.CAMERA_WIDTH - trLogo.getWidth()) / 2,
                (Data.CAMERA.CAMERA_HEIGHT - trLogo.getHeight()) / 2, trLogo);
        // Starting transparent keeps the logo from showing at full alpha before the first fade
        // step.
        spLogo.setAlpha(0);
        attachChild(spLogo);

        spLogo.registerEntityModifier(new SequenceEntityModifier(
                new AlphaModifier(ANIMATION_TIME, 0, 1),
                new AlphaModifier(ANIMATION_TIME, 1, 1),
                new AlphaModifier(ANIMATION_TIME, 1, 0)) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                // The hook runs before super, once the fade-out finishes.
                onLogoCompleteShow();
                super.onModifierFinished(pItem);
            }
        });
        Log.d("Scene", "show LogoScene");
    }

    protected void onLogoCompleteShow() {
        Log.d("Scene", "logo complete");
    }
}
