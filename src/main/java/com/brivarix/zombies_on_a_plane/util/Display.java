/*
 * Reads an Android display's size once, at construction, into a Point; later size changes are not
 * seen, and the getters return the pixels as floats.
 */
package com.brivarix.zombies_on_a_plane.util;

import android.graphics.Point;

/**
 * The size of an Android display in pixels.
 */
public class Display {

    private final Point size = new Point();

    public Display(android.view.Display display) {
        display.getSize(size);
    }

    public float getWidth() {
        return size.x;
    }

    public float getHeight() {
        return size.y;
    }
}
