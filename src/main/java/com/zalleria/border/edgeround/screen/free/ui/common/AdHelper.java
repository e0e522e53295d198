package com.zalleria.border.edgeround.screen.free.ui.common;

import android.app.Activity;

import com.zalleria.border.edgeround.screen.free.ads.AdManager;

/**
 * The screens' ad slot. There is no ad service in this build, so it loads nothing and never calls
 * its listener (README, "Stand-ins").
 */
public class AdHelper {

    public final Activity activity;
    private AdManager.Listener listener;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void load(AdManager.Listener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }
}
