package com.zalleria.border.edgeround.screen.free.gl;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A wallpaper service whose engines draw with OpenGL ES on a {@link GLThread}. A subclass engine
 * sets the EGL fields, builds the thread with its renderer and starts it in onCreate; this engine
 * hands the surface and destruction on to that thread (visibility is the subclass engine's: it
 * starts and stops its own animation).
 */
public abstract class GLWallpaperService extends WallpaperService {

    public class GLEngine extends Engine {

        public int eglContextClientVersion;
        public GLSurfaceView.EGLConfigChooser eglConfigChooser;
        public GLSurfaceView.EGLContextFactory eglContextFactory;
        public GLSurfaceView.EGLWindowSurfaceFactory eglWindowSurfaceFactory;
        public GLSurfaceView.GLWrapper glWrapper;
        public GLThread glThread;

        /** The EGL setup is fixed once the render thread exists. */
        public void checkRenderThreadState() {
            if (glThread != null) {
                throw new IllegalStateException("setRenderer has already been called for this instance.");
            }
        }

        public void requestRender() {
            glThread.requestRender();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            glThread.surfaceCreated(holder);
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            glThread.onWindowResize(width, height);
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            glThread.surfaceDestroyed();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (glThread != null) {
                glThread.requestExitAndWait();
            }
        }
    }
}
