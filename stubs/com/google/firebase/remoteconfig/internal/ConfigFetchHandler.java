package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Part of the Remote Config stand-in (see FirebaseRemoteConfig): the fetch handler. There is no
 * Remote Config server here, so every fetch fails.
 */
public final class ConfigFetchHandler {

    public final ConfigCacheClient fetchedConfigsCache;
    public final Executor executor;
    public final ConfigMetadataClient metadataClient;

    public ConfigFetchHandler(ConfigCacheClient fetchedConfigsCache, Executor executor, ConfigMetadataClient metadataClient) {
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.executor = executor;
        this.metadataClient = metadataClient;
    }

    public static Task fetch(ConfigFetchHandler handler, long minimumFetchIntervalMillis, Task cached) {
        return Task.forException(new IllegalStateException("No Remote Config server to fetch from"));
    }
}
