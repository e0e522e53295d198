/*
 * Turns system broadcasts for closed system dialogs, screen off and screen on into actions on the
 * EdgeFlashService behind screenListener. The constructor builds the IntentFilter for those three
 * actions. HomeWatcherReceiver does nothing until screenListener is set, and it casts the listener
 * to EdgeFlashService.EdgeFlashScreenListener. Only screen off leads to real work: it calls
 * handlePowerButton on the listener's service.
 */
package com.zalleria.border.edgeround.screen.free.synchange;

import prefs.AppPreferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;

import listener.ScreenEventListener;

public class HomeWatcher {

    public final Context context;
    public HomeWatcherReceiver homeReceiver;
    public final IntentFilter filter;
    /**
     * While this is null, every broadcast is ignored. Any implementation other than
     * EdgeFlashService.EdgeFlashScreenListener makes the receiver throw ClassCastException.
     */
    public ScreenEventListener screenListener;

    public HomeWatcher(Context context) {
        this.context = context;
        // The filter's actions match the three branches in onReceive.
        this.filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        this.filter.addAction(Intent.ACTION_SCREEN_OFF);
        this.filter.addAction(Intent.ACTION_SCREEN_ON);
    }

    public final class HomeWatcherReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // The reason extra tells the home key apart from the recent-apps key. Both
                // branches only cast the listener and have no further effect.
                if (reason != null && HomeWatcher.this.screenListener != null) {
                    if (reason.equals("homekey")) {
                        ((EdgeFlashService.EdgeFlashScreenListener) HomeWatcher.this.screenListener).getClass();
                    } else if (reason.equals("recentapps")) {
                        ((EdgeFlashService.EdgeFlashScreenListener) HomeWatcher.this.screenListener).getClass();
                    }
                }
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                ScreenEventListener listener = HomeWatcher.this.screenListener;
                if (listener == null) {
                    return;
                }
                EdgeFlashService.EdgeFlashScreenListener screenListener = (EdgeFlashService.EdgeFlashScreenListener) listener;
                screenListener.getClass();
                EdgeFlashService service = screenListener.service;
                // ENABLE_POWER_BUTTON defaults to true, so turning the screen off calls
                // handlePowerButton unless the setting is stored false.
                if (AppPreferences.getInstance(service).preferences.getBoolean("ENABLE_POWER_BUTTON", true)) {
                    service.handlePowerButton();
                }
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                // Screen on only checks for a listener and casts it; nothing else happens.
                ScreenEventListener listener2 = HomeWatcher.this.screenListener;
                if (listener2 == null) {
                    return;
                }
                ((EdgeFlashService.EdgeFlashScreenListener) listener2).getClass();
            }
        }
    }
}
