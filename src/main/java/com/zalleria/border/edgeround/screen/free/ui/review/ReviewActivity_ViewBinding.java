/*
 * Assigns a ReviewActivity's toolbar, fragment container and native ad view from its layout by id.
 * No listeners are attached, so the constructor only assigns fields.
 */
package com.zalleria.border.edgeround.screen.free.ui.review;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import b.b.c_2;

import butterknife.Unbinder;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.widget.nativeads.NativeAdsMod;

public class ReviewActivity_ViewBinding implements Unbinder {


    public ReviewActivity_ViewBinding(ReviewActivity target, View source) {
        target.mToolbar = c_2.b(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mFrameContainer = c_2.b(source, R.id.mFrameContainer, "field 'mFrameContainer'", FrameLayout.class);
        // The layout must declare the app's NativeAdsMod widget under this id, since the lookup
        // asks for exactly that class.
        target.mNativeAdsLoading = c_2.b(source, R.id.mNativeAdsLoading, "field 'mNativeAdsLoading'", NativeAdsMod.class);
    }

    @Override
    public void unbind() {
    }
}
