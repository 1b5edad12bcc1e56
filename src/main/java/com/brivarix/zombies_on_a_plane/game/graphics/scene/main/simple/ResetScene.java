/*
 * Confirmation dialog for wiping saved progress, with yes and no buttons inside a window sprite.
 * Yes calls onResetData, which deletes the database, replaces the static helper in ZombieActivity
 * with a fresh one and passes it to MainSaveData.updateDatabaseFromSettings; it then hides the
 * dialog. No only hides it. onResetData is protected, so a subclass can change what a reset does.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.savedata.DataHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ResetScene extends VisibleMonitoringScene {

    private Sprite spriteWindow;

    private DoubleSwitchStaticSprite buttonNo;
    private DoubleSwitchStaticSprite buttonYes;

    public ResetScene() {
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Order matters here. The old database is deleted first. A new helper is then opened on the
     * base context, so code that reads ZombieActivity.database gets the new one. Only after that
     * is the helper handed to MainSaveData.
     */
    protected void onResetData() {
        ZombieActivity.database.deleteDatabase();
        ZombieActivity.database = new DataHelper(ZombieActivity.mainActivity.getBaseContext());
        MainSaveData.updateDatabaseFromSettings(ZombieActivity.database);
    }

    @Override
    protected void onLoad() {
        // Window top-left is at (156, 120) in the scene; the button positions are converted to be
        // relative to it.
        spriteWindow = new Sprite(156f, 120f,
                MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RESET_WINDOW_ID));

        /* Buttons */
        ITextureRegion trYes = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.YES_TILED_ID);
        TiledTextureRegion textureRegionYes;
        textureRegionYes = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                (int)trYes.getTextureX(), (int)trYes.getTextureY(),
                (int)trYes.getWidth(), (int)trYes.getHeight(), 1, 2, false);

        // Scene position (224, 264) becomes window-local (68, 144).
        buttonYes = new DoubleSwitchStaticSprite(224f - spriteWindow.getX(), 264f - spriteWindow.getY(),
                textureRegionYes) {

            @Override
            protected void onButtonPress() {
                // The data is reset before the dialog hides, so an exception from the database
                // skips the hide.
                onResetData();
                hide();
                super.onButtonPress();
            }

        };

        ITextureRegion trNo = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.NO_TILED_ID);
        TiledTextureRegion textureRegionNo;
        textureRegionNo = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
                (int)trNo.getTextureX(), (int)trNo.getTextureY(),
                (int)trNo.getWidth(), (int)trNo.getHeight(), 1, 2, false);

        // Scene x 415 becomes local x 259, on the same row as yes.
        buttonNo = new DoubleSwitchStaticSprite(415f - spriteWindow.getX(), 264f - spriteWindow.getY(),
                textureRegionNo) {

            @Override
            protected void onButtonPress() {
                hide();
                super.onButtonPress();
            }

        };

        attachChild(spriteWindow);
        spriteWindow.attachChild(buttonYes);

        // Registered on the scene, even though the button is attached to the window.
        registerTouchArea(buttonYes);

        spriteWindow.attachChild(buttonNo);

        registerTouchArea(buttonNo);
    }

    @Override
    protected void onUnload() {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

}
