/*
 * Settings screen whose public methods each open one destination: the advanced settings screen,
 * the policy page in whatever app can view the link, the other-apps list, the rate screen, or a
 * share chooser. It sets up only its toolbar; initViews and onPermissionGranted do nothing, and
 * the up arrow acts like Back.
 */
package com.zalleria.border.edgeround.screen.free.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.base.BaseActivity;
import com.zalleria.border.edgeround.screen.free.ui.enable.EnableActivity;
import com.zalleria.border.edgeround.screen.free.ui.other.AppsActivity;
import com.zalleria.border.edgeround.screen.free.ui.review.ReviewExploreActivity;
import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;

/**
 * Settings, opened from Home's toolbar: advanced settings, privacy policy, other apps, rate and
 * share.
 */
public class SettingActivity extends BaseActivity {

    public Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void setupToolbar() {
        ToolbarHelper.setup(mToolbar, this);
        mToolbar.setTitle(R.string.setting_title);
    }

    @Override
    public void initViews(Bundle savedInstanceState, Bundle extras) {
    }

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    public void enableClick() {
        startActivity(new Intent(this, EnableActivity.class));
    }

    public void onPolicy() {
        // The address comes from a string resource and is handed to the system to open in any app
        // that can view it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.setting_policy_url))));
    }

    public void otherApps() {
        startActivity(new Intent(this, AppsActivity.class));
    }

    public void reviewUs() {
        startActivity(new Intent(this, ReviewExploreActivity.class));
    }

    /** Shares the store link, as the type screen's share menu does. */
    public void onViewShare() {
        Bundle params = new Bundle();
        params.putString("item_name", "Tell a friend");
        // analytics and showMessage come from the base screen; the event is logged and the thanks
        // shown before the chooser opens.
        analytics.logEvent("select_content", params);
        showMessage("Thanks for sharing application \ud83d\udc99\ufe0f");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        // For an app whose package name is a.b, the shared text is the store details link ending
        // in id=a.b.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        // The system chooser always opens, whether or not any app can take the text.
        startActivity(Intent.createChooser(shareIntent, "Options"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow that ToolbarHelper turns on; returning true marks the press as
        // handled, and every other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
