/*
 * Drives RoundActivity's switch, three sliders and two colour rows under Robolectric, and checks
 * what each action stores in the shared preferences and which EdgeFlashService start or broadcast
 * it sends. Preferences come from the AppPreferences singleton, so a test that writes them before
 * building the activity sets the state that the activity restores. Service starts are read from
 * the shadow application's queue one at a time, so the order of the checks must follow the order
 * of the user actions.
 */
package com.zalleria.border.edgeround.screen.free.ui.round;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;

import java.util.List;

import listeners.Drive;
import prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppPreferences.getInstance(app).preferences;

    /**
     * Takes the oldest start still queued and checks that it targets EdgeFlashService with the
     * given action. Each call consumes one start, so a skipped call would make the next check read
     * an earlier start.
     */
    private void assertStarted(String action) {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(EdgeFlashService.class.getName(), started.getComponent().getClassName());
        assertEquals(action, started.getAction());
    }

    @Test
    public void switchSlidersAndColoursDriveTheCornerOverlay() {
        RoundActivity activity = Robolectric.buildActivity(RoundActivity.class).setup().get();
        assertFalse(activity.switchRound.isChecked());

        // Off: the slider value is kept, and the dialog's Yes turns the corners on.
        Drive.release(activity.radiusSeekBar, 30);
        assertEquals(30, prefs.getInt("ROUND_RADIUS", 0));
        // While the corners are off, the stored value changes but no service start is queued.
        assertNull(shadowOf(app).getNextStartedService());
        Drive.yes();
        assertTrue(activity.switchRound.isChecked());
        assertTrue(prefs.getBoolean("ENABLE_ROUND", false));
        assertStarted("ACTION_SET_ROUNDED_RADIOUS");

        // Once the corners are on, each slider stores its own key and starts the service with its
        // own action.
        Drive.release(activity.radiusSeekBar, 20);
        assertEquals(20, prefs.getInt("ROUND_RADIUS", 0));
        assertStarted("ACTION_SET_ROUNDED_RADIOUS");
        Drive.release(activity.opacitySeekBar, 100);
        assertEquals(100, prefs.getInt("ROUND_OPACITY", 0));
        assertStarted("ACTION_SET_ROUNDED_OPECITY");
        Drive.release(activity.screenOpacitySeekBar, 50);
        assertEquals(50, prefs.getInt("ROUND_OPACITY_SCREEN", 0));
        assertStarted("ACTION_SET_ROUNDED_COLOR_OPECITY");

        // Before any colour is chosen, the notch colour row draws blue.
        assertEquals(Color.BLUE, Drive.drawn(activity.notchColorText));
        activity.notchColorText.performClick();
        Drive.choose(Color.RED);
        assertEquals(Color.RED, prefs.getInt("ROUND_COLOR", 0));
        assertEquals(Color.RED, Drive.drawn(activity.notchColorText));
        // The start for the notch colour carries the same action as the start for the opacity
        // slider.
        assertStarted("ACTION_SET_ROUNDED_OPECITY");
        activity.screenColorText.performClick();
        int green = 0xFF00CC00; // as bright as the stored light grey, where the brightness bar stands
        Drive.choose(green);
        assertEquals(green, prefs.getInt("ROUND_COLOR_SCREEN", 0));
        assertEquals(green, Drive.drawn(activity.screenColorText));
        assertStarted("ACTION_SET_ROUNDED_COLOR_OPECITY");

        // Turning the switch off starts no service. The stop goes out as a broadcast limited to
        // this package, and the check reads the last broadcast sent.
        activity.switchRound.performClick();
        assertFalse(prefs.getBoolean("ENABLE_ROUND", true));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent stop = sent.get(sent.size() - 1);
        assertEquals("ACTION_REMOVE_VIEW", stop.getAction());
        assertEquals(app.getPackageName(), stop.getPackage());
        assertEquals(10002, stop.getIntExtra("REQUEST_STOP_ROUND", 0));
    }

    @Test
    public void storedStateIsRestoredWithoutRestartingTheOverlay() {
        // commit writes synchronously, so onCreate reads these values.
        prefs.edit().putBoolean("ENABLE_ROUND", true).putInt("ROUND_OPACITY", 77).commit();
        RoundActivity activity = Robolectric.buildActivity(RoundActivity.class).setup().get();
        assertTrue(activity.switchRound.isChecked());
        assertEquals(77, activity.opacitySeekBar.getProgress());
        // Restoring a switched-on state starts no service.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
