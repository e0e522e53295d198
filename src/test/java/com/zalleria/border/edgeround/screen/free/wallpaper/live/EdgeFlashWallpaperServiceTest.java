/*
 * Runs EdgeFlashWallpaperService's FlashEngine outside any system wallpaper host and checks its
 * renderer. The checks cover settings read at creation and followed on change, the picture chosen
 * by DEFAULT_WALLPAPER, animation and the rotation sensor tied to visibility, and tilt turned into
 * an x target. They also cover launcher scroll queued only with SCROLL on, and power save stopping
 * the sensor. A fresh engine is built before each test and ended after it, and the tests call the
 * renderer's GL callbacks and animation task by hand.
 */
package com.zalleria.border.edgeround.screen.free.wallpaper.live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.PowerManager;

import com.zalleria.border.edgeround.screen.free.gl.renderer.WallpaperRenderer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.FileOutputStream;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class EdgeFlashWallpaperServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppPreferences.getInstance(app).preferences;
    private final SensorManager sensors = app.getSystemService(SensorManager.class);
    private EdgeFlashWallpaperService.FlashEngine engine;
    private WallpaperRenderer renderer;
    /**
     * This field is the answer of the engine's isVisible(), and it is set before each visibility
     * change.
     */
    private boolean visible;

    @Before
    public void createEngine() {
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        // Sets known settings before creation, so the first test can check how each one is read.
        prefs.edit().putInt("RANGE", 10).putInt("DELAY", 20).putBoolean("SCROLL", false)
                .putInt("DEFAULT_WALLPAPER", 1).commit();
        EdgeFlashWallpaperService service = Robolectric.setupService(EdgeFlashWallpaperService.class);
        assertTrue(service.onCreateEngine() instanceof EdgeFlashWallpaperService.FlashEngine);
        // Robolectric attaches no engine to the system: this one answers as the home screen's would.
        engine = service.new FlashEngine() {
            @Override
            public boolean isPreview() {
                return false;
            }

            @Override
            public boolean isVisible() {
                return visible;
            }
        };
        // onCreate runs with a null holder, and the renderer is taken only after it.
        engine.onCreate(null);
        renderer = engine.renderer;
    }

    @After
    public void destroyEngine() {
        engine.onDestroy();
    }

    /**
     * Sets the field first so that isVisible() already returns the new value while
     * onVisibilityChanged runs.
     */
    private void setVisible(boolean visible) {
        this.visible = visible;
        engine.onVisibilityChanged(visible);
    }

    /**
     * Sends one rotation vector reading whose y value is the sine of half the turn angle about the
     * y axis.
     */
    private void tilt(float halfAngleSine) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
                .setValues(new float[]{0f, halfAngleSine, 0f}).build());
    }

    @Test
    public void engineReadsSettingsFollowsTheirChangesAndDrawsTheChosenPicture() throws Exception {
        assertEquals(10, renderer.range);
        // DELAY 20 gives a renderer delay of 1, and DELAY 4 below gives 17, so a larger setting
        // means a smaller renderer delay.
        assertEquals(1, renderer.delay);
        assertFalse(renderer.queueOffsets);
        assertFalse(renderer.useDefaultWallpaper);
        assertTrue(engine.powerEnabled);
        // Writes a 30 by 20 picture into from_gallery, the file used while DEFAULT_WALLPAPER is 1.
        try (FileOutputStream out = app.openFileOutput("from_gallery", 0)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The GL callbacks are called by hand with null GL objects and a 1080 by 1920 surface, and
        // the picture is loaded by the first frame.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        renderer.onDrawFrame(null);
        assertEquals(30, renderer.picture.width);

        // No looper idle is needed, because the new values are seen right after commit. Setting
        // POWER to false drops the power save receiver.
        prefs.edit().putInt("RANGE", 3).putInt("DELAY", 4).putBoolean("SCROLL", true)
                .putInt("DEFAULT_WALLPAPER", 0).putBoolean("POWER", false).commit();
        assertEquals(3, renderer.range);
        assertEquals(17, renderer.delay);
        assertTrue(renderer.queueOffsets);
        assertFalse(engine.powerEnabled);
        assertNull(engine.powerSaveReceiver);
        // DEFAULT_WALLPAPER 0: the built-in picture (16 px) instead.
        renderer.onDrawFrame(null);
        assertEquals(16, renderer.picture.width);
    }

    @Test
    public void visibleEngineAnimatesFollowsTiltAndLauncherScroll() {
        setVisible(true);
        assertNotNull(renderer.animationFuture);
        assertTrue(shadowOf(sensors).hasListener(engine.offsetSensor));
        renderer.animationFuture.cancel(false); // the ticks are run by hand from here
        tilt(0f);
        // Sends a level reading, then one turned by 2 × 0.1 = 0.2 rad; the size of targetX matches
        // that angle.
        tilt((float) Math.sin(0.1));
        assertEquals(0.2f, Math.abs(renderer.targetX), 1e-3f);
        renderer.animationTask.run();
        assertEquals(renderer.targetX, renderer.offsetX, 1e-6f);

        // Scrolling off: the picture stays centred.
        engine.onOffsetsChanged(0.25f, 0f, 0.25f, 0f, 0, 0);
        assertTrue(renderer.offsetQueue.isEmpty());
        prefs.edit().putBoolean("SCROLL", true).commit();
        engine.onOffsetsChanged(0.75f, 0f, 0.25f, 0f, 0, 0);
        // DELAY 19 sets how far the next tick moves the scroll. The asserted 0.5 + 0.25 / 2 =
        // 0.625 is halfway from 0.5 to the queued 0.75.
        prefs.edit().putInt("DELAY", 19).commit();
        renderer.animationTask.run();
        assertEquals(0.5f + 0.25f / 2, renderer.scrollX, 1e-6f);

        setVisible(false);
        assertNull(renderer.animationFuture);
        assertFalse(shadowOf(sensors).hasListener(engine.offsetSensor));
    }

    @Test
    public void powerSaveWithPowerOnStopsTheSensorAndRecentres() {
        setVisible(true);
        tilt(0f);
        tilt(0.1f);
        assertNotEquals(0f, renderer.targetX, 0f);
        // Switches power save on and delivers its change broadcast; after that, the sensor
        // listener is gone and targetX is back at 0.
        shadowOf(app.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        app.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(sensors).hasListener(engine.offsetSensor));
        assertEquals(0f, renderer.targetX, 0f);
        // Becoming visible again restarts the animation but, with power save still on, not the
        // sensor.
        setVisible(true);
        assertNotNull(renderer.animationFuture);
        assertFalse(shadowOf(sensors).hasListener(engine.offsetSensor));
    }
}
