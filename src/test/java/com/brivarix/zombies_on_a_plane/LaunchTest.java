/*
 * Launches the game once and checks where construction leaves it: the logo was the first scene
 * shown, the main state is the engine scene's child with the menu showing, the camera is 800 by
 * 480 and the volume is on. A tap at (400, 250) then opens level select.
 */
package com.brivarix.zombies_on_a_plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.LevelSelectScene;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void afterTheLogoAndTheLoadTheMenuShowsAndTakesTouches() {
        GameDriver game = new GameDriver();

        // ShadowLog keeps every message for the tag, so index 0 proves the logo was the first
        // scene shown.
        assertEquals("show LogoScene", ShadowLog.getLogsForTag("Scene").get(0).msg);

        assertSame(ZombieActivity.mainState, game.activity.getEngine().getScene().getChildScene());
        assertTrue(ZombieActivity.mainState.mMainMenuScene.isShow());
        assertEquals(800, ZombieActivity.CAMERA_WIDTH);
        assertEquals(480, ZombieActivity.CAMERA_HEIGHT);
        assertTrue(MainSaveData.optionVolume);

        game.tap(400, 250);
        LevelSelectScene levelSelect = GameDriver.field(ZombieActivity.mainState.mMainMenuScene, "levelSelectScene");
        assertTrue(levelSelect.isShow());
    }
}
