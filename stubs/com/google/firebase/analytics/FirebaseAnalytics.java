package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics, which no registry serves here: there is no Firebase project, so
 * each event is written to the log. Carries the members the app calls, the obfuscated ones (`a.f`,
 * `a.g`, `b`) included.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /** The measurement client behind the obfuscated calls. */
    public final Client a = new Client();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (a.enabled) {
            Log.i(TAG, name + " " + params);
        }
    }

    /** The obfuscated form of logEvent, with its arguments the other way round. */
    public void b(Bundle params, String name) {
        logEvent(name, params);
    }

    public static final class Client {

        private boolean enabled = true;

        /** Collection on or off. */
        public void f(Boolean collectionEnabled) {
            enabled = collectionEnabled;
        }

        /** Resets the collected data; the stand-in keeps none. */
        public void g() {
            Log.i(TAG, "analytics data reset");
        }
    }
}
