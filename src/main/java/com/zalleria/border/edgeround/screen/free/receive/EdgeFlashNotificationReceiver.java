package com.zalleria.border.edgeround.screen.free.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;

import prefs.AppPreferences;
import utils.ServiceStarter;

/**
 * Screen on and unlock (user present): lights the edges once when edge lighting and its
 * open-phone toggle are on. A lighting that is still showing just starts its time over.
 */
public class EdgeFlashNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppPreferences.getInstance(context).preferences.getBoolean("ENABLE_EDGE", false)
                && AppPreferences.getInstance(context).preferences.getBoolean("ENABLE_EDGE_OPEN_PHONE", true)) {
            ServiceStarter.start(context, new Intent(context, EdgeFlashService.class).setAction("ACTION_OPEN_PHONE"));
        }
    }
}
