/*
 * Checks the main menu's dialogs and settings through taps at fixed scene points and the back key,
 * reading each dialog's shown state and its sprites by name. The back key on the menu opens the
 * rate dialog, whose exit button finishes the activity. Settings changed on the way are saved
 * then. Tests prove a setting was saved by setting the static MainSaveData field to the opposite
 * value and reloading it from the database. The engine's sound and music master volumes follow the
 * volume setting.
 */
package com.brivarix.zombies_on_a_plane;

import static com.brivarix.zombies_on_a_plane.GameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchSprite;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.HelpScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.LevelSelectScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.MainMenuScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.RateScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.ResetScene;
import com.brivarix.zombies_on_a_plane.util.savedata.DataHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.engine.Engine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The menu's settings row, help, reset and rate dialogs, run from touches and keys. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Scene points of the settings row's volume switch and of the rate dialog's exit button, used
     * by several tests.
     */
    private static final float[] VOLUME = {668, 430};
    private static final float[] EXIT = {396, 314};

    private static MainMenuScene menu() {
        return ZombieActivity.mainState.mMainMenuScene;
    }

    /**
     * Asserts the sound and the music master volume alike, and exactly, since the game sets both
     * to 0 or 1.
     */
    private static void assertVolume(float pVolume) {
        Engine engine = ZombieActivity.mEngine;
        assertEquals(pVolume, engine.getSoundManager().getMasterVolume(), 0);
        assertEquals(pVolume, engine.getMusicManager().getMasterVolume(), 0);
    }

    @Test
    public void settingsRowOpensPagesAndItsVolumeSwitchIsSavedOnExit() {
        GameDriver game = new GameDriver();
        game.tap(50, 421);
        Intent page = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/pages/Sample-Studio/100000000000000", page.getDataString());
        game.tap(748, 430);
        assertEquals("market://search?q=pub:\"Sample Studio\"", shadowOf(game.activity).getNextStartedActivity().getDataString());

        // Three taps turn the volume off, on and off again, so it is off when the app exits.
        game.tap(VOLUME[0], VOLUME[1]);
        assertFalse(MainSaveData.optionVolume);
        assertVolume(0);
        game.tap(VOLUME[0], VOLUME[1]);
        assertTrue(MainSaveData.optionVolume);
        assertVolume(1);
        game.tap(VOLUME[0], VOLUME[1]);

        game.back();
        game.tap(EXIT[0], EXIT[1]);
        assertTrue(game.activity.isFinishing());
        // Tears the activity down so that the next GameDriver starts a fresh one, which must read
        // the saved switch.
        game.controller.pause().stop().destroy();

        MainSaveData.optionVolume = true; // a new process starts from the defaults
        new GameDriver();
        assertFalse(MainSaveData.optionVolume);
        assertVolume(0);
        DoubleSwitchSprite volume = field(field(menu(), "settingsScene"), "buttonVolume");
        // The switch's tile follows the loaded setting: index 1 with the volume off.
        assertEquals(1, volume.getCurrentTileIndex());
    }

    @Test
    public void helpStepsThroughItsFourPartsWithAClick() {
        GameDriver game = new GameDriver();
        game.tap(587, 430);
        HelpScene help = field(menu(), "helpScene");
        assertTrue(help.isShow());
        Sprite[] parts = field(help, "spHelp");
        // Taps at x 374 step back and taps at x 431 step forward. Back at part 0 stays at 0,
        // forward at part 3 stays at 3, and the last tap returns to 2.
        int[] expected = {0, 1, 2, 3, 3, 2};
        float[] steps = {374, 431, 431, 431, 431, 374};
        for (int i = 0; i < steps.length; i++) {
            game.tap(steps[i], 431);
            for (int part = 0; part < parts.length; part++) {
                assertEquals(part == expected[i], parts[part].isVisible());
            }
        }
        // Counts the lines that Sound.play logs. All six taps click, those that move nothing
        // included, and the tap that opened help adds none.
        long clicks = ShadowLog.getLogsForTag("AndEngine").stream().filter(log -> log.msg.startsWith("Sound sfx/click.wav")).count();
        assertEquals(steps.length, clicks);

        game.tap(736, 46);
        assertFalse(help.isShow());
    }

    @Test
    public void resetYesDeletesProgressButKeepsSettingsAndNoOnlyHides() {
        new DataHelper(RuntimeEnvironment.getApplication()).setEvent("lvl_open_2", true);
        GameDriver game = new GameDriver();
        ResetScene reset = field(menu(), "resetScene");
        LevelSelectScene levels = field(menu(), "levelSelectScene");
        Sprite[] locks = field(levels.getLevelMovementScene(), "spLocks");
        // The volume is switched off first, so the end of the test can show that the reset kept
        // it.
        game.tap(VOLUME[0], VOLUME[1]);
        game.tap(400, 250);
        game.tap(736, 46);
        assertFalse(locks[1].isVisible());

        game.tap(400, 315);
        assertTrue(reset.isShow());
        // While the dialog shows, touches and keys reach nothing else.
        game.tap(587, 430);
        game.back();
        assertFalse(((HelpScene) field(menu(), "helpScene")).isShow());
        assertFalse(((RateScene) field(menu(), "rateScene")).isShow());

        // (495, 292) is the No button: the dialog closes and the event stays.
        game.tap(495, 292);
        assertFalse(reset.isShow());
        assertTrue(ZombieActivity.database.isEvent("lvl_open_2"));

        game.tap(400, 315);
        // (304, 292) is Yes: the event is deleted and level two's lock shows again at once.
        game.tap(304, 292);
        assertFalse(reset.isShow());
        assertFalse(ZombieActivity.database.isEvent("lvl_open_2"));
        assertTrue(locks[1].isVisible());
        // Set to true first, so the false read back can only come from the database.
        MainSaveData.optionVolume = true;
        MainSaveData.updateSettingsFromDatabase(ZombieActivity.database);
        assertFalse(MainSaveData.optionVolume);
    }

    @Test
    public void backKeyOpensRateWhoseButtonsCancelRateAndExit() {
        GameDriver game = new GameDriver();
        RateScene rate = field(menu(), "rateScene");
        game.back();
        assertTrue(rate.isShow());
        game.tap(241, 314);
        assertFalse(rate.isShow());

        game.back();
        game.tap(552, 314);
        Intent store = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=YOUR_APP_ID", store.getDataString());
        assertFalse(MainSaveData.optionShowReset);

        game.tap(EXIT[0], EXIT[1]);
        assertTrue(game.activity.isFinishing());
        // Again the opposite value goes first, so the false read back proves it is in the
        // database.
        MainSaveData.optionShowReset = true;
        MainSaveData.updateSettingsFromDatabase(ZombieActivity.database);
        assertFalse(MainSaveData.optionShowReset);
    }

    @Test
    public void pauseSilencesAndStopsTheGameAndResumeBringsTheVolumeBackWhenItIsOn() {
        GameDriver game = new GameDriver();
        // GameDriver's controller drives the activity's lifecycle; pause mutes both managers and
        // makes the main state ignore updates.
        game.controller.pause();
        assertVolume(0);
        assertTrue(ZombieActivity.mainState.isIgnoreUpdate());
        game.controller.resume();
        assertVolume(1);
        assertFalse(ZombieActivity.mainState.isIgnoreUpdate());

        // With the volume switch off, resume leaves the volume at 0 instead of restoring 1.
        game.tap(VOLUME[0], VOLUME[1]);
        game.controller.pause().resume();
        assertVolume(0);
    }
}
