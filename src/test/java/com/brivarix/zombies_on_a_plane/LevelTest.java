/*
 * Drives level select and level play through GameDriver's taps, swipes and back key, and reads
 * members by name through GameDriver.field. A run follows the same path each time: Play at (400,
 * 250), then leftward swipes that each move the level row one 800-wide page, then a tap at the
 * centre on the level to start, then run(1.5f) before the game scene is checked. Events saved with
 * DataHelper before the GameDriver is built decide which levels are open.
 */
package com.brivarix.zombies_on_a_plane;

import static com.brivarix.zombies_on_a_plane.GameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.game.MainGameScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.BannerScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.LevelSelectScene;
import com.brivarix.zombies_on_a_plane.util.savedata.DataHelper;

import org.andengine.engine.camera.ZoomCamera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Level select, a level's start and end, the cross-promotion banner and the ads in the game. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    private static LevelSelectScene levels() {
        return field(ZombieActivity.mainState.mMainMenuScene, "levelSelectScene");
    }

    private static MainGameScene gameScene() {
        return ZombieActivity.mainState.mGameScene;
    }

    /**
     * pSwipes leftward swipes pick the page; 0 starts level one, and 1 starts level two once it is
     * open.
     */
    private static void startLevel(GameDriver pGame, int pSwipes) {
        pGame.tap(400, 250);
        for (int i = 0; i < pSwipes; i++) pGame.swipe(600, 300, 210);
        pGame.tap(400, 210);
        pGame.run(1.5f);
    }

    /**
     * Gives the index of the first visible card, or -1 if none shows; it matches the page the
     * level was started from, 0 for the first page and 2 for the third.
     */
    private static int shownCard() {
        Sprite[] cards = field(gameScene().getPreGameScreen(), "spCards");
        for (int i = 0; i < cards.length; i++) if (cards[i].isVisible()) return i;
        return -1;
    }

    /**
     * The field is null once the ad-free purchase is owned (see PurchaseTest), so this suits only
     * games without it.
     */
    private static int bannerVisibility(GameDriver pGame) {
        return ((View) field(pGame.activity, "banner")).getVisibility();
    }

    @Test
    public void playSwipesBetweenLevelsAndATapStartsLevelOneWithItsBanner() {
        GameDriver game = new GameDriver();
        game.tap(400, 250);
        assertTrue(levels().isShow());
        game.swipe(600, 300, 210);
        // One leftward swipe from 0 gives -800, one page of the 800-wide camera.
        assertEquals(-800, levels().getLevelMovementScene().getX(), 0);
        // Two rightward swipes from -800 end at 0, not at 800: the first returns to level one and
        // the second moves nothing.
        game.swipe(300, 600, 210);
        game.swipe(300, 600, 210);
        assertEquals(0, levels().getLevelMovementScene().getX(), 0);

        game.tap(400, 210);
        game.run(1.5f);
        assertTrue(gameScene().isShow());
        assertFalse(ZombieActivity.mainState.mMainMenuScene.isShow());
        assertEquals(0, shownCard());
        ZoomCamera camera = game.activity.getEngine().getCamera();
        assertEquals(0.8875f, camera.getZoomFactor(), 0);
        assertEquals(400, camera.getCenterX(), 0);
        assertEquals(275, camera.getCenterY(), 0);
        assertTrue(((BannerScene) field(gameScene().getPreGameScreen(), "bannerScene")).isShow());
        assertEquals(View.VISIBLE, bannerVisibility(game));
    }

    @Test
    public void aLockedLevelStartsNothingAndAnOpenedOneStarts() {
        new DataHelper(RuntimeEnvironment.getApplication()).setEvent("lvl_open_3", true);
        GameDriver game = new GameDriver();
        game.tap(400, 250);
        game.swipe(600, 300, 210);
        Sprite[] locks = field(levels().getLevelMovementScene(), "spLocks");
        assertTrue(locks[1].isVisible());
        assertFalse(locks[2].isVisible());
        // The tap lands on the locked level two, so after the run the game scene is still hidden.
        game.tap(400, 210);
        game.run(1.5f);
        assertFalse(gameScene().isShow());

        game.swipe(600, 300, 210);
        game.tap(400, 210);
        game.run(1.5f);
        assertTrue(gameScene().isShow());
        assertEquals(2, shownCard());
    }

    @Test
    public void backInTheGameShowsAFullScreenAdAndReturnsToLevelSelectOnThatLevel() {
        new DataHelper(RuntimeEnvironment.getApplication()).setEvent("lvl_open_2", true);
        GameDriver game = new GameDriver();
        startLevel(game, 1);
        game.back();
        game.run(2);
        // DirectTap.FullScreen.show only logs this message, so the log line is how the test sees
        // the ad.
        assertTrue(ShadowLog.getLogsForTag("DirectTap").stream().anyMatch(log -> log.msg.equals("full-screen ad shown")));
        assertFalse(gameScene().isShow());
        assertTrue(ZombieActivity.mainState.mMainMenuScene.isShow());
        assertTrue(levels().isShow());
        // Level select comes back on the page of the level just left: level two, one page left, at
        // -800.
        assertEquals(-800, levels().getLevelMovementScene().getX(), 0);
        assertEquals(1, game.activity.getEngine().getCamera().getZoomFactor(), 0);
        assertEquals(View.GONE, bannerVisibility(game));

        game.tap(736, 46);
        assertFalse(levels().isShow());
    }

    @Test
    public void theBannerBodyOpensTheOtherGameAndItsCloseAreaFadesItOut() {
        GameDriver game = new GameDriver();
        startLevel(game, 0);
        BannerScene banner = field(gameScene().getPreGameScreen(), "bannerScene");
        // This tap hits the close area: the banner still shows right after it and hides only after
        // the run.
        game.tap(700, 80);
        assertTrue(banner.isShow());
        game.run(1.5f);
        assertFalse(banner.isShow());

        game.back();
        game.run(2);
        // The level row still shows level one, so this starts it again, and the banner shows on
        // each start.
        game.tap(400, 210);
        game.run(1.5f);
        assertTrue(banner.isShow());
        game.tap(400, 240);
        assertFalse(banner.isShow());
        assertEquals("market://details?id=com.brivarix.elevator_escape.android",
                shadowOf(game.activity).getNextStartedActivity().getDataString());
    }
}
