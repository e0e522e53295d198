/*
 * Shows a fixed vertical list of four other apps, each with an icon and a package name. Tapping
 * one opens its store page, trying the store app first and the web store page second. initViews
 * builds the list and adapter; the click lambda reads the same list by position. The ad manager is
 * created once there and released in onDestroy.
 */
package com.zalleria.border.edgeround.screen.free.ui.explore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;
import com.zalleria.border.edgeround.screen.free.ads.AdManager;
import com.zalleria.border.edgeround.screen.free.base.BaseActivity;
import com.zalleria.border.edgeround.screen.free.model.AppItem;
import com.zalleria.border.edgeround.screen.free.ui.apps.AppAdapter;
import com.zalleria.border.edgeround.screen.free.ui.common.AdHelper;

import com.zalleria.border.edgeround.screen.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Explore apps activity.
 */
public class ExploreAppActivity extends BaseActivity {

    public Toolbar mToolbar;
    public RecyclerView mRecyclerView;

    public AdManager adManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_explore_apps;
    }

    @Override
    public void initViews(Bundle savedInstanceState, Bundle extras) {
        // The list is final because the click lambda captures it. The adapter gets this same list,
        // so a clicked position indexes the matching entry.
        final List<AppItem> apps = new ArrayList<>();
        apps.add(new AppItem(R.drawable.img_fancy, "com.fancytext.generator.stylist.free"));
        apps.add(new AppItem(R.drawable.img_text_on_photo, "textart.coolsymbols.ghepanh.kitudacbiet"));
        apps.add(new AppItem(R.drawable.img_keyboard, "dng.hieutv.banphimkitudacbiet"));
        apps.add(new AppItem(R.drawable.img_cool_symbol, "com.macbookpro.macintosh.coolsymbols"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(new AppAdapter(this, apps,
                (position, view) -> openMarketPage(apps.get(position).packageName)));

        // Ads
        if (adManager == null) {
            adManager = new AdManager(this);
            adManager.adHelper = new AdHelper(this);
            adManager.callback = adManager.new Callback(null);
            adManager.load();
        }
    }

    @Override
    public void setupToolbar() {
        ToolbarHelper.setup(mToolbar, this);
        mToolbar.setTitle(getString(R.string.setting_more));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    public final void openMarketPage(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * No menu is inflated, so the returned true shows an empty options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The manager is released after the superclass teardown, then nulled so the field no longer
     * points to a released object.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            adManager.release();
            adManager = null;
        }
    }
}
