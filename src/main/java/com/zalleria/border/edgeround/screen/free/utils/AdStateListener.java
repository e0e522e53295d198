package com.zalleria.border.edgeround.screen.free.utils;

import com.google.android.gms.ads.AdListener;

/** Listens to the full-screen ad and passes its close on to the screen that showed it. */
public final class AdStateListener extends AdListener {

    public final AdManager adManager;

    public AdStateListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClosed() {
        if (adManager.callback != null) {
            adManager.callback.onAdClosed();
        }
    }
}
