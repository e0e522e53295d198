package c.c.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Mobile Ads interstitial ad under its obfuscated name (`a(String)` sets the ad
 * unit, `a(AdListener)` the listener). There is no ad server here, so no ad ever loads.
 */
public class h_2 {

    public final Context context;
    public String adUnitId;
    public AdListener listener;
    private boolean loaded;

    public h_2(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad, which closes at once: there is nothing to show. */
    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
