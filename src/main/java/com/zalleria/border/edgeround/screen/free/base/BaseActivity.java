package com.zalleria.border.edgeround.screen.free.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.utils.AdManager;

import util.LanguageSettings;

/**
 * Base of the layout-id screens: applies the stored language, sets the layout, binds its views with
 * ButterKnife, then lets the screen set up its toolbar and views. Offers the permission flow,
 * toasts, the interstitial and the store page.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public final String tag = getClass().getSimpleName();
    public FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        String language = PreferenceManager.getDefaultSharedPreferences(this).getString("Selected_Language", null);
        if (language != null) {
            LanguageSettings.applyLanguage(this, language);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setupToolbar();
        initViews(savedInstanceState, getIntent() != null ? getIntent().getExtras() : null);
    }

    public abstract int getLayoutId();

    public abstract void setupToolbar();

    public abstract void initViews(Bundle savedInstanceState, Bundle extras);

    public abstract void onPermissionGranted(int requestCode);

    /**
     * Calls onPermissionGranted at once when every permission is held; otherwise asks for them,
     * after the rationale when the system says one is due.
     */
    public void askPermissions(final String[] permissions, @StringRes int rationale, final int requestCode) {
        boolean granted = true;
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        if (granted) {
            onPermissionGranted(requestCode);
        } else if (explain) {
            new AlertDialog.Builder(this).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            ActivityCompat.requestPermissions(this, permissions, requestCode))
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onPermissionGranted(requestCode);
        } else {
            // Denied: offer this app's system settings, where the permission can still be given.
            new AlertDialog.Builder(this).setMessage(R.string.permissions_request)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> startActivity(new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))))
                    .show();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loaded full-screen ad and goes on when it closes; goes on at once when none is
     * loaded.
     */
    public void showInterstitial(AdManager.Callback callback) {
        AdManager adManager = AdManager.getInstance();
        if (adManager.isAdLoaded()) {
            adManager.show(callback);
        } else {
            callback.onAdClosed();
        }
    }

    /** Opens this app's store page, in the store app when there is one, else on the web. */
    public void rateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
