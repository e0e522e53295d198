package com.zalleria.border.edgeround.screen.free.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.m_2;
import androidx.appcompat.app.z_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.language.LanguageActivity;
import com.zalleria.border.edgeround.screen.free.ui.permission.PermissionActivity;
import com.zalleria.border.edgeround.screen.free.ui.setting.SettingActivity;
import com.zipoapps.ads.PhShimmerBannerAdView;

import util.ToolbarHelper;

import appbar.ToolbarBinding;

import base.BaseActivity;

import databinding.HomeBinding;

import homeclick.HomeActionListener;
import homeclick.HomeNavigationListener;

/**
 * Main menu screen; on every resume it sends the user to the language or permission screen until
 * both steps are done.
 */
public class HomeActivity extends BaseActivity {

    public Toolbar toolbar;
    public static final int defaultValue = 0;

    @Override
    public final r1.a_2 createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Every required child view must be present, otherwise the missing id is reported
        int id = R.id.banner_container;
        // Each lookup sets id first, so a failure anywhere in this chain reports the exact view
        // that is missing.
        if ((PhShimmerBannerAdView) z_2.x(R.id.banner_container, view) != null) {
            id = R.id.mImgAdvanceSetting;
            if ((AppCompatImageView) z_2.x(R.id.mImgAdvanceSetting, view) != null) {
                id = R.id.mImgArrow;
                if ((AppCompatImageView) z_2.x(R.id.mImgArrow, view) != null) {
                    id = R.id.mImgCall;
                    if ((AppCompatImageView) z_2.x(R.id.mImgCall, view) != null) {
                        id = R.id.mImgRate;
                        if ((AppCompatImageView) z_2.x(R.id.mImgRate, view) != null) {
                            id = R.id.mImgRound;
                            if ((AppCompatImageView) z_2.x(R.id.mImgRound, view) != null) {
                                id = R.id.mTvAdvanceSetting;
                                if ((AppCompatTextView) z_2.x(R.id.mTvAdvanceSetting, view) != null) {
                                    id = R.id.mTvCall;
                                    if ((AppCompatTextView) z_2.x(R.id.mTvCall, view) != null) {
                                        id = R.id.mTvRate;
                                        if ((AppCompatTextView) z_2.x(R.id.mTvRate, view) != null) {
                                            id = R.id.mTvRound;
                                            if ((AppCompatTextView) z_2.x(R.id.mTvRound, view) != null) {
                                                id = R.id.mViewAd;
                                                FrameLayout adLayout = (FrameLayout) z_2.x(R.id.mViewAd, view);
                                                if (adLayout != null) {
                                                    id = R.id.mViewAdvanceSetting;
                                                    RelativeLayout advanceSettingLayout = (RelativeLayout) z_2.x(
                                                            R.id.mViewAdvanceSetting, view);
                                                    if (advanceSettingLayout != null) {
                                                        id = R.id.mViewIncoming;
                                                        RelativeLayout incomingLayout = (RelativeLayout) z_2.x(
                                                                R.id.mViewIncoming, view);
                                                        if (incomingLayout != null) {
                                                            id = R.id.mViewRate;
                                                            RelativeLayout rateLayout = (RelativeLayout) z_2.x(
                                                                    R.id.mViewRate, view);
                                                            if (rateLayout != null) {
                                                                id = R.id.mViewRound;
                                                                RelativeLayout roundLayout = (RelativeLayout) z_2.x(
                                                                        R.id.mViewRound, view);
                                                                if (roundLayout != null) {
                                                                    id = R.id.mViewToolbar;
                                                                    // The toolbar entry is an included layout whose root
                                                                    // is the Toolbar, so it serves as both root and
                                                                    // toolbar of ToolbarBinding.
                                                                    View toolbarView = z_2.x(R.id.mViewToolbar, view);
                                                                    if (toolbarView != null) {
                                                                        Toolbar toolbarWidget = (Toolbar) toolbarView;
                                                                        ToolbarBinding toolbarBinding = new ToolbarBinding(
                                                                                toolbarWidget, toolbarWidget);
                                                                        // Only the containers needed for clicks and the
                                                                        // toolbar are kept; the icon and text views are only
                                                                        // checked for presence.
                                                                        return new HomeBinding((ConstraintLayout) view,
                                                                                adLayout, advanceSettingLayout,
                                                                                incomingLayout, rateLayout, roundLayout,
                                                                                toolbarBinding);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some required view was absent; id names the first absent one.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupToolbar() {
        // Requires initViews to have assigned toolbar first, otherwise this receives null.
        ToolbarHelper.setup(toolbar, this);
        toolbar.setTitle(R.string.app_name);
        if (getSupportActionBar() != null) {
            // The navigation icon is replaced only when an action bar exists; its tap arrives as
            // android.R.id.home.
            getSupportActionBar().o(true);
            getSupportActionBar().q(true);
            toolbar.setNavigationIcon(R.drawable.ic_menu_home);
        }
    }

    @Override
    public final void initViews() {
        toolbar = (Toolbar) ((HomeBinding) this.binding).toolbarLayout.toolbar;
    }

    @Override
    public final void setup(Bundle savedInstanceState) {

    }

    @Override
    public final void onStateChanged(int uiState) {

    }

    @Override
    public final void bindListeners() {
        ((HomeBinding)this.binding).viewIncoming.setOnClickListener(new HomeNavigationListener(this, 0));
        ((HomeBinding)this.binding).viewRound.setOnClickListener(new HomeActionListener(this, 0));
        ((HomeBinding)this.binding).viewAdvanceSetting.setOnClickListener(new HomeNavigationListener(this, 1));
        ((HomeBinding)this.binding).viewRate.setOnClickListener(new HomeActionListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home navigation button opens settings instead of going back.
        if (item.getItemId() == android.R.id.home) {
            this.startActivity(new Intent(this, SettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored value of 1 means a language was chosen; 0 is the default when nothing has been
        // saved yet.
        if (prefs.getInt("User_Setting_Language", 0) == 1) {
            // Any one missing grant (phone state, camera or overlay) is enough to send the user to
            // the permission screen.
            if (!m_2.z(this, Manifest.permission.READ_PHONE_STATE) ||
                    !m_2.z(this, Manifest.permission.CAMERA) ||
                    !Settings.canDrawOverlays(this)) {
                // This check is always true for HomeActivity, so the redirect always happens when
                // its condition holds.
                if (!this.getClass().equals(PermissionActivity.class)) {
                    Intent intent = new Intent(this, PermissionActivity.class);
                    // CLEAR_TOP reuses an existing instance of the target in the task and drops
                    // the activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        } else {
            // Without a saved language choice the user always goes to language selection first, on
            // every resume.
            if (!this.getClass().equals(LanguageActivity.class)) {
                Intent intent = new Intent(this, LanguageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }
}
