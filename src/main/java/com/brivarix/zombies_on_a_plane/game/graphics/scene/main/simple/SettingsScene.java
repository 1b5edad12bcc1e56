/*
 * Settings strip with social, help, more-games and volume buttons, plus a remove-ads button that
 * is built only while the app is not unlocked; the strip fades in as a whole. onLoad builds the
 * fade modifier and the buttons and sets the volume switch from MainSaveData.optionVolume.
 * startAnimate then registers the fade on the scene, so it must follow onLoad. Help presses and
 * the end of the fade go to the empty hooks onHelpButtonPress and onAnimationEnd for a subclass.
 * The other buttons act directly through the static main activity.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.ZombieAdsActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchSprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SettingsScene extends VisibleMonitoringScene {

    private DoubleSwitchStaticSprite buttonFacebook;
    private DoubleSwitchStaticSprite buttonHelp;
    private DoubleSwitchStaticSprite buttonAds;
    private DoubleSwitchStaticSprite buttonMore;

    private DoubleSwitchSprite buttonVolume;

    private AlphaModifier alphaModifier;

    /**
     * Fade-in length in seconds, with the alpha going from 0 to 1.
     */
    private final float ANIMATION_INTERFACE_TIME = 1.2f;

    private boolean isSettingsAnimate = false;

    private boolean isSettingsShow = false;

    public SettingsScene() {
        // Binds a touch to the button it starts on or moves onto, so the press and the release
        // reach the same button.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    public void startAnimate() {
        registerEntityModifier(alphaModifier);
    }

    protected void onHelpButtonPress() {
    }

    protected void onAnimationEnd() {
    }

    @Override
    protected void onLoad() {

        /* Modifiers */
        alphaModifier = new AlphaModifier(ANIMATION_INTERFACE_TIME, 0f, 1f) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                // The hook runs before super, once the 1.2 s fade has completed.
                onAnimationEnd();
                super.onModifierFinished(pItem);
            }
        };

        /* Buttons */
        ITextureRegion trFacebook = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.FACEBOOK_TILED_ID);
        TiledTextureRegion textureRegionFacebook;
        // Unlike the dialog buttons, this grid is 2 columns by 1 row, so the two frames sit side
        // by side.
        textureRegionFacebook = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                (int)trFacebook.getTextureX(), (int)trFacebook.getTextureY(),
                (int)trFacebook.getWidth(), (int)trFacebook.getHeight(), 2, 1, false);

        buttonFacebook = new DoubleSwitchStaticSprite(15f, 386f,
                textureRegionFacebook) {

            @Override
            protected void onButtonPress() {
                // Opens the social page with a view intent and lets the system choose the app or
                // browser that handles it.
                Uri address = Uri.parse("https://www.facebook.com/pages/Sample-Studio/100000000000000");
                Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                ZombieActivity.mainActivity.startActivity(openlink);
                super.onButtonPress();
            }

        };

        ITextureRegion trHelp = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_TILED_ID);
        TiledTextureRegion textureRegionHelp;
        textureRegionHelp = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                (int)trHelp.getTextureX(), (int)trHelp.getTextureY(),
                (int)trHelp.getWidth(), (int)trHelp.getHeight(), 2, 1, false);

        buttonHelp = new DoubleSwitchStaticSprite(552f, 395f,
                textureRegionHelp) {

            @Override
            protected void onButtonPress() {
                // Help has no behaviour of its own; a subclass supplies it through this hook.
                onHelpButtonPress();
                super.onButtonPress();
            }

        };

        ITextureRegion trMore = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.MORE_TILED_ID);
        TiledTextureRegion textureRegionMore;
        textureRegionMore = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                (int)trMore.getTextureX(), (int)trMore.getTextureY(),
                (int)trMore.getWidth(), (int)trMore.getHeight(), 2, 1, false);

        buttonMore = new DoubleSwitchStaticSprite(713f, 395f,
                textureRegionMore) {

            @Override
            protected void onButtonPress() {
                // A market-scheme search by publisher, which is handled by a store app; if none is
                // installed, startActivity throws ActivityNotFoundException.
                Uri address = Uri.parse("market://search?q=pub:\"Sample Studio\"");
                Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                ZombieActivity.mainActivity.startActivity(openlink);
                super.onButtonPress();
            }

        };

        ITextureRegion trVolume = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.VOLUME_TILED_ID);
        TiledTextureRegion textureRegionVolume;
        textureRegionVolume = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                (int)trVolume.getTextureX(), (int)trVolume.getTextureY(),
                (int)trVolume.getWidth(), (int)trVolume.getHeight(), 2, 1, false);

        // Unlike the others, this is a two-state switch; each toggle saves the choice in
        // MainSaveData.optionVolume and applies it through the activity.
        buttonVolume = new DoubleSwitchSprite(633f, 395f,
                textureRegionVolume) {

            @Override
            protected void onActionOn() {
                // The flag is set before the activity call, so it already holds the new state even
                // if that call throws.
                MainSaveData.optionVolume = true;
                ZombieActivity.mainActivity.setVolumeOn();
                super.onActionOn();
            }

            @Override
            protected void onActionOff() {
                MainSaveData.optionVolume = false;
                ZombieActivity.mainActivity.setVolumeOff();
                super.onActionOff();
            }

        };

        // The remove-ads button is only built while the app is not unlocked; otherwise buttonAds
        // is not assigned here, and the null checks below skip it.
        if (!ZombieAdsActivity.mainActivity.isUnlocked()) {
            ITextureRegion trAds = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.ADS_TILED_ID);
            TiledTextureRegion textureAds;
            // This grid is 1 column by 2 rows, stacked vertically like the dialog buttons.
            textureAds = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                    (int)trAds.getTextureX(), (int)trAds.getTextureY(),
                    (int)trAds.getWidth(), (int)trAds.getHeight(), 1, 2, false);

            buttonAds = new DoubleSwitchStaticSprite(336f, 395f,
                    textureAds) {
                @Override
                protected void onButtonPress() {
                    // Starts the unlock through the main activity; this press does not remove the
                    // button from the scene.
                    ZombieActivity.mainActivity.unlock();
                    super.onButtonPress();
                }

            };
        }

        // Brings the switch in line with the saved volume choice before it is shown.
        if(MainSaveData.optionVolume){
            buttonVolume.setSwitchOn();
        }
        else {
            buttonVolume.setSwitchOff();
        }

        attachChild(buttonFacebook);
        attachChild(buttonVolume);
        attachChild(buttonMore);
        attachChild(buttonHelp);

        // Null when the app was already unlocked at load and no earlier load assigned it, so
        // nothing is attached.
        if(buttonAds != null) {
            attachChild(buttonAds);
        }

        // Each attached button is also registered here, which is what lets it receive touches.
        registerTouchArea(buttonFacebook);
        registerTouchArea(buttonVolume);
        registerTouchArea(buttonMore);
        registerTouchArea(buttonHelp);

        if(buttonAds != null) {
            registerTouchArea(buttonAds);
        }
    }

    @Override
    protected void onUnload() {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

}
