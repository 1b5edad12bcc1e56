/*
 * Maps a 0-based level index to its start location as itself, so level 2 starts at location 2.
 */
package com.brivarix.zombies_on_a_plane.util;

/**
 * Where the game starts a level. Each level starts in its own location, and locations are numbered
 * as the levels are.
 */
public class LocationHelper {

    public static int getStartLocationFromLevelIndex(int index) {
        return index;
    }
}
