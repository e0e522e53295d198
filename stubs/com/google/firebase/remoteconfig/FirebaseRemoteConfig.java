package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

/**
 * Stand-in for Firebase Remote Config, which no registry serves here; only what SplashActivity
 * touches. Like the real one it needs an initialized Firebase app (FirebaseApp.getApps), and there
 * is none here.
 */
public final class FirebaseRemoteConfig {

    public final Context context;
    public final ConfigCacheClient defaultsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigMetadataClient metadataClient;

    FirebaseRemoteConfig(Context context, ConfigCacheClient defaultsCache, ConfigFetchHandler fetchHandler, ConfigMetadataClient metadataClient) {
        this.context = context;
        this.defaultsCache = defaultsCache;
        this.fetchHandler = fetchHandler;
        this.metadataClient = metadataClient;
    }

    /** The default app's instance; there is no Firebase app here to have one. */
    public static FirebaseRemoteConfig getInstance() {
        throw new IllegalStateException("Default FirebaseApp is not initialized");
    }
}
