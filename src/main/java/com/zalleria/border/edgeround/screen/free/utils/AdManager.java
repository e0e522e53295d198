package com.zalleria.border.edgeround.screen.free.utils;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the app's one full-screen ad. Shows it when it has loaded and passes its close on to the
 * waiting screen.
 */
public class AdManager {

    private static AdManager instance;

    public Activity activity;
    public long lastShowTime;
    public InterstitialAd fullAd;
    public Callback callback;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public boolean isAdLoaded() {
        return fullAd != null && fullAd.isLoaded();
    }

    public void show(Callback callback) {
        this.callback = callback;
        lastShowTime = System.currentTimeMillis();
        fullAd.show();
    }

    public interface Callback {
        void onAdClosed();
    }
}
