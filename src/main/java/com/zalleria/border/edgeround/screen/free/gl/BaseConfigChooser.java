/*
 * Picks an EGL config in two steps: chooseConfig asks EGL for every config matching the spec, then
 * hands them to the subclass's own filter. It throws IllegalArgumentException when EGL finds none
 * or the filter returns null. ComponentSizeChooser builds the spec from colour, depth and stencil
 * sizes and keeps exact colour matches; SimpleEGLConfigChooser fixes those at RGB 565.
 */
package com.zalleria.border.edgeround.screen.free.gl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/** Asks EGL for the configs that match a spec and lets a subclass pick one of them. */
public abstract class BaseConfigChooser implements GLSurfaceView.EGLConfigChooser {

    private static final int EGL_OPENGL_ES2_BIT = 4;

    /**
     * Attribute and value pairs ended by EGL_NONE, as eglChooseConfig expects.
     */
    protected final int[] configSpec;

    public BaseConfigChooser(int[] configSpec, int clientVersion) {
        if (clientVersion == 2) {
            // ES 2 needs configs that can render with it: add EGL_RENDERABLE_TYPE before EGL_NONE.
            int[] spec = new int[configSpec.length + 2];
            // The spec must end in EGL_NONE: the copy leaves that out, then the pair and a new
            // EGL_NONE follow. A 13-element spec becomes 15: elements 0 to 11 copied, 12 and 13
            // the pair, 14 EGL_NONE. Other client versions keep the spec as given.
            System.arraycopy(configSpec, 0, spec, 0, configSpec.length - 1);
            spec[configSpec.length - 1] = EGL10.EGL_RENDERABLE_TYPE;
            spec[configSpec.length] = EGL_OPENGL_ES2_BIT;
            spec[configSpec.length + 1] = EGL10.EGL_NONE;
            configSpec = spec;
        }
        this.configSpec = configSpec;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] count = new int[1];
        // This first call passes no array and only counts the matches, so the second can fetch
        // exactly that many.
        if (!egl.eglChooseConfig(display, configSpec, null, 0, count) || count[0] <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }
        EGLConfig[] configs = new EGLConfig[count[0]];
        if (!egl.eglChooseConfig(display, configSpec, configs, configs.length, count)) {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }
        EGLConfig config = chooseConfig(egl, display, configs);
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }

    abstract EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs);

    /** Picks the first config with exactly these colour sizes and at least this depth and stencil. */
    public static class ComponentSizeChooser extends BaseConfigChooser {

        private final int red, green, blue, alpha, depth, stencil;

        public ComponentSizeChooser(int red, int green, int blue, int alpha, int depth, int stencil,
                                    int clientVersion) {
            super(new int[]{EGL10.EGL_RED_SIZE, red, EGL10.EGL_GREEN_SIZE, green, EGL10.EGL_BLUE_SIZE, blue,
                    EGL10.EGL_ALPHA_SIZE, alpha, EGL10.EGL_DEPTH_SIZE, depth, EGL10.EGL_STENCIL_SIZE, stencil,
                    EGL10.EGL_NONE}, clientVersion);
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
            this.depth = depth;
            this.stencil = stencil;
        }

        @Override
        EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            for (EGLConfig config : configs) {
                // eglChooseConfig takes these sizes as minimums, so configs with more bits come
                // back too; this keeps the first with exact colour sizes.
                if (value(egl, display, config, EGL10.EGL_DEPTH_SIZE) >= depth
                        && value(egl, display, config, EGL10.EGL_STENCIL_SIZE) >= stencil
                        && value(egl, display, config, EGL10.EGL_RED_SIZE) == red
                        && value(egl, display, config, EGL10.EGL_GREEN_SIZE) == green
                        && value(egl, display, config, EGL10.EGL_BLUE_SIZE) == blue
                        && value(egl, display, config, EGL10.EGL_ALPHA_SIZE) == alpha) {
                    return config;
                }
            }
            return null;
        }

        private static int value(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
            int[] value = new int[1];
            // A failed query counts as 0, which passes only where 0 was asked for.
            return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : 0;
        }
    }

    /** An RGB 565 config, with a 16-bit depth buffer when asked for one. */
    public static class SimpleEGLConfigChooser extends ComponentSizeChooser {

        public SimpleEGLConfigChooser(boolean withDepthBuffer, int clientVersion) {
            super(5, 6, 5, 0, withDepthBuffer ? 16 : 0, 0, clientVersion);
        }
    }
}
