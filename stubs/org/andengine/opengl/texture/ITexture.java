/* Stand-in for AndEngine's ITexture: with no OpenGL, a texture is only what its regions point at. */
package org.andengine.opengl.texture;

/**
 * This stub declares nothing, whereas AndEngine's ITexture declares size, loading and binding
 * methods.
 */
public interface ITexture {
}
