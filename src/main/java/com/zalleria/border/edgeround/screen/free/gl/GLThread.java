/*
 * Runs a renderer on its own thread for a SurfaceHolder. Callers on other threads report surface
 * creation, size, destruction and render requests into fields guarded by this object's lock, and
 * run waits on that lock until a surface of non-zero size exists and a frame is due. It then sets
 * up EGL as needed and calls onSurfaceCreated after a new context, onSurfaceChanged after a new
 * surface or size, then onDrawFrame outside the lock. As the thread ends it releases the surface,
 * context and display.
 */
package com.zalleria.border.edgeround.screen.free.gl;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a renderer on its own thread, as GLSurfaceView does for a view: it owns the EGL display,
 * context and window surface, made with the given chooser and factories, and draws a frame when
 * one is requested (RENDERMODE_WHEN_DIRTY) while a surface of known size exists.
 */
public class GLThread extends Thread {

    private final GLSurfaceView.Renderer renderer;
    private final GLSurfaceView.EGLConfigChooser configChooser;
    private final GLSurfaceView.EGLContextFactory contextFactory;
    private final GLSurfaceView.EGLWindowSurfaceFactory surfaceFactory;
    private final GLSurfaceView.GLWrapper glWrapper;

    // Shared with the callers' threads; guarded by this.
    private SurfaceHolder holder;
    private boolean hasSurface;
    private boolean shouldExit;
    private boolean exited;
    /**
     * Both start true, so the first frame, with onSurfaceChanged, is drawn once a surface and size
     * are known.
     */
    private boolean requestRender = true;
    private boolean sizeChanged = true;
    /**
     * 0 until onWindowResize runs, and no frame is drawn before then.
     */
    private int width;
    private int height;

    // Used on this thread only, except that eglSurface is also read under the lock.
    private EGL10 egl;
    private EGLDisplay eglDisplay;
    private EGLConfig eglConfig;
    private EGLContext eglContext;
    private EGLSurface eglSurface;
    private GL10 gl;
    private boolean contextCreated;

    public GLThread(GLSurfaceView.Renderer renderer, GLSurfaceView.EGLConfigChooser configChooser,
                    GLSurfaceView.EGLContextFactory contextFactory,
                    GLSurfaceView.EGLWindowSurfaceFactory surfaceFactory, GLSurfaceView.GLWrapper glWrapper) {
        super("GLThread");
        this.renderer = renderer;
        this.configChooser = configChooser;
        this.contextFactory = contextFactory;
        this.surfaceFactory = surfaceFactory;
        this.glWrapper = glWrapper;
    }

    /** Only RENDERMODE_WHEN_DIRTY, the mode the wallpaper sets, is drawn: one frame per requestRender(). */
    public void setRenderMode(int renderMode) {
    }

    public synchronized void requestRender() {
        requestRender = true;
        notifyAll();
    }

    public synchronized void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        hasSurface = true;
        notifyAll();
    }

    /** Returns once this thread no longer draws into the surface. */
    public synchronized void surfaceDestroyed() {
        hasSurface = false;
        notifyAll();
        // If interrupted, it returns at once with the interrupt flag set again, possibly before
        // the surface is released.
        while (eglSurface != null && !exited) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public synchronized void onWindowResize(int width, int height) {
        this.width = width;
        this.height = height;
        sizeChanged = true;
        requestRender = true;
        notifyAll();
    }

    public void requestExitAndWait() {
        synchronized (this) {
            shouldExit = true;
            notifyAll();
        }
        try {
            // Joining from this thread itself would never return, so call it from another thread.
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        try {
            guardedRun();
        } catch (InterruptedException ignored) {
            // asked to end
        } finally {
            // Runs on any end, also after a RuntimeException from EGL setup, and under the lock so
            // a caller waiting in surfaceDestroyed wakes and sees exited.
            synchronized (this) {
                destroySurface();
                finishEgl();
                exited = true;
                notifyAll();
            }
        }
    }

    private void guardedRun() throws InterruptedException {
        while (true) {
            boolean createSurface;
            boolean resize;
            int w;
            int h;
            synchronized (this) {
                while (true) {
                    if (shouldExit) {
                        return;
                    }
                    // The holder's surface is gone: release the EGL surface now and wake
                    // surfaceDestroyed.
                    if (!hasSurface && eglSurface != null) {
                        destroySurface();
                        notifyAll();
                    }
                    // A frame is due: copy the size and flags and clear them, so requests made
                    // while drawing set them again for the next pass.
                    if (hasSurface && width > 0 && height > 0 && requestRender) {
                        createSurface = eglSurface == null;
                        resize = sizeChanged;
                        sizeChanged = false;
                        requestRender = false;
                        w = width;
                        h = height;
                        break;
                    }
                    wait();
                }
                // Made under the lock, so surfaceDestroyed can't run while the surface is half
                // made; requestRender is already cleared, so a failure waits for a new request.
                if (createSurface && !createSurface()) {
                    // No surface to draw into yet: wait for the next request or surface.
                    continue;
                }
            }
            // Only after createSurface made a new context, so the renderer reloads its GL
            // resources then.
            if (contextCreated) {
                contextCreated = false;
                renderer.onSurfaceCreated(gl, eglConfig);
            }
            // A new surface always gets onSurfaceChanged, even at the same size.
            if (createSurface) {
                resize = true;
            }
            if (resize) {
                renderer.onSurfaceChanged(gl, w, h);
            }
            // Drawing runs outside the lock, so callers are not blocked for a frame.
            renderer.onDrawFrame(gl);
            if (!egl.eglSwapBuffers(eglDisplay, eglSurface) && egl.eglGetError() == EGL11.EGL_CONTEXT_LOST) {
                // The context and all its textures are gone: start over with new ones.
                synchronized (this) {
                    destroySurface();
                    finishEgl();
                    // Set so the next pass rebuilds display, context and surface, then calls
                    // onSurfaceCreated and onSurfaceChanged and draws without a new request.
                    sizeChanged = true;
                    requestRender = true;
                }
            }
        }
    }

    /** Makes the display and context when needed, then a window surface, and makes them current. */
    private boolean createSurface() {
        // egl is null on the first call and after finishEgl, so a lost context is also rebuilt
        // here.
        if (egl == null) {
            egl = (EGL10) EGLContext.getEGL();
            eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (eglDisplay == null || eglDisplay == EGL10.EGL_NO_DISPLAY
                    || !egl.eglInitialize(eglDisplay, new int[2])) {
                throw new RuntimeException("eglInitialize failed: " + egl.eglGetError());
            }
            eglConfig = configChooser.chooseConfig(egl, eglDisplay);
            eglContext = contextFactory.createContext(egl, eglDisplay, eglConfig);
            if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
                eglContext = null;
                throw new RuntimeException("createContext failed: " + egl.eglGetError());
            }
            contextCreated = true;
        }
        eglSurface = surfaceFactory.createWindowSurface(egl, eglDisplay, eglConfig, holder);
        // The factory returns null when the holder's surface went away; eglSurface stays null and
        // false is returned.
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            eglSurface = null;
            return false;
        }
        // A surface that can't be made current is released again.
        if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            destroySurface();
            return false;
        }
        gl = (GL10) eglContext.getGL();
        if (glWrapper != null) {
            gl = (GL10) glWrapper.wrap(gl);
        }
        return true;
    }

    private void destroySurface() {
        if (eglSurface != null) {
            // Unbinds the context first, so the surface is not current while it is destroyed.
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            surfaceFactory.destroySurface(egl, eglDisplay, eglSurface);
            eglSurface = null;
        }
    }

    private void finishEgl() {
        if (eglContext != null) {
            contextFactory.destroyContext(egl, eglDisplay, eglContext);
            eglContext = null;
        }
        if (eglDisplay != null) {
            egl.eglTerminate(eglDisplay);
            eglDisplay = null;
        }
        // A null egl marks EGL as torn down, so the next createSurface starts again from the
        // display.
        egl = null;
    }
}
