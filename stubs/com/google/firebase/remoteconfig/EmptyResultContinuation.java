package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

/**
 * Part of the Remote Config stand-in (see FirebaseRemoteConfig): the fetch's last step, which
 * turns a finished fetch into an empty result.
 */
public final class EmptyResultContinuation implements Task.SuccessContinuation {

    public static final EmptyResultContinuation INSTANCE = new EmptyResultContinuation();

    @Override
    public Task then(Object result) {
        return Task.forResult(null);
    }
}
