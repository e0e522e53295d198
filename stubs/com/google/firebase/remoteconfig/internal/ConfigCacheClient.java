package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

/**
 * Part of the Remote Config stand-in (see FirebaseRemoteConfig): a config cache. putInMemory and
 * put store the container, get reads it back as a task. It lives in memory only.
 */
public final class ConfigCacheClient {

    private ConfigContainer container;

    public void putInMemory(ConfigContainer container) {
        this.container = container;
    }

    public Task put(ConfigContainer container, boolean writeToDisk) {
        this.container = container;
        return Task.forResult(container);
    }

    public Task get() {
        return Task.forResult(container);
    }
}
