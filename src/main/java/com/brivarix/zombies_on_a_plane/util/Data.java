/*
 * Holds game-wide static values; the camera size stays 0 until ZombieActivity sets it.
 */
package com.brivarix.zombies_on_a_plane.util;

/**
 * Values shared across the game.
 */
public class Data {

    /**
     * The camera's size, which is the display's size in pixels. ZombieActivity sets it when it
     * makes the engine options.
     */
    public static class CAMERA {
        public static int CAMERA_WIDTH;
        public static int CAMERA_HEIGHT;
    }
}
