package utils;

import android.content.Context;
import android.content.Intent;

/** Starts one of the app's services in the foreground, or plainly where that is refused. */
public final class ServiceStarter {

    private ServiceStarter() {
    }

    public static void start(Context context, Intent intent) {
        try {
            context.startForegroundService(intent);
        } catch (IllegalStateException | SecurityException e) {
            context.startService(intent);
        }
    }
}
