/*
 * Wires a HomeActivity to its inflated layout. The constructor assigns each of the target's view
 * fields from the source view by layout id, and attaches click listeners to five views that call
 * back into the activity. All work happens in this one pass, so the fields are set and the
 * handlers are live as soon as it returns. The description string passed with each lookup names
 * the field or method that needs that view.
 */
package com.zalleria.border.edgeround.screen.free.ui.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.widget.nativeads.NativeAdsMod;

public class HomeActivity_ViewBinding implements Unbinder {

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        target.mToolbar = c_2.b(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvFeature = c_2.b(source, R.id.mTvFeature, "field 'mTvFeature'", AppCompatTextView.class);
        // mViewColor is looked up once into a local, so the same view can be stored as the typed
        // field on the next line and also receive the settings click listener.
        View viewSetting = c_2.a(source, R.id.mViewColor, "field 'mViewColor' and method 'onSettingClick'");
        target.mViewColor = c_2.a(viewSetting, R.id.mViewColor, "field 'mViewColor'", RelativeLayout.class);
        viewSetting.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onSettingClick();
            }
        });
        // This follows the mViewColor pattern: one lookup serves both the mViewPermission field
        // and the permission click handler.
        View viewPermission = c_2.a(source, R.id.mViewPermission, "field 'mViewPermission' and method 'onPermissionClick'");
        target.mViewPermission = c_2.a(viewPermission, R.id.mViewPermission, "field 'mViewPermission'", RelativeLayout.class);
        viewPermission.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onPermissionClick();
            }
        });
        target.mViewWarning = c_2.b(source, R.id.mViewWarning, "field 'mViewWarning'", RelativeLayout.class);
        target.mNativeAdsLoading = c_2.b(source, R.id.mNativeAdsLoading, "field 'mNativeAdsLoading'", NativeAdsMod.class);
        // The share, rate and apps rows are bound only for their clicks. The activity keeps no
        // field for them, so these locals are their only reference here.
        View shareView = c_2.a(source, R.id.mViewShare, "method 'tellWithFriends'");
        shareView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.tellWithFriends();
            }
        });
        View ratingView = c_2.a(source, R.id.mViewRate, "method 'reviewUs'");
        ratingView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.reviewUs();
            }
        });
        View otherAppsView = c_2.a(source, R.id.mViewApp, "method 'onApplicationClick'");
        otherAppsView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onApplicationClick();
            }
        });

    }

    @Override
    public void unbind() {
    }
}
