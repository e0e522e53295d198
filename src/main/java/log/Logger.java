package log;

import android.util.Log;

import java.util.Arrays;

/** Debug log of the app.base screens. */
public final class Logger {
    public static final Logger shared = new Logger();

    public void log(Object... args) {
        Log.d("Logger", Arrays.toString(args));
    }
}
