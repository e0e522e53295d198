package task;

import android.content.Intent;

import com.zalleria.border.edgeround.screen.free.ui.permission.PermissionActivity;

/** Opens the help screen over the system settings the permission screen has just opened. */
public final class HelpLaunchRunnable implements Runnable {

    public final PermissionActivity activity;
    public final Intent intent;

    public HelpLaunchRunnable(PermissionActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity(intent);
    }
}
