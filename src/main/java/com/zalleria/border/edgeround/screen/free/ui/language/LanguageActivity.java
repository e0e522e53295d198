/*
 * Lets the user pick an app language on first run and then moves on to permission setup. initData
 * starts a LanguageLoader on its own thread, attaches an adapter over the languages list, shows
 * the loading view and queues a LanguageLoadListener for the loader. onDestroy clears the loader's
 * running flag. Pressing done applies the first selected language, records that a language was
 * chosen and opens PermissionActivity.
 */
package com.zalleria.border.edgeround.screen.free.ui.language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.permission.PermissionActivity;

import util.LanguageSettings;
import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;

import app.base.BaseActivity;

import databinding.LanguageBinding;

import model.LanguageItem;

import loader.LanguageLoader;

import languagelist.LanguageAdapter;
import languagelist.LanguageLoadListener;

import callback.ItemSelectionHandler;

import java.util.ArrayList;
import java.util.Iterator;

public class LanguageActivity extends BaseActivity<LanguageBinding> {

    public Toolbar toolbar;
    public RecyclerView recyclerView;

    /**
     * Raw list of LanguageItem objects; the same reference is passed to the adapter, and the done
     * handler reads selection flags from it.
     */
    public final ArrayList languages = new ArrayList<>();
    public LanguageAdapter adapter;
    public LanguageLoader loader;

    @Override
    public final LanguageBinding createBinding() {
        return LanguageBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        // toolbar is assigned only in setupListeners, so that method must run before this one, or
        // this call throws NullPointerException.
        ToolbarHelper.setup(toolbar, this);
        toolbar.setTitle(getString(R.string.string_language_title));
        if (getSupportActionBar() != null) {
            // Up navigation is hidden on this first-run screen, unlike LanguageHomeActivity.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }


    @Override
    public final void setupListeners() {
        this.toolbar = this.binding.toolbarLayout.toolbar;
        this.recyclerView = this.binding.recyclerView;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        this.loader = new LanguageLoader(this);
        LanguageLoader newLoader = this.loader;
        // running is set before the thread starts, so the flag is already true when the loader
        // begins to run.
        newLoader.running = true;
        (new Thread(newLoader)).start();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // The selection handler gets this activity and code 7; LanguageHomeActivity passes 8
        // instead.
        this.adapter = new LanguageAdapter(this, this.languages, new ItemSelectionHandler(this, 7));
        this.recyclerView.setAdapter(this.adapter);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(
                this.recyclerView.getContext(), R.anim.recyclerview_show_layout);
        this.recyclerView.setLayoutAnimation(animation);
        this.binding.loadingView.setVisibility(View.VISIBLE);
        LanguageLoader languageLoader = this.loader;
        LanguageLoadListener listener = new LanguageLoadListener(this);

        // Hand the load task to the loader thread
        try {
            // If the put is interrupted, the exception is swallowed and no load task is queued, so
            // the loading view shown above stays visible.
            languageLoader.queue.put(listener);
        } catch (InterruptedException e) {
            e.getMessage();
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void setupObservers() {

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
       LanguageLoader languageLoader = this.loader;
       if (languageLoader != null) {
          // Only the flag is cleared here; the loader thread is not interrupted.
          languageLoader.running = false;
       }
       super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // There is no return after onBackPressed; the menu_done check below is false, so
            // control ends at the final return true.
            onBackPressed();
        }
        if (id == R.id.menu_done) {
            Iterator iterator = this.languages.iterator();

            while (iterator.hasNext()) {
                LanguageItem language = (LanguageItem) iterator.next();
                // Only the first selected item is applied. If none is selected, the flag stays
                // unset, but the user still moves on to PermissionActivity.
                if (language.selected) {
                    LanguageSettings.applyLanguage(this, language.code);
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    SharedPreferences.Editor e = prefs.edit();
                    // The value 1 is what HomeActivity.onResume checks before it stops redirecting
                    // to the language screen.
                    e.putInt("User_Setting_Language", 1);
                    e.apply();
                    break;
                }
            }
            Intent intent = new Intent(this, PermissionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finish removes this screen, so going back from the permission screen does not return
            // here.
            finish();
            return true;
        }
        // Every other item is reported as handled, without calling the superclass.
        return  true;
    }
}
