/*
 * Tests the advanced settings screen: eight switches, each tied to one preference key, a count of
 * the selected apps, and a row that opens the app picker. Switches show the stored values when the
 * screen opens and again on resume. After the picker row is tapped, EdgeFlashService starts only
 * after a delay, so the test moves the main looper clock forward to see it.
 */
package com.zalleria.border.edgeround.screen.free.ui.enable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;
import com.zalleria.border.edgeround.screen.free.ui.application.ApplicationEnableActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class EnableActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppPreferences.getInstance(context).preferences;

    @Test
    public void togglesShowAndStoreTheirKeysAndTheAppsRowFollowsNotifications() {
        // MODE_SILENT is stored as false so that one switch starts off, while the others show
        // their default of on.
        prefs.edit().putBoolean("MODE_SILENT", false).commit();
        AppPreferences.getInstance(context).setSelectedApps(Arrays.asList("a.one", "b.two"));
        ActivityController<EnableActivity> controller = Robolectric.buildActivity(EnableActivity.class).setup();
        EnableActivity activity = controller.get();
        assertEquals(activity.getString(R.string.setting_advanced), activity.toolbar.getTitle().toString());
        // Two selected apps appear as the count in this padded bracket form.
        assertEquals("(  2  )", activity.numberText.getText().toString());

        Switch[] switches = {activity.callSwitch, activity.openPhoneSwitch, activity.vibrateSwitch, activity.powerSwitch,
                activity.notifySwitch, activity.normalSwitch, activity.silentSwitch, activity.shakePhoneSwitch};
        String[] keys = {"ENABLE_EDGE_INCOMING_CALL", "ENABLE_EDGE_OPEN_PHONE", "MODE_VIBRATE", "ENABLE_POWER_BUTTON",
                "ENABLE_EDGE_INCOMING_NOTIFY", "MODE_NORMAL", "MODE_SILENT", "ENABLE_SHAKE_PHONE"};
        // Switches and keys are matched by index. Each click must store the opposite of the state
        // that was shown.
        for (int i = 0; i < keys.length; i++) {
            boolean shown = !keys[i].equals("MODE_SILENT");
            assertEquals(keys[i], shown, switches[i].isChecked());
            switches[i].performClick();
            // The shown state is passed as the default, so the check fails if nothing was written.
            assertEquals(keys[i], !shown, prefs.getBoolean(keys[i], shown));
        }
        // Notifications are now off: the select-apps row and its divider go at once.
        assertEquals(View.GONE, activity.selectAppView.getVisibility());
        assertEquals(View.GONE, activity.binding.mViewLine.getVisibility());

        // Back on resume, each switch again shows what is stored.
        prefs.edit().putBoolean("ENABLE_EDGE_INCOMING_NOTIFY", true).putBoolean("MODE_SILENT", false).commit();
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.selectAppView.getVisibility());
        assertFalse(activity.silentSwitch.isChecked());
        assertFalse(activity.callSwitch.isChecked());
    }

    @Test
    public void selectAppsRowOpensThePickerAndTheServiceStartsASecondLater() {
        EnableActivity activity = Robolectric.buildActivity(EnableActivity.class).setup().get();
        activity.selectAppView.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplicationEnableActivity.class.getName(), picker.getComponent().getClassName());

        // Nothing has started right after the click. The service start appears once 1000 ms of
        // main looper time have passed.
        assertNull(shadowOf(activity).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(EdgeFlashService.class.getName(), service.getComponent().getClassName());
    }
}
