/*
 * Builds the home screen: it validates the inflated layout, installs the toolbar, wires four menu
 * rows to click listeners and checks on each resume whether to redirect to language or permission
 * setup. createBinding checks each required child in turn but keeps only the ad frame, the four
 * row layouts and a toolbar binding. setupListeners copies that toolbar into a field, which
 * setupViews then configures. The toolbar's navigation icon opens SettingActivity instead of going
 * back. onResume reads the "User_Setting_Language" preference, which the language screens set to
 * 1, to decide where to send the user.
 */
package com.zalleria.border.edgeround.screen.free.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.language.LanguageActivity;
import com.zalleria.border.edgeround.screen.free.ui.permission.PermissionActivity;
import com.zalleria.border.edgeround.screen.free.ui.setting.SettingActivity;
import com.zipoapps.ads.PhShimmerBannerAdView;

import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;

import appbar.ToolbarBinding;

import app.base.BaseActivity;

import databinding.HomeBinding;

import homeclick.HomeActionListener;
import homeclick.HomeNavigationListener;

public class HomeActivity extends BaseActivity<HomeBinding> {

    /**
     * Assigned from the binding in setupListeners and read by setupViews to install and style the
     * toolbar.
     */
    public Toolbar toolbar;
    public static final int defaultValue = 0;

    @Override
    public final HomeBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Every required child view must be present, otherwise the missing id is reported
        int id = R.id.banner_container;
        if ((PhShimmerBannerAdView) ViewBindings.findChildViewById(view, R.id.banner_container) != null) {
            id = R.id.mImgAdvanceSetting;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgAdvanceSetting) != null) {
                id = R.id.mImgArrow;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgArrow) != null) {
                    id = R.id.mImgCall;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgCall) != null) {
                        id = R.id.mImgRate;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgRate) != null) {
                            id = R.id.mImgRound;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgRound) != null) {
                                id = R.id.mTvAdvanceSetting;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvAdvanceSetting) != null) {
                                    id = R.id.mTvCall;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvCall) != null) {
                                        id = R.id.mTvRate;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvRate) != null) {
                                            id = R.id.mTvRound;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvRound) != null) {
                                                id = R.id.mViewAd;
                                                // From here on, found views are held in locals
                                                // because they are passed into the HomeBinding
                                                // constructor.
                                                FrameLayout adLayout = ViewBindings.findChildViewById(view, R.id.mViewAd);
                                                if (adLayout != null) {
                                                    id = R.id.mViewAdvanceSetting;
                                                    RelativeLayout advanceSettingLayout = ViewBindings.findChildViewById(view, R.id.mViewAdvanceSetting);
                                                    if (advanceSettingLayout != null) {
                                                        id = R.id.mViewIncoming;
                                                        RelativeLayout incomingLayout = ViewBindings.findChildViewById(view, R.id.mViewIncoming);
                                                        if (incomingLayout != null) {
                                                            id = R.id.mViewRate;
                                                            RelativeLayout rateLayout = ViewBindings.findChildViewById(view, R.id.mViewRate);
                                                            if (rateLayout != null) {
                                                                id = R.id.mViewRound;
                                                                RelativeLayout roundLayout = ViewBindings.findChildViewById(view, R.id.mViewRound);
                                                                if (roundLayout != null) {
                                                                    id = R.id.mViewToolbar;
                                                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
                                                                    if (toolbarView != null) {
                                                                        // The mViewToolbar view must itself be a Toolbar; it
                                                                        // becomes both the root and the toolbar of the
                                                                        // nested ToolbarBinding.
                                                                        Toolbar toolbarWidget = (Toolbar) toolbarView;
                                                                        ToolbarBinding toolbarBinding = new ToolbarBinding(
                                                                                toolbarWidget, toolbarWidget);
                                                                        // The root must be a ConstraintLayout, or this cast
                                                                        // throws ClassCastException.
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
        // Reached when any lookup returns null; getResourceName turns the last assigned id into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Requires setupListeners to have assigned toolbar first, otherwise this receives null.
        ToolbarHelper.setup(toolbar, this);
        // The title is set after ToolbarHelper.setup, so it applies to the toolbar that setup has
        // just configured.
        toolbar.setTitle(R.string.app_name);
        // The home-as-up flags and the custom icon are applied only when an action bar exists;
        // without one, the toolbar keeps whatever navigation icon setup gave it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The icon replaces the up arrow, but presses still arrive as android.R.id.home and
            // are handled in onOptionsItemSelected.
            toolbar.setNavigationIcon(R.drawable.ic_menu_home);
        }
    }

    @Override
    public final void setupListeners() {
        toolbar = this.binding.toolbarLayout.toolbar;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void setupObservers() {
        // Each listener receives this activity and a code. The incoming and advance-setting rows
        // use HomeNavigationListener with 0 and 1, and the round and rate rows use
        // HomeActionListener with 0 and 1.
        this.binding.viewIncoming.setOnClickListener(new HomeNavigationListener(this, 0));
        this.binding.viewRound.setOnClickListener(new HomeActionListener(this, 0));
        this.binding.viewAdvanceSetting.setOnClickListener(new HomeNavigationListener(this, 1));
        this.binding.viewRate.setOnClickListener(new HomeActionListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The navigation icon opens SettingActivity and consumes the event; every other item falls
        // through to the superclass.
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
        // This runs on every resume, including each return from another screen, so the checks
        // below repeat every time the activity comes back.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as 0, so a fresh install is sent to LanguageActivity; permissions
        // are checked only after a language screen has stored 1.
        if (prefs.getInt("User_Setting_Language", 0) == 1) {
            // All three must hold: READ_PHONE_STATE and CAMERA granted and overlay drawing
            // allowed. If any one fails, the user is sent to PermissionActivity.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    !Settings.canDrawOverlays(this)) {
                // Skips the launch when the running activity's class is exactly the target class.
                if (!this.getClass().equals(PermissionActivity.class)) {
                    Intent intent = new Intent(this, PermissionActivity.class);
                    // With CLEAR_TOP, an existing PermissionActivity in the task is brought
                    // forward and the activities above it are closed, instead of a new copy being
                    // stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        } else {
            // The same self-check and CLEAR_TOP launch apply to the language screen when no
            // language has been recorded.
            if (!this.getClass().equals(LanguageActivity.class)) {
                Intent intent = new Intent(this, LanguageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }
}
