/*
 * Runs the ads button's purchase against BillingProcessor from stubs, which pays only for products
 * a test lists with setOwnedProductsForTest. It checks the activity's ad state after each answer
 * and on the next start. That list is static, so it outlives a GameDriver. The paid test uses this
 * to show that an owned purchase removes the billing object, the banner and the ads button at the
 * next launch.
 */
package com.brivarix.zombies_on_a_plane;

import static com.brivarix.zombies_on_a_plane.GameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The ad-free purchase from the settings row's ads button. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Empties the static owned list so a paid purchase cannot reach later tests in the same
     * process.
     */
    @After
    public void ownNothing() {
        BillingProcessor.setOwnedProductsForTest();
    }

    private static Object adsButton() {
        return field(field(ZombieActivity.mainState.mMainMenuScene, "settingsScene"), "buttonAds");
    }

    /**
     * Starts level one with no swipe and returns the camera zoom: 0.8875 with ads and 1 without.
     */
    private static float zoomInAGame(GameDriver pGame) {
        pGame.tap(400, 250);
        pGame.tap(400, 210);
        pGame.run(1.5f);
        return pGame.activity.getEngine().getCamera().getZoomFactor();
    }

    @Test
    public void theAdsButtonGetsAnUnpaidAnswerAndTheGameStaysLocked() {
        GameDriver game = new GameDriver();
        game.tap(400, 427);
        assertTrue(ShadowLog.getLogsForTag("ZombiesOnAPlane").stream().anyMatch(log -> log.msg.startsWith("onBillingError")));
        assertFalse(game.activity.isUnlocked());
        assertNotNull(adsButton());
        View banner = field(game.activity, "banner");
        assertNotNull(banner.getParent());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0.8875f, zoomInAGame(game), 0);
    }

    @Test
    public void aPurchasePaidByTheTestUnlocksAndTheNextStartHasNoAds() {
        GameDriver game = new GameDriver();
        // Set after the launch, so the purchase succeeds through the tap and not through the
        // restore at start.
        BillingProcessor.setOwnedProductsForTest("ad_free");
        game.tap(400, 427);
        assertTrue(game.activity.isUnlocked());
        assertEquals(View.GONE, ((View) field(game.activity, "banner")).getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        game.controller.pause().stop().destroy();

        GameDriver next = new GameDriver();
        assertNull(field(next.activity, "bp"));
        assertNull(field(next.activity, "banner"));
        assertNull(adsButton());
        assertEquals(1, zoomInAGame(next), 0);
        next.back();
        next.run(2);
        assertTrue(ShadowLog.getLogsForTag("DirectTap").stream().noneMatch(log -> log.msg.equals("full-screen ad shown")));
    }

    @Test
    public void aRestoredPurchaseUnlocksAtTheStart() {
        // Set before the game is built, so the list already holds the product when the restore
        // callback posted by the BillingProcessor constructor runs.
        BillingProcessor.setOwnedProductsForTest("ad_free");
        GameDriver game = new GameDriver();
        assertTrue(game.activity.isUnlocked());
    }
}
