/*
 * Rate-the-game dialog: a window sprite with three buttons, cancel, exit and rate, laid out inside
 * it. onLoad builds the window and the buttons. The buttons are attached as children of the window
 * but registered as touch areas on the scene. Cancel hides the dialog, and exit calls testFunction
 * on the main activity. Rate clears MainSaveData.optionShowReset and opens the store page through
 * an Android view intent.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class RateScene extends VisibleMonitoringScene {

    private Sprite spriteWindow;

    private DoubleSwitchStaticSprite buttonCancel;
    private DoubleSwitchStaticSprite buttonExit;
    private DoubleSwitchStaticSprite buttonRate;

    public RateScene() {
        // Keeps a touch bound to the button it went down on or moved onto, so a press is still
        // tracked if the finger drifts off it.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    @Override
    protected void onLoad() {
        // Top-left corner of the window in scene coordinates; the button positions below are taken
        // relative to it.
        spriteWindow = new Sprite(156f, 120f,
                MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RATE_WINDOW_ID));

        /* Buttons */
        ITextureRegion trCancel = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.CANCEL_TILED_ID);
        TiledTextureRegion textureRegionCancel;
        // Two frames stacked vertically, 1 column by 2 rows, for the button's two states; the
        // float coordinates are truncated to int.
        textureRegionCancel = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                (int)trCancel.getTextureX(), (int)trCancel.getTextureY(),
                (int)trCancel.getWidth(), (int)trCancel.getHeight(), 1, 2, false);

        // Positions are laid out in scene coordinates and converted to window-local ones, because
        // the button is the window's child: 171 - 156 gives x 15, and 286 - 120 gives y 166.
        buttonCancel = new DoubleSwitchStaticSprite(171f - spriteWindow.getX(), 286f - spriteWindow.getY(),
                textureRegionCancel) {

            @Override
            protected void onButtonPress() {
                // Hides the dialog before the base press handling runs.
                hide();
                super.onButtonPress();
            }

        };

        ITextureRegion trExit = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.EXIT_TILED_ID);
        TiledTextureRegion textureRegionExit;
        textureRegionExit = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                (int)trExit.getTextureX(), (int)trExit.getTextureY(),
                (int)trExit.getWidth(), (int)trExit.getHeight(), 1, 2, false);

        // Window-local x is 326 - 156, that is 170, on the same row as cancel.
        buttonExit = new DoubleSwitchStaticSprite(326f - spriteWindow.getX(), 286f - spriteWindow.getY(),
                textureRegionExit) {

            @Override
            protected void onButtonPress() {
                // Reaches the main activity through its static field, so that field must be set
                // before this runs.
                ZombieActivity.mainActivity.testFunction();
                super.onButtonPress();
            }

        };

        ITextureRegion trRate = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RATE_TILED_ID);
        TiledTextureRegion textureRegionRate;
        textureRegionRate = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                (int)trRate.getTextureX(), (int)trRate.getTextureY(),
                (int)trRate.getWidth(), (int)trRate.getHeight(), 1, 2, false);

        // Window-local x is 482 - 156, that is 326, which makes this the right-hand button.
        buttonRate = new DoubleSwitchStaticSprite(482f - spriteWindow.getX(), 286f - spriteWindow.getY(),
                textureRegionRate) {

            @Override
            protected void onButtonPress() {
                // The flag is cleared before leaving for the store; only the in-memory value
                // changes here.
                MainSaveData.optionShowReset = false;
                Uri address = Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // the link.
                ZombieActivity.mainActivity.startActivity(openlink);
                super.onButtonPress();
            }

        };

        attachChild(spriteWindow);
        spriteWindow.attachChild(buttonExit);
        spriteWindow.attachChild(buttonCancel);
        spriteWindow.attachChild(buttonRate);

        // The buttons are children of the window yet touch areas of the scene; each must be
        // registered here to receive touches.
        registerTouchArea(buttonRate);
        registerTouchArea(buttonCancel);
        registerTouchArea(buttonExit);
    }

    @Override
    protected void onUnload() {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

}
