package com.zalleria.border.edgeround.screen.free.gl.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.zalleria.border.edgeround.screen.free.R;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the wallpaper picture over the whole screen (OpenGL ES 2), cropped to the screen's shape.
 * The launcher scroll pans it across its spare width while scrolling is on, and the device tilt
 * moves it inside a margin whose size is the range. Both follow their targets a 1/delay step per
 * tick of the animation task.
 */
public class WallpaperRenderer implements GLSurfaceView.Renderer {

    public interface Callback {
        void requestRender();
    }

    /** The picture the settings screen copies in; DEFAULT_WALLPAPER 0 means none was chosen. */
    public static final String FILE_NAME = "from_gallery";
    /** Tilt, in radians, that moves the picture across the whole margin. */
    private static final float FULL_TILT = 0.5f;
    /** Longest side a picture keeps as a texture; larger ones are decoded at a fraction. */
    private static final int MAX_SIDE = 2048;

    private static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n  gl_Position = aPosition;\n  vTexCoord = aTexCoord;\n}\n";
    private static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n  gl_FragColor = texture2D(uTexture, vTexCoord);\n}\n";

    public final Context context;
    public final Callback callback;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> animationFuture;
    public Picture picture;

    public volatile int range;
    /** Ticks to reach a target: each tick goes 1/delay of the remaining way. */
    public volatile int delay = 17;
    public volatile boolean useDefaultWallpaper = true;
    public volatile boolean wallpaperChanged = true;
    public volatile boolean queueOffsets;
    /** The launcher's last scroll offset (0..1) and its page step. */
    public volatile float xOffset = 0.5f;
    public volatile float xOffsetStep;
    /** Launcher offsets waiting for the animation task, while scrolling is on. */
    public final Queue<Float> offsetQueue = new ConcurrentLinkedQueue<>();

    /** Tilt target and the eased tilt that is drawn. */
    public volatile float targetX, targetY, offsetX, offsetY;
    /** Scroll target and the eased scroll that is drawn; 0.5 is the centre. */
    public volatile float scrollTarget = 0.5f, scrollX = 0.5f;
    /** Share of the spare width that the launcher scroll pans over. */
    public volatile float scrollRange = 1f;

    private int program;
    private int surfaceWidth = 1;
    private int surfaceHeight = 1;

    /** One tick, every 16 ms while the wallpaper shows: ease toward the targets, then redraw. */
    public final Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            Float queued;
            while ((queued = offsetQueue.poll()) != null) {
                scrollTarget = queued;
            }
            float ease = 1f / Math.max(1, delay);
            float dx = (targetX - offsetX) * ease;
            float dy = (targetY - offsetY) * ease;
            float ds = (scrollTarget - scrollX) * ease;
            offsetX += dx;
            offsetY += dy;
            scrollX += ds;
            if (Math.abs(dx) + Math.abs(dy) + Math.abs(ds) > 1e-5f) {
                callback.requestRender();
            }
        }
    };

    public WallpaperRenderer(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setRange(int range) {
        this.range = range;
    }

    /** With scrolling on, the picture goes to the launcher's page; off, it goes to the centre. */
    public void setScroll(boolean scroll) {
        queueOffsets = scroll;
        offsetQueue.offer(scroll ? xOffset : 0.5f);
    }

    /** The tilt target, in radians from the first sensor reading. */
    public void setOffset(float x, float y) {
        targetX = x;
        targetY = y;
    }

    /** A launcher with a single page (step 1) has nothing to pan over. */
    public void updateOffsetStep() {
        scrollRange = xOffsetStep >= 1f ? 0f : 1f;
    }

    public void stopAnimation() {
        if (animationFuture != null) {
            animationFuture.cancel(false);
            animationFuture = null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = createProgram();
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        // A new context has none of the old textures: load the picture again.
        picture = null;
        wallpaperChanged = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        surfaceWidth = Math.max(1, width);
        surfaceHeight = Math.max(1, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (wallpaperChanged) {
            wallpaperChanged = false;
            loadPicture();
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The share of the picture that has the screen's shape (centre crop)...
        float screenAspect = (float) surfaceWidth / surfaceHeight;
        float pictureAspect = (float) picture.width / picture.height;
        float w = Math.min(1f, screenAspect / pictureAspect);
        float h = Math.min(1f, pictureAspect / screenAspect);
        // ...zoomed in by the range (20 leaves a fifth spare) so the tilt has room to move it.
        float zoom = 1f - range / 100f;
        float vw = w * zoom;
        float vh = h * zoom;
        float cx = 0.5f + (scrollX - 0.5f) * (1f - w) * scrollRange + tilt(offsetX) * (w - vw) / 2f;
        float cy = 0.5f + tilt(offsetY) * (h - vh) / 2f;
        cx = Math.max(vw / 2f, Math.min(1f - vw / 2f, cx));
        cy = Math.max(vh / 2f, Math.min(1f - vh / 2f, cy));
        picture.draw(program, cx - vw / 2f, cy - vh / 2f, cx + vw / 2f, cy + vh / 2f);
    }

    private static float tilt(float radians) {
        return Math.max(-1f, Math.min(1f, radians / FULL_TILT));
    }

    /** The chosen picture when there is one and it decodes, else the built-in one. */
    private void loadPicture() {
        Bitmap bitmap = null;
        File file = context.getFileStreamPath(FILE_NAME);
        if (!useDefaultWallpaper && file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wallpaper_default);
        }
        if (picture != null) {
            picture.destroy();
        }
        picture = new Picture(bitmap);
        bitmap.recycle();
    }

    private static int createProgram() {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            throw new RuntimeException("Program link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            throw new RuntimeException("Shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
