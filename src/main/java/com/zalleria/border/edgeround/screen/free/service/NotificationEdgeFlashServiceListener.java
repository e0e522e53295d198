/*
 * Listens for posted status-bar notifications and starts EdgeFlashService with action
 * ACTION_IN_COMING_NOTIFICATION when one comes from a selected package. The selected package list
 * is loaded from AppPreferences in onCreate and replaced whenever NotificationDataReceiver gets a
 * bracketed, quoted, comma-separated list. onCreate registers both receivers and onDestroy
 * unregisters them. A notification is dropped while this app's process is in the foreground, when
 * the edge switches or the current ringer mode are off in preferences, or when the list is empty.
 * With the screen off, it wakes the screen first.
 */
package com.zalleria.border.edgeround.screen.free.service;

import compat.ReceiverRegistrar;

import prefs.AppPreferences;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.PowerManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.zalleria.border.edgeround.screen.free.receive.EdgeFlashNotificationReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@SuppressLint("OverrideAbstract")
public class NotificationEdgeFlashServiceListener extends NotificationListenerService {

    public static final int DEFAULT_FLAG;
    /**
     * Package names that may trigger a flash; onCreate and NotificationDataReceiver write it and
     * onNotificationPosted reads it. If it is empty, no notification triggers a flash.
     */
    public final ArrayList appPackages = new ArrayList();
    /**
     * Set to this in onCreate and on each posted notification; used as the Context for
     * PowerManager and for starting the service.
     */
    public NotificationEdgeFlashServiceListener instance;
    public EdgeFlashNotificationReceiver screenReceiver;
    public NotificationDataReceiver notifyDataReceiver;

    static {
        DEFAULT_FLAG = 0;
    }

    public final int getRingerMode() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            // 0 equals AudioManager.RINGER_MODE_SILENT, so a missing AudioManager is treated as
            // silent and checked against MODE_SILENT.
            return 0;
        }
        return audioManager.getRingerMode();
    }

    public final void startEdgeFlashService(Context context, boolean lockScreenOpen) {
        Intent intent = new Intent(getApplicationContext(), EdgeFlashService.class);
        intent.setAction("ACTION_IN_COMING_NOTIFICATION");
        // True means the screen was just woken for this flash; false means it was already on.
        intent.putExtra("LOCK_SCREEN_OPEN", lockScreenOpen);
        try {
            // If starting as a foreground service throws, the code falls back to startService; if
            // that also fails, the error is only logged and this notification gets no flash.
            context.startForegroundService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                context.startService(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.instance = this;
        // The null check keeps the receiver from being registered twice; onDestroy sets the field
        // back to null so a later onCreate registers it again.
        if (this.notifyDataReceiver == null) {
            this.notifyDataReceiver = new NotificationDataReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_NOTIFY_DATA_APPS");
            ReceiverRegistrar.register(this, this.notifyDataReceiver, intentFilter);
        }
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter2.addAction(Intent.ACTION_USER_PRESENT);
        this.screenReceiver = new EdgeFlashNotificationReceiver();
        ReceiverRegistrar.register(this, this.screenReceiver, intentFilter2);
        // When preferences hold no list, appPackages keeps its current contents, which are empty
        // on a new instance.
        if (AppPreferences.getInstance(this).getSelectedApps() != null) {
            this.appPackages.clear();
            this.appPackages.addAll(AppPreferences.getInstance(this).getSelectedApps());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EdgeFlashNotificationReceiver edgeFlashNotificationReceiver = this.screenReceiver;
        if (edgeFlashNotificationReceiver != null) {
            unregisterReceiver(edgeFlashNotificationReceiver);
        }
        NotificationDataReceiver notificationDataReceiver = this.notifyDataReceiver;
        if (notificationDataReceiver != null) {
            unregisterReceiver(notificationDataReceiver);
            this.notifyDataReceiver = null;
        }
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        super.onNotificationPosted(statusBarNotification);
        this.instance = this;
        // ENABLE_EDGE defaults to false while ENABLE_EDGE_INCOMING_NOTIFY defaults to true, so
        // nothing flashes until the edge switch has been stored as on.
        boolean edgeEnabled = AppPreferences.getInstance(this).preferences.getBoolean("ENABLE_EDGE", false);
        boolean notifyEnabled = AppPreferences.getInstance(this).preferences.getBoolean("ENABLE_EDGE_INCOMING_NOTIFY", true);
        if (edgeEnabled && notifyEnabled) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    String packageName = getPackageName();
                    Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                    // Nothing to do while this app itself is in the foreground
                    while (it.hasNext()) {
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = it.next();
                        if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && runningAppProcessInfo.processName.equals(packageName)) {
                            return;
                        }
                    }
                }
            }
            if (!this.appPackages.isEmpty()) {
                if (this.appPackages.contains(statusBarNotification.getPackageName())) {
                    // Each ringer mode has its own preference, defaulting to true. For example, a
                    // phone set to vibrate with MODE_VIBRATE stored false returns here. The ringer
                    // mode is read again for each check.
                    if (getRingerMode() == AudioManager.RINGER_MODE_NORMAL && !AppPreferences.getInstance(this).preferences.getBoolean("MODE_NORMAL", true)) {
                        return;
                    }
                    if (getRingerMode() == AudioManager.RINGER_MODE_VIBRATE && !AppPreferences.getInstance(this).preferences.getBoolean("MODE_VIBRATE", true)) {
                        return;
                    }
                    if (getRingerMode() == AudioManager.RINGER_MODE_SILENT && !AppPreferences.getInstance(this).preferences.getBoolean("MODE_SILENT", true)) {
                        return;
                    }
                    PowerManager powerManager = (PowerManager) this.instance.getSystemService(Context.POWER_SERVICE);
                    // Screen already on: start the flash without waking, passing false.
                    if (powerManager.isScreenOn()) {
                        startEdgeFlashService(this.instance, false);
                    } else {
                        PowerManager powerManager2 = (PowerManager) this.instance.getSystemService(Context.POWER_SERVICE);
                        if (powerManager2 == null) {
                            return;
                        }
                        // Wake the screen briefly so the edge lighting can be shown
                        powerManager2.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "EdgeFlashLock").acquire(4000L);
                        // The partial lock keeps the CPU awake for the same 4000 ms while the
                        // service starts; both locks release themselves when the timeout ends.
                        powerManager2.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "EdgeFlashCpuLock").acquire(4000L);
                        startEdgeFlashService(this.instance, true);
                    }
                }
            }
        }
    }

    public final class NotificationDataReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Only broadcasts whose REQUEST_NOTIFY_DATA_KEY is 1 change the list; others are
            // ignored.
            if (intent.getIntExtra("REQUEST_NOTIFY_DATA_KEY", 0) == 1) {
                String packagesJson = intent.getStringExtra("REQUEST_NOTIFY_DATA_VALUE_OBJECT");
                if (!TextUtils.isEmpty(packagesJson)) {
                    // Brackets and quotes are stripped, then the text is split on commas.
                    // ["com.a","com.b"] becomes com.a and com.b. [] becomes one empty string, so
                    // the list is not empty but matches no package.
                    String[] split = packagesJson.replace("[", "").replace("]", "").replace("\"", "").split(",");
                    // An empty or missing value skips this replacement and keeps the current list.
                    NotificationEdgeFlashServiceListener.this.appPackages.clear();
                    NotificationEdgeFlashServiceListener.this.appPackages.addAll(Arrays.asList(split));
                }
            }
        }
    }
}
