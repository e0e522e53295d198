/*
 * Hosts the review flow. On first creation it places a ReviewHomeFragment in the frame container
 * and starts an AdManager whose listener is a ReviewStateListener bound to this activity. It also
 * acts as SecondFragment's FeedbackCallback, so a finished feedback action closes the screen, as
 * the back button does. The ad manager lives from initViews until onDestroy releases it.
 */
package com.zalleria.border.edgeround.screen.free.ui.review;

import android.os.Bundle;
import android.view.Menu;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;
import com.zalleria.border.edgeround.screen.free.base.BaseActivity;
import com.zalleria.border.edgeround.screen.free.ads.AdManager;
import com.zalleria.border.edgeround.screen.free.ui.rating.ReviewHomeFragment;
import com.zalleria.border.edgeround.screen.free.ui.rating.ReviewStateListener;

public class ReviewExploreActivity extends BaseActivity implements SecondFragment.FeedbackCallback {

    public Toolbar mToolbar;
    public FrameLayout mFrameContainer;

    public AdManager presenter;

    @Override
    public int getLayoutId() {

        return com.zalleria.border.edgeround.screen.free.R.layout.activity_review_home;
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void setupToolbar() {

        ToolbarHelper.setup(mToolbar, this);
        mToolbar.setTitle(com.zalleria.border.edgeround.screen.free.R.string.setting_rate);
        // getSupportActionBar() may return null when there is no action bar, so both calls are skipped in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState, Bundle extras) {

        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            showFragment(new ReviewHomeFragment());
        }

        // The null check keeps the ad manager from being built and loaded a second time if
        // initViews runs again.
        if (presenter == null) {
            presenter = new AdManager(this);
            presenter.setListener(new ReviewStateListener(this));
            presenter.load();
        }
    }

    public void showFragment(Fragment fragment) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added rather than replaced and the transaction is not put on the back
        // stack. Since onBackPressed finishes the activity, back never steps between fragments.
        transaction.add(com.zalleria.border.edgeround.screen.free.R.id.mFrameContainer, fragment);
        // commit runs the transaction asynchronously and throws if it is called after the
        // activity's state has been saved.
        transaction.commit();
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onFeedbackDone() {

        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true without inflating anything gives the toolbar an empty options menu.
        return true;
    }

    @Override
    public void onDestroy() {

        // presenter is nulled after destroy, so a repeated onDestroy does not call destroy on a
        // released manager a second time.
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
