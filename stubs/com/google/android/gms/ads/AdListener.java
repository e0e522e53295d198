package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads listener, which no registry serves here. There is no ad server, so
 * nothing calls it but the stand-in interstitial.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
