package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics, which no registry serves here: there is no Firebase project, so
 * each event is written to the log. Carries the members the app calls.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private boolean enabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (enabled) {
            Log.i(TAG, name + " " + params);
        }
    }

    /** Collection on or off. */
    public void setAnalyticsCollectionEnabled(boolean collectionEnabled) {
        enabled = collectionEnabled;
    }

    /** Resets the collected data; the stand-in keeps none. */
    public void resetAnalyticsData() {
        Log.i(TAG, "analytics data reset");
    }
}
