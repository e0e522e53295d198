/*
 * Checks the events that light the edges: a ringing call, unlocking the phone and a posted
 * notification. Each one is fed in through Robolectric shadows of telephony broadcasts, the
 * camera, the sensors and the activity manager. Services are built and created directly, and timed
 * behaviour is driven by advancing the main looper's clock. For unlock and notification events the
 * tests take the intent the listener started and, where needed, start EdgeFlashService with it to
 * watch its window come and go. Preferences are committed before each event.
 */
package com.zalleria.border.edgeround.screen.free.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class EventTriggersTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppPreferences.getInstance(context).preferences;

    /**
     * Counts the views the window manager shadow holds, that is, the overlays currently on screen.
     */
    private int windows() {
        return ((ShadowWindowManagerImpl) shadowOf((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))).getViews().size();
    }

    /**
     * Runs the main looper tasks that fall due within ms and moves the fake clock on by that much.
     * idle(0) runs only what is already due.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent);
        idle(0);
    }

    /**
     * Sends the phone state broadcast with the given EXTRA_STATE, the way the system reports call
     * changes.
     */
    private void phone(String state) {
        broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    @Test
    public void aRingingCallLightsUntilAnsweredWithTheTorchBlinking() {
        // A camera with a flash unit is registered as id 0, so the torch can be switched on and
        // its state read back.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        ShadowCameraManager camera = shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
        camera.addCamera("0", flash);
        prefs.edit().putBoolean("ENABLE_EDGE", true).putBoolean("ENABLE_EDGE_FLASH", true).commit();
        // The service is only created and gets no start command, so the window has to come from
        // the phone state broadcast.
        Robolectric.buildService(EdgeFlashService.class).create();

        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals(1, windows());
        assertTrue(camera.getTorchMode("0"));
        // 250 ms later the torch is off again, so it blinks rather than staying lit.
        idle(250);
        assertFalse(camera.getTorchMode("0"));
        // After ten more seconds the window is still up: a ringing call keeps the lighting on for
        // as long as it rings.
        idle(10000);
        assertEquals(1, windows());
        // Going off-hook removes the window. A second later the torch is still off, so the
        // blinking has stopped too.
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertEquals(0, windows());
        idle(1000);
        assertFalse(camera.getTorchMode("0"));

        // With the incoming-call preference off, a new ring lights nothing.
        prefs.edit().putBoolean("ENABLE_EDGE_INCOMING_CALL", false).commit();
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals(0, windows());
    }

    @Test
    public void unlockingLightsWhenOpenPhoneIsOnAndAShakeEndsIt() {
        // The accelerometer is added before the service starts, so the service has a sensor to
        // listen to for shakes.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        prefs.edit().putBoolean("ENABLE_EDGE", true).putBoolean("ENABLE_EDGE_OPEN_PHONE", false).commit();
        // The listener's user-present handling checks ENABLE_EDGE_OPEN_PHONE. With it off, no
        // service is started.
        Robolectric.buildService(NotificationEdgeFlashServiceListener.class).create();
        broadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertNull(shadowOf(context).getNextStartedService());

        prefs.edit().putBoolean("ENABLE_EDGE_OPEN_PHONE", true).commit();
        broadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals("ACTION_OPEN_PHONE", started.getAction());
        // The intent the listener started is passed to a real EdgeFlashService to see the window
        // it shows.
        Robolectric.buildService(EdgeFlashService.class, started).create().startCommand(0, 1);
        assertEquals(1, windows());

        // Holding the phone still leaves the lighting; a shake ends it before its 3 s are up.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 9.8f}).build());
        assertEquals(1, windows());
        // x = 30 on top of gravity counts as a shake. The window goes, and the service stops
        // listening to the sensor.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {30f, 5f, 9.8f}).build());
        assertEquals(0, windows());
        assertTrue(sensors.getListeners().isEmpty());
    }

    /**
     * Builds a new listener, posts an empty notification from the given package and returns the
     * service intent that was started, or null if none was. getNextStartedService takes the intent
     * off Robolectric's queue, so each call sees only the starts it caused.
     */
    private Intent post(String packageName) {
        NotificationEdgeFlashServiceListener listener =
                Robolectric.buildService(NotificationEdgeFlashServiceListener.class).create().get();
        listener.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null, 10001, 0,
                new Notification(), UserHandle.getUserHandleForUid(10001), null, 0L));
        return shadowOf(context).getNextStartedService();
    }

    /** Robolectric reports this app's process in front; a notification then lights nothing. */
    private void inFront(boolean front) {
        ActivityManager.RunningAppProcessInfo info =
                new ActivityManager.RunningAppProcessInfo(context.getPackageName(), Process.myPid(), null);
        info.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Only this process is listed, with foreground or cached importance. The listener relies
        // on this list to decide whether the app is in front.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    @Test
    public void aSelectedAppsNotificationLightsTheEdgesForTheDuration() {
        // EDGE_DURATION 2000 is how long the window stays: it is still up at 1999 ms and gone at
        // 2000 ms.
        prefs.edit().putBoolean("ENABLE_EDGE", true).putInt("EDGE_DURATION", 2000).commit();
        AppPreferences.getInstance(context).setSelectedApps(Arrays.asList("com.chat.app"));
        inFront(false);
        Intent started = post("com.chat.app");
        assertEquals("ACTION_IN_COMING_NOTIFICATION", started.getAction());
        // The default is true, so the check fails if the extra is missing: the intent must carry
        // LOCK_SCREEN_OPEN set to false.
        assertFalse(started.getBooleanExtra("LOCK_SCREEN_OPEN", true));

        Robolectric.buildService(EdgeFlashService.class, started).create().startCommand(0, 1);
        assertEquals(1, windows());
        idle(1999);
        assertEquals(1, windows());
        idle(1);
        assertEquals(0, windows());
    }

    @Test
    public void otherAppsEdgeOffMutedModesAndThisAppInFrontStartNothing() {
        prefs.edit().putBoolean("ENABLE_EDGE", true).commit();
        AppPreferences.getInstance(context).setSelectedApps(Arrays.asList("com.chat.app"));
        // Each case below changes one condition from a passing setup and expects no start. The
        // last line, with every condition restored, expects the notification action.
        inFront(true);
        assertNull(post("com.chat.app"));
        inFront(false);
        assertNull(post("com.other.app"));

        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        prefs.edit().putBoolean("MODE_VIBRATE", false).commit();
        assertNull(post("com.chat.app"));
        prefs.edit().putBoolean("MODE_VIBRATE", true).commit();

        prefs.edit().putBoolean("ENABLE_EDGE", false).commit();
        assertNull(post("com.chat.app"));
        prefs.edit().putBoolean("ENABLE_EDGE", true).commit();
        assertEquals("ACTION_IN_COMING_NOTIFICATION", post("com.chat.app").getAction());
    }
}
