/* Stand-in for AndEngine's FillResolutionPolicy: the surface fills the window. */
package org.andengine.engine.options.resolutionpolicy;

/**
 * This stub is empty, whereas AndEngine's FillResolutionPolicy measures the surface view so that
 * it fills the space it is given.
 */
public class FillResolutionPolicy {
}
