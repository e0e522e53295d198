package com.google.firebase.remoteconfig;

/** Part of the Remote Config stand-in (see FirebaseRemoteConfig): the settings in force. */
public final class FirebaseRemoteConfigInfo {

    public final FirebaseRemoteConfigSettings configSettings;

    public FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }
}
