/*
 * Holds the settings in memory; this class never touches the preferences it is given.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/** Part of the Remote Config stand-in (see FirebaseRemoteConfig): the stored fetch settings. */
public final class ConfigMetadataClient {

    public final SharedPreferences preferences;
    private FirebaseRemoteConfigSettings settings;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }
}
