/*
 * Setting ShadowLog.stream before building the GameDriver makes the launch's log lines print as
 * they happen; the two println calls then name the scene classes, the child by its superclass.
 */
package com.brivarix.zombies_on_a_plane;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see README): launches the game under Robolectric, runs the logo, the
 * background load and the menu intro, touches Play, and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        GameDriver game = new GameDriver();
        System.out.println("Engine scene: " + game.activity.getEngine().getScene().getClass().getSimpleName()
                + ", showing " + game.activity.getEngine().getScene().getChildScene().getClass().getSuperclass().getSimpleName());
        System.out.println("Touching Play:");
        game.tap(400, 250);
    }
}
