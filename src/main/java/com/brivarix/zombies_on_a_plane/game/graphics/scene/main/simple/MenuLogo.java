/*
 * Logo screen whose light overlay pulses twice, after which the logo fades out and onAnimateEnd is
 * called. onLoad builds the logo, attaches the light as its child and builds the modifier chain.
 * animate starts that chain on the light, so onLoad must have run first. The fade-out modifier is
 * shared: it first runs as the second half of each light pulse, and is then reset and reused on
 * the logo itself.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class MenuLogo extends VisibleMonitoringScene {

    private Sprite spLogo;
    private Sprite spLight;

    private LoopEntityModifier loopEntityModifier;
    private AlphaModifier fadeInModifier;
    private AlphaModifier fadeOutModifier;
    private SequenceEntityModifier sequenceEntityModifier;

    /**
     * Seconds for one fade of the light. A full pulse, in plus out, takes 2.6 s, and the two loops
     * take 5.2 s.
     */
    private static final float ANIMATION_LIGHT_TIME = 1.3f;


    public void animate() {
        spLight.registerEntityModifier(loopEntityModifier);
    }

    protected void onAnimateEnd() {
    }

    @Override
    protected void onLoad() {
        spLogo = new Sprite(195f, 200f,
                MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.LOGO_ID));

        attachChild(spLogo);

        // This position is relative to the logo, because the light is attached to the logo and not
        // to the scene.
        spLight = new Sprite(-117f, -124f,
                MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.LOGO_LIGHT_ID));

        spLogo.attachChild(spLight);

        // Starts invisible, so the light shows nothing before animate is called.
        spLight.setAlpha(0f);

        fadeInModifier =
                new AlphaModifier(ANIMATION_LIGHT_TIME, 0.0f, 1.0f,
                        EaseSineInOut.getInstance());

        fadeOutModifier =
                new AlphaModifier(ANIMATION_LIGHT_TIME, 1.0f, 0.0f,
                        EaseSineInOut.getInstance());

        sequenceEntityModifier = new SequenceEntityModifier(fadeInModifier,
                fadeOutModifier);

        // Runs the in/out sequence 2 times before onModifierFinished fires.
        loopEntityModifier =
                new LoopEntityModifier(sequenceEntityModifier, 2) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {

                        // Reuses the same fade-out modifier with double the duration, 2.6 s, going
                        // from 1 to 0; this time it is registered on the logo rather than on the
                        // light.
                        fadeOutModifier.reset(ANIMATION_LIGHT_TIME * 2f, 1.0f, 0.0f);
                        // Attaches the listener whose finished callback reports the end of the
                        // whole animation through onAnimateEnd, after the logo fade is over.
                        fadeOutModifier
                                .addModifierListener(new IEntityModifier.IEntityModifierListener() {

                                    @Override
                                    public void onModifierStarted(
                                            IModifier<IEntity> pModifier,
                                            IEntity pItem) {

                                    }

                                    @Override
                                    public void onModifierFinished(
                                            IModifier<IEntity> pModifier,
                                            IEntity pItem) {

                                        onAnimateEnd();

                                    }
                                });

                        // The logo fades from fully opaque to transparent; super runs afterwards
                        // to finish the loop's own handling.
                        spLogo.registerEntityModifier(fadeOutModifier);
                        super.onModifierFinished(pItem);
                    }

                };
    }

    @Override
    protected void onUnload() {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

}
