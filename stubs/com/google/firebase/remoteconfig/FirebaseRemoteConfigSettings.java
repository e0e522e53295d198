package com.google.firebase.remoteconfig;

/** Part of the Remote Config stand-in (see FirebaseRemoteConfig): the settings and their builder. */
public final class FirebaseRemoteConfigSettings {

    public final boolean developerModeEnabled;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        developerModeEnabled = builder.developerModeEnabled;
    }

    public static final class Builder {
        public boolean developerModeEnabled;
    }
}
