/*
 * Logs under the splash screen's tag whether its remote-config fetch succeeded; it changes no
 * state.
 */
package com.zalleria.border.edgeround.screen.free.ui.splash;

import android.util.Log;

import com.google.android.gms.tasks.Task;

/** Receives the outcome of the splash's remote-config fetch and logs it. */
public final class ConfigFetchListener implements Task.OnCompleteListener {

    public final SplashActivity activity;

    public ConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d(activity.tag, "Remote config fetched");
        } else {
            // A cancelled task is not successful and has no exception, so this logs "null".
            Log.d(activity.tag, "Remote config fetch failed: " + task.getException());
        }
    }
}
