/*
 * Main menu screen with a decorative line and two buttons, play and reset, which fades in as a
 * whole. onLoad builds the sprites, the buttons and the fade modifier. startAnimate then registers
 * that modifier on the scene, so it must only be called after onLoad has run. Button presses and
 * the end of the fade are passed to the empty protected hooks onPlayButtonPress,
 * onResetButtonPress and onAnimateEnd, which a subclass overrides to react.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuInterface extends VisibleMonitoringScene {

    private DoubleSwitchStaticSprite buttonPlay;
    private DoubleSwitchStaticSprite buttonReset;

    private Sprite spLine;

    private AlphaModifier alphaModifier;

    /**
     * Length of the fade-in in seconds; the alpha goes from 0 to 1 over 1.2 s.
     */
    private final float ANIMATION_INTERFACE_TIME = 1.2f;

    public MenuInterface() {
        // With binding on, a touch that goes down on a button, or moves onto it, keeps being
        // delivered to that button even if the finger slides off, so the press and the release
        // reach the same button.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    public void startAnimate() {
        registerEntityModifier(alphaModifier);
    }

    /**
     * Called once the fade-in modifier finishes; it is empty here, so nothing happens at the end
     * of the fade unless a subclass overrides it.
     */
    protected void onAnimateEnd() {
    }

    protected void onPlayButtonPress() {
    }

    protected void onResetButtonPress() {
    }

    @Override
    protected void onLoad() {
        spLine = new Sprite(0f, 380f,
                MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.LINE_ID));

        attachChild(spLine);

        /* Buttons */
        ITextureRegion trPlay = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.PLAY_TILED_ID);
        TiledTextureRegion textureRegionPlay;
        // Cuts the play region out of the shared menu texture as a grid of 1 column by 2 rows,
        // giving two frames stacked vertically for the button's two states; the float texture
        // coordinates are truncated to int.
        textureRegionPlay = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                (int)trPlay.getTextureX(), (int)trPlay.getTextureY(),
                (int)trPlay.getWidth(), (int)trPlay.getHeight(), 1, 2, false);

        buttonPlay = new DoubleSwitchStaticSprite(282f, 217f,
                textureRegionPlay) {

            @Override
            protected void onButtonPress() {
                // The hook runs before super, so the subclass reacts before the base button
                // handling.
                onPlayButtonPress();
                super.onButtonPress();
            }

        };

        ITextureRegion trReset = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RESET_TILED_ID);
        TiledTextureRegion textureRegionReset;
        textureRegionReset = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                (int)trReset.getTextureX(), (int)trReset.getTextureY(),
                (int)trReset.getWidth(), (int)trReset.getHeight(), 1, 2, false);

        buttonReset = new DoubleSwitchStaticSprite(213f, 287f,
                textureRegionReset) {

            @Override
            protected void onButtonPress() {
                onResetButtonPress();
                super.onButtonPress();
            }

        };

        /* Modifiers */
        alphaModifier = new AlphaModifier(ANIMATION_INTERFACE_TIME, 0f, 1f) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                // The hook runs before super once the 1.2 s fade has completed; the modifier was
                // registered on the scene entity itself, not on a single sprite.
                onAnimateEnd();
                super.onModifierFinished(pItem);
            }
        };

        attachChild(buttonPlay);
        attachChild(buttonReset);

        // Only the two buttons receive touches; the line sprite is attached but not registered.
        registerTouchArea(buttonPlay);
        registerTouchArea(buttonReset);
    }

    @Override
    protected void onUnload() {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

}
