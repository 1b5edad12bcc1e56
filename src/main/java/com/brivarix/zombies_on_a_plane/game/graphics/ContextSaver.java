/*
 * EGL context factory that hands out one cached context and never destroys it, so GL objects made
 * in it stay valid when the surface is recreated.
 */
package com.brivarix.zombies_on_a_plane.game.graphics;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Keeps one OpenGL ES 2 context for the whole game, so textures survive a pause: the context is
 * made once and never destroyed.
 */
public class ContextSaver implements GLSurfaceView.EGLContextFactory {

    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    private EGLContext context;

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        // Later calls return the first context even if the display or config differ.
        if (context == null) {
            // The attribute list asks for client version 2 and ends with EGL_NONE; no context is
            // shared with this one.
            context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT,
                    new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        }
        return context;
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        // Kept for the next surface.
    }
}
