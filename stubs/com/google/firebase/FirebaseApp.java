package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase App, which no registry serves here; only getApps, the initialized Firebase
 * apps. There is no Firebase project, so none is ever initialized.
 */
public final class FirebaseApp {

    private static final List<FirebaseApp> APPS = new ArrayList<>();

    public static List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(APPS);
    }
}
