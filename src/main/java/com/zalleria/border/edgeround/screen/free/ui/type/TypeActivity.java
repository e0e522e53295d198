/*
 * Type-selection screen that sends the user to the edge, round or live wallpaper settings, mostly
 * behind an interstitial ad: each navigation starts from the onAdClosed of an AdManager.Callback
 * passed to showInterstitial. The wallpaper section is shown only when the device has a
 * rotation-vector sensor. changeWallpaper and onActivityResult share wallpaperManager and request
 * code 100. If this app's live wallpaper is already active, the settings screen opens directly.
 * Otherwise the system live wallpaper chooser starts, and on return the settings screen opens only
 * if the app's wallpaper has become active. The options menu adds back, other apps, rating and
 * sharing.
 */
package com.zalleria.border.edgeround.screen.free.ui.type;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.base.BaseActivity;
import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;
import com.zalleria.border.edgeround.screen.free.ui.other.AppsActivity;
import com.zalleria.border.edgeround.screen.free.ui.round.RoundActivity;
import com.zalleria.border.edgeround.screen.free.ui.wallpaper.WallpaperActivity;
import com.zalleria.border.edgeround.screen.free.utils.AdManager;
import com.zalleria.border.edgeround.screen.free.utils.NetworkUtils;
import com.zalleria.border.edgeround.screen.free.wallpaper.live.EdgeFlashWallpaperService;
import com.zalleria.border.edgeround.screen.free.widget.nativeads.NativeAdsMod;

public class TypeActivity extends BaseActivity {

    /**
     * Views are public so TypeActivity_ViewBinding can assign them directly; they stay null until
     * that binder has run.
     */
    public Toolbar mToolbar;

    public NativeAdsMod mNativeAdsLoading;
    public AppCompatTextView mTvFeature;
    public RelativeLayout mViewContentWallpaper;

    public WallpaperManager wallpaperManager;

    @Override
    public void onBackPressed() {
        // With an ad ready, the activity finishes only after the interstitial closes, and finish
        // replaces super.onBackPressed in that branch; without one, back behaves normally.
        if (AdManager.getInstance().isAdLoaded()) {
            showInterstitial(new AdManager.Callback() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type;
    }

    @Override
    public void setupToolbar() {
        ToolbarHelper.setup(mToolbar, this);
        mToolbar.setTitle(getString(R.string.type_edge_type));
    }

    @Override
    public void initViews(Bundle savedInstanceState, Bundle extras) {
        // Replaces the label's text with its trimmed copy underlined end to end; for "  More  "
        // the span covers indexes 0 to 4 of "More".
        SpannableString spanString =
                new SpannableString(mTvFeature.getText().toString().trim());
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        mTvFeature.setText(spanString);

        // The native ad listener is attached only when NetworkUtils reports a connection.
        if (NetworkUtils.isNetworkAvailable(this)) {
            mNativeAdsLoading.setListenerAds(new NativeAdsMod.AdsListener() {

            });
        }
        SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The wallpaper section stays GONE when there is no sensor service or no rotation-vector
        // sensor.
        if (manager != null && manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null) {
            mViewContentWallpaper.setVisibility(View.VISIBLE);
        } else {
            mViewContentWallpaper.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    public void onEdgeClick() {

        // EdgeActivity starts inside onAdClosed, so navigation happens only once showInterstitial
        // invokes the callback.
        showInterstitial(new AdManager.Callback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(TypeActivity.this, EdgeActivity.class);
                startActivity(intent);
            }
        });
    }

    public void onRoundClick() {
        // Same pattern as onEdgeClick, opening RoundActivity.
        showInterstitial(new AdManager.Callback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(TypeActivity.this, RoundActivity.class);
                startActivity(intent);
            }
        });
    }

    public void changeWallpaper() {
        // getWallpaperInfo returns null while a static wallpaper is set, so the package check runs
        // only for a live wallpaper; a match means this app's wallpaper is active and its settings
        // can open straight away.
        if (wallpaperManager.getWallpaperInfo() != null
                && wallpaperManager.getWallpaperInfo().getPackageName().equals(getPackageName())) {
            showInterstitial(new AdManager.Callback() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(TypeActivity.this, WallpaperActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            try {
                // The preview names this app's wallpaper service by its full class name.
                ComponentName componentId =
                        new ComponentName(this, EdgeFlashWallpaperService.class);
                // Asks the system to preview this app's service; request code 100 ties the return
                // to onActivityResult, which decides whether to open the settings.
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentId);
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException ignored) {
                // If the preview intent has no handler, the plain live wallpaper chooser is tried
                // without a preselected service and without a result; when that also fails nothing
                // happens.
                try {
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not consulted; the wallpaper info is read again instead, so the
        // settings open only if this app's wallpaper is now set, e.g. backing out of the preview
        // leaves the previous wallpaper and nothing opens.
        if (requestCode == 100) {
            if (wallpaperManager.getWallpaperInfo() != null
                    && wallpaperManager.getWallpaperInfo().getPackageName().equals(getPackageName())) {
                Intent intent = new Intent(this, WallpaperActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate. initViews does not touch it, and only click handlers and
        // results that run later read it.
        wallpaperManager = WallpaperManager.getInstance(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Native ad resources are released after the base class has run its teardown.
        mNativeAdsLoading.destroyAds();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The toolbar home button goes through onBackPressed, so it also shows a loaded
                // interstitial before finishing.
                onBackPressed();
                break;
            }
            case R.id.menuOtherApp: {
                showInterstitial(new AdManager.Callback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(TypeActivity.this, AppsActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            }
            case R.id.menuLike: {
                rateApp();
                break;
            }
            case R.id.menuShare: {
                // Logs a select_content analytics event with item_name "Tell a friend" before
                // sharing.
                Bundle params = new Bundle();
                params.putString("item_name", "Tell a friend");
                analytics.logEvent("select_content", params);

                String message = "Thanks for sharing application \ud83d\udc99\ufe0f";
                showMessage(message);
                // Shares plain text holding this app's store page link, built from the package
                // name, through a chooser; a missing share handler is ignored.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    String shareMessage = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "Options"));
                } catch (ActivityNotFoundException e) {
                }
                break;
            }
            default: {
                // Unhandled items go to the base class and its return value is passed through;
                // handled items fall through to return true.
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

}
