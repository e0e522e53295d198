package com.zalleria.border.edgeround.screen.free.ads;

import android.app.Activity;

import com.zalleria.border.edgeround.screen.free.ui.common.AdHelper;

/**
 * A screen's ad presenter: loads the screen's ad slot and tells the listener about it, and
 * releases the slot with the screen.
 */
public class AdManager {

    public final Activity activity;
    public AdHelper adHelper;
    public Listener callback;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        callback = listener;
    }

    public void load() {
        if (adHelper == null) {
            adHelper = new AdHelper(activity);
        }
        adHelper.load(callback);
    }

    public void release() {
        if (adHelper != null) {
            adHelper.release();
            adHelper = null;
        }
        callback = null;
    }

    public void destroy() {
        release();
    }

    public interface Listener {
        void onAdLoaded();
    }

    /** Passes a load on to the next listener, if any. */
    public class Callback implements Listener {

        private final Listener next;

        public Callback(Listener next) {
            this.next = next;
        }

        @Override
        public void onAdLoaded() {
            if (next != null) {
                next.onAdLoaded();
            }
        }
    }
}
