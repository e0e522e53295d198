package com.zalleria.border.edgeround.screen.free.ui.splash;

import android.util.Log;

import c.c.c.r.n.ConfigTask;

/** Receives the outcome of the splash's remote-config fetch and logs it. */
public final class ConfigFetchListener implements ConfigTask.OnCompleteListener {

    public final SplashActivity activity;

    public ConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(ConfigTask task) {
        if (task.isSuccessful()) {
            Log.d(activity.tag, "Remote config fetched");
        } else {
            Log.d(activity.tag, "Remote config fetch failed: " + task.error);
        }
    }
}
