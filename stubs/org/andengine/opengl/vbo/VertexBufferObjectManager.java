/* Stand-in for AndEngine's VertexBufferObjectManager: no OpenGL buffers are made here. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
