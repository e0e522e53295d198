/*
 * Draws the two overlay views into bitmaps with native graphics and reads pixel colours back to
 * check how they paint. Each view is set up only through update with the shared preferences, so
 * every test commits its keys first. Animated styles follow the system clock, which
 * ShadowSystemClock moves between draws. The views have no window, so they are laid out by hand
 * and then drawn directly.
 */
package com.zalleria.border.edgeround.screen.free.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppPreferences.getInstance(context).preferences;

    /**
     * Lays the view out at w by h and draws it onto a new ARGB bitmap, which starts fully
     * transparent. Any pixel the view leaves alone therefore reads as Color.TRANSPARENT.
     */
    private static Bitmap draw(View view, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.layout(0, 0, w, h);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Only type and mix vary. Thickness 10, full opacity, red and blue are fixed, so a pixel 5 px
     * in from an edge lies inside the border and its colour compares exactly.
     */
    private EdgeLightView edge(int type, boolean mix) {
        prefs.edit().putInt("EDGE_TYPE", type).putBoolean("EDGE_MIX_COLOR", mix).putInt("EDGE_THICKNESS", 10)
                .putInt("EDGE_OPACITY", 255).putInt("EDGE_COLOR", Color.RED).putInt("EDGE_COLOR_2", Color.BLUE).commit();
        EdgeLightView view = new EdgeLightView(context);
        view.update(prefs);
        return view;
    }

    @Test
    public void galaxyTurnsAGradientOfOneOrBothColours() {
        EdgeLightView mixed = edge(1, true);
        // The sweep starts at 3 o'clock: the first colour there, the second at 9 o'clock.
        assertEquals(Color.RED, draw(mixed, 200, 100).getPixel(195, 50));
        assertEquals(Color.BLUE, draw(mixed, 200, 100).getPixel(5, 50));
        // The galaxy style paints through a shader, while the flash test below expects none.
        assertNotNull(mixed.paint.getShader());
        // At 500 degrees a second, 360 ms later the gradient has turned half round.
        ShadowSystemClock.advanceBy(Duration.ofMillis(360));
        assertEquals(Color.BLUE, draw(mixed, 200, 100).getPixel(195, 50));

        // Without mix the 9 o'clock side is red too, so only the first colour is used.
        assertEquals(Color.RED, draw(edge(1, false), 200, 100).getPixel(5, 50));
    }

    @Test
    public void flashBlinksTheBorderAndAlternatesMixedColours() {
        EdgeLightView flash = edge(2, true);
        assertEquals(Color.RED, draw(flash, 200, 100).getPixel(5, 50));
        assertNull(flash.paint.getShader());
        // At 400 ms the border is blank, and 400 ms later it shows the second colour, so a mixed
        // blink alternates the two colours.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertEquals(Color.TRANSPARENT, draw(flash, 200, 100).getPixel(5, 50));
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertEquals(Color.BLUE, draw(flash, 200, 100).getPixel(5, 50));
        // Nothing is drawn inside the border.
        assertEquals(Color.TRANSPARENT, draw(flash, 200, 100).getPixel(100, 50));
    }

    @Test
    public void cornersAreFilledOutsideTheQuarterCircleOverTheScreenTint() {
        prefs.edit().putInt("ROUND_RADIUS", 40).putInt("ROUND_OPACITY", 255).commit();
        RoundCornerView view = new RoundCornerView(context);
        view.update(prefs);
        Bitmap bitmap = draw(view, 100, 200);
        // These four points sit 2 px in from each corner, outside the radius-40 quarter circles.
        // With no corner colour stored, they read blue.
        for (int[] p : new int[][]{{2, 2}, {97, 2}, {2, 197}, {97, 197}}) {
            assertEquals(Color.BLUE, bitmap.getPixel(p[0], p[1]));
        }
        // Inside the quarter circle (12 px from its centre) and mid-screen: no tint by default.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(20, 20));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(80, 180));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 100));

        // A fully opaque screen tint fills the middle, which was transparent before.
        prefs.edit().putInt("ROUND_OPACITY_SCREEN", 255).putInt("ROUND_COLOR_SCREEN", Color.GREEN).commit();
        view.update(prefs);
        assertEquals(Color.GREEN, draw(view, 100, 200).getPixel(50, 100));
    }
}
