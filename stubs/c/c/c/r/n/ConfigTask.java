package c.c.c.r.n;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Part of the Firebase Remote Config stand-in (see c.c.c.r.c_2): the finished task its calls
 * return. `b(executor, continuation)` continues with another task, `a(continuation)` continues on
 * success, `a(activity, listener)` hands the outcome to the listener.
 */
public final class ConfigTask {

    public final Object result;
    public final Exception error;

    private ConfigTask(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static ConfigTask of(Object result) {
        return new ConfigTask(result, null);
    }

    public static ConfigTask failed(Exception error) {
        return new ConfigTask(null, error);
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public ConfigTask b(Executor executor, Continuation continuation) {
        ConfigTask[] next = new ConfigTask[1];
        executor.execute(() -> next[0] = continuation.then(this));
        return next[0];
    }

    public ConfigTask a(SuccessContinuation continuation) {
        return isSuccessful() ? continuation.then(result) : this;
    }

    public ConfigTask a(Activity activity, OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }

    public interface Continuation {
        ConfigTask then(ConfigTask task);
    }

    public interface SuccessContinuation {
        ConfigTask then(Object result);
    }

    public interface OnCompleteListener {
        void onComplete(ConfigTask task);
    }
}
