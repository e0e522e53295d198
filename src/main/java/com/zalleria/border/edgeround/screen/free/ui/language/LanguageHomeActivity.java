/*
 * Lets the user change the app language from inside the app and then restarts at the home screen.
 * Setup matches the first-run language screen: a LanguageLoader thread is started, the adapter
 * wraps the languages list, the loading view is shown and a LanguageHomeLoadListener is queued for
 * the loader. Pressing done applies the first selected language, stores the chosen-language flag
 * and starts HomeActivity in a fresh task.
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
import com.zalleria.border.edgeround.screen.free.ui.home.HomeActivity;

import util.LanguageSettings;
import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;

import app.base.BaseActivity;

import databinding.LanguageBinding;

import model.LanguageItem;

import loader.LanguageLoader;

import languagelist.LanguageAdapter;
import languagelist.LanguageHomeLoadListener;

import callback.ItemSelectionHandler;

import java.util.ArrayList;
import java.util.Iterator;

public class LanguageHomeActivity extends BaseActivity<LanguageBinding> {

    public Toolbar toolbar;
    public RecyclerView recyclerView;

    /**
     * Raw list of LanguageItem objects, shared by reference with the adapter and scanned for the
     * selected entry when done is pressed.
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
        // Unlike LanguageActivity, the up flags are left as ToolbarHelper.setup leaves them;
        // toolbar must already be assigned by setupListeners.
        ToolbarHelper.setup(toolbar, this);
        toolbar.setTitle(getString(R.string.string_language_title));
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
        // The flag is set before the thread starts; onDestroy clears it again.
        newLoader.running = true;
        (new Thread(newLoader)).start();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // Code 8 distinguishes this handler from the first-run screen's 7.
        this.adapter = new LanguageAdapter(this, this.languages, new ItemSelectionHandler(this, 8));
        this.recyclerView.setAdapter(this.adapter);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(
                this.recyclerView.getContext(), R.anim.recyclerview_show_layout);
        this.recyclerView.setLayoutAnimation(animation);
        this.binding.loadingView.setVisibility(View.VISIBLE);
        LanguageLoader languageLoader = this.loader;
        LanguageHomeLoadListener listener = new LanguageHomeLoadListener(this);

        // Hand the load task to the loader thread
        try {
            // An interrupted put is swallowed, leaving no load task queued and the loading view
            // showing.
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
    public final void onBackPressed() {
        // finish comes first, and then the superclass's default back handling also runs.
        finish();
        super.onBackPressed();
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
            // The flag is cleared only if initData created a loader; otherwise this is skipped.
            languageLoader.running = false;
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // After onBackPressed finishes the activity, control falls through to the final return
            // true, because the id is not menu_done.
            onBackPressed();
        }
        if (id == R.id.menu_done) {
            Iterator iterator = this.languages.iterator();

            while (iterator.hasNext()) {
                LanguageItem language = (LanguageItem) iterator.next();
                // Only the first selected entry is applied; with none selected, the flag is left
                // as it was and HomeActivity still starts.
                if (language.selected) {
                    LanguageSettings.applyLanguage(this, language.code);
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    SharedPreferences.Editor e = prefs.edit();
                    e.putInt("User_Setting_Language", 1);
                    e.apply();
                    break;
                }
            }

            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK clears the existing task first, so the new HomeActivity
            // starts as the only activity in it, and neither the old home screen nor this one
            // remains behind it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            this.finish();
            return true;
        }
        // Items other than home and done are also reported as handled, without reaching the
        // superclass.
        return true;
    }
}
