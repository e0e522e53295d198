package com.zalleria.border.edgeround.screen.free.ui.application;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.base.BaseActivity;
import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import prefs.AppPreferences;

/**
 * The app picker: the installed launchable apps, filtered by the typed name, each with a check.
 * Only notifications from the checked apps light the edges; every change is stored and handed to
 * the running notification listener.
 */
public class ApplicationEnableActivity extends BaseActivity {

    public Toolbar mToolbar;
    public RecyclerView mRecyclerView;
    public AppCompatTextView mTvNoData;
    public AppCompatImageView mImgCancel;
    public AppCompatEditText mEdtName;

    private final List<ApplicationAdapter.Item> apps = new ArrayList<>();
    private final List<String> selectedApps = new ArrayList<>();
    private ApplicationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_enable;
    }

    @Override
    public void setupToolbar() {
        ToolbarHelper.setup(mToolbar, this);
        mToolbar.setTitle(getString(R.string.application_title));
    }

    @Override
    public void initViews(Bundle savedInstanceState, Bundle extras) {
        List<String> saved = AppPreferences.getInstance(this).getSelectedApps();
        if (saved != null) {
            selectedApps.addAll(saved);
        }
        PackageManager packageManager = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> listed = new ArrayList<>();
        // An app with several launcher entries is listed once. This app is left out: the lighting
        // service re-posts its own notification on every start, which would light again.
        listed.add(getPackageName());
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            if (!listed.contains(packageName)) {
                listed.add(packageName);
                apps.add(new ApplicationAdapter.Item(info, packageName, info.loadLabel(packageManager).toString()));
            }
        }
        apps.sort((a, b) -> a.label.compareToIgnoreCase(b.label));
        adapter = new ApplicationAdapter(packageManager, selectedApps, this::onAppChecked);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mEdtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        filter("");
    }

    /** Shows the apps whose name contains the query, ignoring case; the no-data text when none. */
    private void filter(String query) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<ApplicationAdapter.Item> shown = new ArrayList<>();
        for (ApplicationAdapter.Item app : apps) {
            if (app.label.toLowerCase(Locale.ROOT).contains(needle)) {
                shown.add(app);
            }
        }
        adapter.setItems(shown);
        mTvNoData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the selection and sends it to NotificationEdgeFlashServiceListener, whose parser
     * needs a JSON array without spaces.
     */
    private void onAppChecked(String packageName, boolean checked) {
        selectedApps.remove(packageName);
        if (checked) {
            selectedApps.add(packageName);
        }
        AppPreferences.getInstance(this).setSelectedApps(selectedApps);
        Intent intent = new Intent("ACTION_NOTIFY_DATA_APPS");
        intent.setPackage(getPackageName());
        intent.putExtra("REQUEST_NOTIFY_DATA_KEY", 1);
        intent.putExtra("REQUEST_NOTIFY_DATA_VALUE_OBJECT", new JSONArray(selectedApps).toString());
        sendBroadcast(intent);
    }

    /** The cancel icon clears the search, which shows every app again. */
    public void onImgCancelClick() {
        mEdtName.setText("");
    }

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
