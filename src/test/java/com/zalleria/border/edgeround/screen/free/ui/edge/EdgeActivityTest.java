/*
 * Tests the edge lighting settings screen through its switches, radio group, sliders and colour
 * swatches. Each check covers what the control stores in the shared preferences and which service
 * start or broadcast it sends. A preview is a start of EdgeFlashService with
 * ACTION_CHANGE_EDGE_TOOLS, and hiding it is the package-scoped ACTION_REMOVE_VIEW broadcast. The
 * two assert helpers read Robolectric's records of both. Drive stands in for user input on
 * dialogs, colour pickers and seek bars, and native graphics let a swatch's colour be read from
 * its drawing.
 */
package com.zalleria.border.edgeround.screen.free.ui.edge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;

import java.util.List;

import listeners.Drive;
import prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdgeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppPreferences.getInstance(app).preferences;

    /**
     * Takes the next recorded service start off the queue, so each call checks a new preview
     * start. If no start was made, the test fails on the null intent.
     */
    private void assertPreview() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(EdgeFlashService.class.getName(), started.getComponent().getClassName());
        assertEquals("ACTION_CHANGE_EDGE_TOOLS", started.getAction());
    }

    /**
     * Looks only at the last broadcast sent, which must be scoped to this package and carry
     * REQUEST_STOP_EDGE 10001.
     */
    private void assertStopBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("ACTION_REMOVE_VIEW", last.getAction());
        assertEquals(app.getPackageName(), last.getPackage());
        assertEquals(10001, last.getIntExtra("REQUEST_STOP_EDGE", 0));
    }

    @Test
    public void masterSwitchStartsAndStopsThePreviewAndLeavingRemovesIt() {
        ActivityController<EdgeActivity> controller = Robolectric.buildActivity(EdgeActivity.class).setup();
        EdgeActivity activity = controller.get();

        activity.mSwitch.performClick();
        assertTrue(prefs.getBoolean("ENABLE_EDGE", false));
        assertPreview();

        activity.mSwitch.performClick();
        assertFalse(prefs.getBoolean("ENABLE_EDGE", true));
        assertStopBroadcast();

        // Broadcasts are cleared between steps, so the last one checked was sent by that step.
        shadowOf(app).clearBroadcastIntents();
        // Pressing back finishes the screen and sends the stop broadcast. Destroying the screen
        // later sends it again.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertStopBroadcast();
        shadowOf(app).clearBroadcastIntents();
        controller.pause().stop().destroy();
        assertStopBroadcast();
    }

    @Test
    public void styleAndSlidersAreStoredAndRefreshThePreviewOrOfferToTurnItOn() {
        EdgeActivity activity = Robolectric.buildActivity(EdgeActivity.class).setup().get();
        // The flash-only view stays hidden until the flash style is picked.
        assertEquals(View.GONE, activity.mViewFlash.getVisibility());

        // Choosing the flash radio stores EDGE_TYPE 2; the default of 1 makes sure a value was
        // actually written.
        activity.mRadioGroup.check(R.id.mRadioFlash);
        assertEquals(2, prefs.getInt("EDGE_TYPE", 1));
        assertEquals(View.VISIBLE, activity.mViewFlash.getVisibility());
        // Edge lighting is off: the dialog asks, and its Yes turns the master switch on.
        assertNull(shadowOf(app).getNextStartedService());
        Drive.yes();
        assertTrue(activity.mSwitch.isChecked());
        assertTrue(prefs.getBoolean("ENABLE_EDGE", false));
        assertPreview();

        // Each slider is released at 40 + i, so every key gets its own value from 40 to 44 and
        // each release sends a new preview.
        SeekBar[] bars = {activity.mThickness, activity.mOpacity, activity.mSpeed, activity.mDuration, activity.mRoundCorner};
        String[] keys = {"EDGE_THICKNESS", "EDGE_OPACITY", "EDGE_SPEED", "EDGE_DURATION", "EDGE_RADIUS_ROUND"};
        for (int i = 0; i < bars.length; i++) {
            Drive.release(bars[i], 40 + i);
            assertEquals(40 + i, prefs.getInt(keys[i], 0));
            assertPreview();
        }
    }

    @Test
    public void coloursAreStoredTintTheSwatchAndReachThePreviewAndMixTogglesTheSecondRow() {
        // ENABLE_EDGE is already stored, so the switch restored on create sends a preview. That
        // start is taken off the queue before the colour checks.
        prefs.edit().putBoolean("ENABLE_EDGE", true).commit();
        EdgeActivity activity = Robolectric.buildActivity(EdgeActivity.class).setup().get();
        assertPreview(); // the restored switch shows the preview

        // Tapping a swatch opens a picker. The colour chosen with Drive.choose is stored, painted
        // on the swatch and sent to the preview.
        activity.mTvColor1.performClick();
        Drive.choose(Color.RED);
        assertEquals(Color.RED, prefs.getInt("EDGE_COLOR", 0));
        assertEquals(Color.RED, Drive.drawn(activity.mTvColor1));
        assertPreview();

        activity.mTvColor2.performClick();
        Drive.choose(Color.GREEN);
        assertEquals(Color.GREEN, prefs.getInt("EDGE_COLOR_2", 0));
        assertEquals(Color.GREEN, Drive.drawn(activity.mTvColor2));
        assertPreview();

        // Mix starts on, since one click turns it off and hides the second colour row.
        activity.mSwitchMixColor.performClick();
        assertFalse(prefs.getBoolean("EDGE_MIX_COLOR", true));
        assertEquals(View.GONE, activity.mViewColorMix.getVisibility());
        assertPreview();
    }

    @Test
    public void flashIconTogglesTheCameraFlashBlink() {
        EdgeActivity activity = Robolectric.buildActivity(EdgeActivity.class).setup().get();
        // The icon's selected state follows ENABLE_EDGE_FLASH, which is off by default. Each click
        // flips both the state and the stored value.
        assertFalse(activity.mImgFlash.isSelected());
        activity.mImgFlash.performClick();
        assertTrue(prefs.getBoolean("ENABLE_EDGE_FLASH", false));
        assertTrue(activity.mImgFlash.isSelected());
        activity.mImgFlash.performClick();
        assertFalse(prefs.getBoolean("ENABLE_EDGE_FLASH", true));
        assertFalse(activity.mImgFlash.isSelected());
    }
}
