package com.zalleria.border.edgeround.screen.free.widget.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The screens' native-ad slot. There is no ad service in this build, so it shows nothing and
 * never calls its listener (README, "Stand-ins").
 */
public class NativeAdsMod extends FrameLayout {

    private AdsListener listener;

    public NativeAdsMod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListenerAds(AdsListener listener) {
        this.listener = listener;
    }

    public void destroyAds() {
        listener = null;
        removeAllViews();
    }

    /** Told about the ad's state; no ad loads here, so nothing is told. */
    public interface AdsListener {
    }
}
