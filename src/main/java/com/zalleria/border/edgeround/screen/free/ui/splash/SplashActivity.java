/*
 * Runs the splash screen. In onCreate it readies an interstitial ad on the shared AdManager and,
 * when a Firebase app exists, loads remote-config defaults from an XML resource and starts a
 * config fetch. initViews then starts a worker thread that raises the shared volatile progress
 * from 0 to 80, one step every 40 ms. Meanwhile progressRunnable copies progress to the bar on the
 * main thread through handler. At 80 the screen hides its views and either shows the loaded ad,
 * going to HomeActivity when it closes, or goes there directly. onResume completes that step if
 * the app was in the background, and without a network the activity shows a message and finishes.
 */
package com.zalleria.border.edgeround.screen.free.ui.splash;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.EmptyResultContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.base.BaseActivity;
import com.zalleria.border.edgeround.screen.free.model.waiting.DotTextView;
import com.zalleria.border.edgeround.screen.free.ui.home.HomeActivity;
import com.zalleria.border.edgeround.screen.free.utils.AdManager;
import com.zalleria.border.edgeround.screen.free.utils.AdStateListener;
import com.zalleria.border.edgeround.screen.free.utils.NetworkUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SplashActivity extends BaseActivity {

    /**
     * Created while the activity is constructed on the main thread, so everything posted through
     * it runs on the main looper, including posts from the worker thread.
     */
    public Handler handler = new Handler();
    /**
     * Runs from 0 to 80. The worker is its only writer once started, and a value of 0 also tells
     * progressRunnable to stop reposting.
     */
    public volatile int progress = 0;

    public AppCompatImageView mImgFlashBlinking;
    public AppCompatTextView mTvVersion;
    public AppCompatTextView mTvLoading;
    public ProgressBar mHeaderProgress;
    public DotTextView mTvRun;

    /**
     * Stays null when no FirebaseApp exists, because it is only assigned inside that check in
     * onCreate.
     */
    public FirebaseRemoteConfig mRemoteConfig;
    /**
     * Reposts itself while progress runs, with the current progress as the delay in milliseconds.
     * At progress 40 the next run comes 40 ms later.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if(mHeaderProgress!=null&&!isFinishing()) {
                    mHeaderProgress.setProgress(progress);
                }
                if (progress >= 60) {
                    AdManager.getInstance().isAdLoaded();
                }
            } catch (Exception e) {
            }finally {
                // Reposting in finally keeps the loop alive even after an exception. The loop ends
                // when removeCallbacks is called, or once the worker has reset progress to 0.
                if (progress != 0) {
                    handler.postDelayed(progressRunnable, progress);
                }
            }
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // set up the full-screen ad before the layout is created
        AdManager adManager = AdManager.getInstance();
        // The AdManager singleton keeps this activity and the new ad. A later splash launch
        // replaces both.
        adManager.activity = this;
        String adUnitId = adManager.activity.getString(R.string.g_full);
        adManager.lastShowTime = 0L;
        adManager.fullAd = new InterstitialAd(this);
        adManager.fullAd.setAdUnitId(adUnitId);
        // Ad load and close events go to AdStateListener, which is given the manager, so whatever
        // it records lands on the same shared instance that initViews queries.
        adManager.fullAd.setAdListener(new AdStateListener(adManager));
        // requestWindowFeature has effect only before a content view is set, which is why
        // super.onCreate is left until the end of this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With no initialized FirebaseApp, the remote-config steps are all skipped: no defaults
        // are cached and no fetch starts.
        if (!FirebaseApp.getApps(this).isEmpty()) {
            mRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // Turning developer mode on here is what later lets the fetch interval below drop to
            // 0.
            settingsBuilder.developerModeEnabled = true;
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
            mRemoteConfig.metadataClient.setConfigSettings(configSettings);

            FirebaseRemoteConfig remoteConfig = mRemoteConfig;
            Context context = remoteConfig.context;
            final Map<String, String> defaultValue = new HashMap<>();
            XmlResourceParser parser = null;
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                } else {
                    // The parser reads entries shaped as an entry element holding a key element
                    // and a value element, collecting each pair into defaultValue.
                    parser = resources.getXml(R.xml.default_config);
                    String tagName = null;
                    String entryKey = null;
                    String value = null;
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {

                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = parser.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            String endingTag = parser.getName();

                            // A pair is stored only when its entry closes with both key and value
                            // seen. For example, an entry with key a and no value is dropped. A
                            // repeated key keeps the later value, because put overwrites.
                            if (endingTag.equals("entry")) {
                                if (entryKey != null && value != null) {
                                    defaultValue.put(entryKey, value);
                                }
                                entryKey = null;
                                value = null;
                            }
                            // Clearing tagName on every end tag makes whitespace text between
                            // elements fall outside the key and value cases.
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {

                            switch (tagName) {
                                case "key":
                                    entryKey = parser.getText();
                                    break;
                                case "value":
                                    value = parser.getText();
                                    break;
                                default:
                                    break;
                            }
                        }

                        eventType = parser.next();
                    }
                }
            } catch (XmlPullParserException | IOException ignored) {
            } finally {
                if (parser != null) {
                    parser.close();
                }
            }
            // The parsed defaults become a JSON container. It is written to the config cache both
            // in memory and through put with false.
            JSONObject json = null;
            try {
                json = new JSONObject(defaultValue);
                ConfigContainer.Builder containerBuilder = ConfigContainer.newBuilder();
                containerBuilder.configs = json;
                ConfigContainer defaultConfigContainer = containerBuilder.build();
                ConfigCacheClient cache = remoteConfig.defaultsCache;
                cache.putInMemory(defaultConfigContainer);
                cache.put(defaultConfigContainer, false);
            } catch (JSONException e) {
            }

            FirebaseRemoteConfigInfo info = remoteConfig.metadataClient.getInfo();
            long fetchInterval = 5000L;
            // With the settings stored above reporting developer mode, the interval falls from
            // 5000 to 0.
            if (info.configSettings.developerModeEnabled) {
                fetchInterval = 0;
            }
            ConfigFetchHandler configFetchHandler = remoteConfig.fetchHandler;
            // The stored developer-mode preference can also force the value to 0. Otherwise the
            // value from the settings check is used.
            long minimumInterval = configFetchHandler.metadataClient.preferences.getBoolean("is_developer_mode_enabled", false) ? 0 : fetchInterval;
            // The fetch waits for the cached fetched configs to load and runs on the fetch
            // handler's executor with that minimum interval. Its completion goes to
            // ConfigFetchListener, which is registered with this activity, so Task drops the
            // listener once the activity stops.
            configFetchHandler.fetchedConfigsCache.get().continueWithTask(configFetchHandler.executor, task -> ConfigFetchHandler.fetch(configFetchHandler, minimumInterval, task)).onSuccessTask(EmptyResultContinuation.INSTANCE).addOnCompleteListener(this, new ConfigFetchListener(this));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @Nullable Bundle extras) {
        Animation anim_flash = AnimationUtils.loadAnimation(this, R.anim.anim_flash);
        mImgFlashBlinking.startAnimation(anim_flash);
        //turn off all edge
        Intent removeIntent = new Intent();
        removeIntent.setAction("ACTION_REMOVE_VIEW");
        removeIntent.putExtra("REQUEST_STOP_EDGE", 10001);
        removeIntent.putExtra("REQUEST_STOP_ROUND", 10002);
        // Any receiver registered for ACTION_REMOVE_VIEW gets both request codes as extras.
        sendBroadcast(removeIntent);

        mTvVersion.setText(String.format("%s: %s", getString(R.string.app_version), "1.2.0"));

        progress = 0;
        mHeaderProgress.setProgress(0);
        // A maximum of 80 matches the worker's loop bound, so the bar is full exactly when the
        // worker stops.
        mHeaderProgress.setMax(80);
        if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
            // The worker writes progress, which is volatile, while progressRunnable reads it on the
            // main thread.
            new Thread(new Runnable() {
                public void run() {
                    // Each pass adds 1 and sleeps 40 ms, so 80 steps take at least 3.2 s before
                    // the ad-or-home step.
                    while (progress < 80) {
                        if (progress < 80) {
                            progress++;
                        }
                        try {
                            Thread.sleep(40);
                        } catch (InterruptedException e) {
                        }
                        handler.post(progressRunnable);
                    }
                    //show ads interstitial and go to main
                    if (progress == 80) {
                        handler.removeCallbacks(progressRunnable);
                        // Setting progress to 0 also stops a progressRunnable that is already
                        // running from reposting. removeCallbacks alone only drops the runs
                        // already queued.
                        progress = 0;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Hiding mHeaderProgress is also the signal that onResume checks
                                // to know this step has been reached.
                                mTvLoading.setVisibility(View.INVISIBLE);
                                mTvRun.setVisibility(View.INVISIBLE);
                                mTvVersion.setVisibility(View.INVISIBLE);
                                mHeaderProgress.setVisibility(View.INVISIBLE);
                                // The ad is shown only when it is loaded and the app is in the
                                // foreground. If the app is in the background, neither branch
                                // navigates: onResume goes on to home when the user returns.
                                if (AdManager.getInstance().isAdLoaded() && !isFinishing() && isAppInForeground(SplashActivity.this)) {
                                    showInterstitial(new AdManager.Callback() {
                                        @Override
                                        public void onAdClosed() {
                                            // navigateToHome ignores the call once the activity is
                                            // finishing. If onResume has already gone home after
                                            // the ad closed, this call does nothing.
                                            navigateToHome(SplashActivity.this);
                                        }
                                    });
                                } else if (isAppInForeground(SplashActivity.this)) {
                                    navigateToHome(SplashActivity.this);
                                }
                            }
                        });
                    }
                }

            }).start();
        } else {
            // No worker thread starts in this case, so the bar never fills and the activity does
            // not navigate home.
            showMessage("No Internet Connection \n Please check network connection.");
            finish();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void setupToolbar() {

    }

    public final void onSplashDone() {
    }

    public static void navigateToHome(SplashActivity splashActivity) {
        // The isFinishing check makes a second call harmless. After the first call has finished
        // the activity, a later call from onResume or the ad callback starts no second
        // HomeActivity.
        if (!splashActivity.isFinishing()) {
            Intent myIntent = new Intent(splashActivity, HomeActivity.class);
            splashActivity.startActivity(myIntent);
            splashActivity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress that ran out while the app was in the background goes on to home now.
        if (mHeaderProgress.getVisibility() == View.INVISIBLE) {
            navigateToHome(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the blinking animation started in initViews.
        mImgFlashBlinking.clearAnimation();
    }

    public final boolean isAppInForeground(Context context) {
        ActivityManager acm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (acm == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> taskInfo = acm.getRunningAppProcesses();
        if (taskInfo == null) {
            return false;
        }

        final String packageName = context.getPackageName();

        // Only a process whose name equals the package name counts. A separate process such as one
        // named with a colon suffix never matches, and a missing service or process list gives
        // false.
        for (ActivityManager.RunningAppProcessInfo appProcess : taskInfo) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
