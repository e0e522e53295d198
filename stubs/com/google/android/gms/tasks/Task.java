/*
 * A finished result or exception: success continuations and listeners run before the call returns;
 * continueWithTask gives null unless its executor runs at once.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services task, which no registry serves here: the finished task that the
 * Remote Config stand-in's calls return.
 */
public final class Task {

    public final Object result;
    private final Exception exception;

    private Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static Task forResult(Object result) {
        return new Task(result, null);
    }

    public static Task forException(Exception exception) {
        return new Task(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task[] next = new Task[1];
        executor.execute(() -> next[0] = continuation.then(this));
        return next[0];
    }

    public Task onSuccessTask(SuccessContinuation continuation) {
        return isSuccessful() ? continuation.then(result) : this;
    }

    public Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }

    public interface Continuation {
        Task then(Task task);
    }

    public interface SuccessContinuation {
        Task then(Object result);
    }

    public interface OnCompleteListener {
        void onComplete(Task task);
    }
}
