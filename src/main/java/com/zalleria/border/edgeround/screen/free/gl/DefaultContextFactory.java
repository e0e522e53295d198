/*
 * Makes and destroys EGL contexts, asking for the client version given to the constructor.
 */
package com.zalleria.border.edgeround.screen.free.gl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/** Creates an EGL context for the given OpenGL ES client version. */
public class DefaultContextFactory implements GLSurfaceView.EGLContextFactory {

    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    private final int clientVersion;

    public DefaultContextFactory(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        // The version pair ended by EGL_NONE; with version 0 no list is passed, and EGL makes its
        // default version 1 context.
        int[] attributes = {EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL10.EGL_NONE};
        // EGL_NO_CONTEXT as the share context: textures and buffers are shared with no other
        // context.
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                clientVersion != 0 ? attributes : null);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        if (!egl.eglDestroyContext(display, context)) {
            // A failed destroy throws, with the EGL error code in the message.
            throw new RuntimeException("eglDestroyContext failed: " + egl.eglGetError());
        }
    }
}
