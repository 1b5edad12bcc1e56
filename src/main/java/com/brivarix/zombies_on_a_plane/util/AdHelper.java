/*
 * Single shared object that wraps the activity's ad calls and keeps in isAdOn whether ads are on,
 * which gates the interstitial.
 */
package com.brivarix.zombies_on_a_plane.util;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

/**
 * Lets the scenes reach the activity's ads. The game turns ads on and shows the banner; the menu
 * turns them off and hides it. The activity itself does nothing once the app is unlocked.
 */
public class AdHelper {

    private static final AdHelper instance = new AdHelper();

    /**
     * Set by showAd and cleared only by offAd; hideAd hides the banner but leaves it set.
     */
    private boolean isAdOn;

    public static AdHelper getInstance() {
        return instance;
    }

    public void showAd() {
        isAdOn = true;
        ZombieActivity.mainActivity.showBlockAds();
    }

    public void offAd() {
        isAdOn = false;
    }

    public void hideAd() {
        ZombieActivity.mainActivity.hideBlockAds();
    }

    /**
     * A full-screen ad, only while ads are on.
     */
    public void showInterstitial() {
        if (isAdOn) ZombieActivity.mainActivity.displayInterstitial();
    }
}
