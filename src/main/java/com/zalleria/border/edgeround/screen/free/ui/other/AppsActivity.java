/*
 * Shows a fixed list of other apps in a vertical RecyclerView and opens the store listing of
 * whichever one is tapped. BaseActivity drives the screen through getLayoutId, setupToolbar and
 * initViews. initViews builds the list, and its click listener reads that same list by position to
 * call openPlayStore. The toolbar's home button closes the screen through onBackPressed.
 */
package com.zalleria.border.edgeround.screen.free.ui.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;

import com.zalleria.border.edgeround.screen.free.base.AdapterCallbacks;
import com.zalleria.border.edgeround.screen.free.base.BaseActivity;
import com.zalleria.border.edgeround.screen.free.model.AppItem;
import com.zalleria.border.edgeround.screen.free.ui.apps.AppAdapter;

import com.zalleria.border.edgeround.screen.free.R;

import java.util.ArrayList;
import java.util.List;

public class AppsActivity extends BaseActivity {

    public RecyclerView mRecyclerView;
    public Toolbar mToolbar;

    @Override
    public int getLayoutId() {

        return R.layout.activity_apps;
    }

    @Override
    public void setupToolbar() {

        ToolbarHelper.setup(mToolbar, this);
        mToolbar.setTitle(getString(R.string.setting_more));
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void initViews(Bundle savedInstanceState, Bundle extras) {

        // The list is final so the click listener below can capture it. Its order is the display
        // order, and adapter positions index straight into it.
        final List<AppItem> apps = new ArrayList<>();
        apps.add(new AppItem(R.drawable.img_fancy, "com.fancytext.generator.stylist.free"));
        apps.add(new AppItem(R.drawable.img_keyboard, "app.example.banphimkitudacbiet"));
        apps.add(new AppItem(R.drawable.img_cool_symbol, "com.macbookpro.macintosh.coolsymbols"));
        apps.add(new AppItem(R.drawable.img_text_on_photo, "textart.coolsymbols.ghepanh.kitudacbiet"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(AppsActivity.this, RecyclerView.VERTICAL, false));
        // Declares that adapter changes never alter the RecyclerView's own size, which lets it
        // skip a full layout of itself when items change.
        mRecyclerView.setHasFixedSize(true);
        AdapterCallbacks.OnItemClickListener onItemClickListener = new AdapterCallbacks.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                // With four items, position runs from 0 to 3; get throws if the adapter ever
                // reports a position outside the list.
                openPlayStore(apps.get(position).packageName);
            }
        };

        AppAdapter rateAdapter = new AppAdapter(AppsActivity.this, apps, onItemClickListener);
        mRecyclerView.setAdapter(rateAdapter);
    }

    /**
     * Tries the market: scheme first, which needs an installed store app to handle it. If no
     * activity accepts it, the same package id is opened as an https store page instead.
     */
    public final void openPlayStore(String name) {

        try {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + name)));

        } catch (ActivityNotFoundException anfe) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + name)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // android.R.id.home is the toolbar's up button. Returning true marks the event as handled,
        // so the superclass does not act on it as well.
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
