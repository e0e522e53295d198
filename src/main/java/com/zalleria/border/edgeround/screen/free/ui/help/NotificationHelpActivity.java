/*
 * Shows a help screen that checks its radio button one second after setup and closes on the first
 * touch of its content area. initViews depends on mSwitchEnable and mViewContent already being
 * bound. onCreate locks the screen to portrait on every API level except 26.
 */
package com.zalleria.border.edgeround.screen.free.ui.help;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.zalleria.border.edgeround.screen.free.base.BaseActivity;

import com.zalleria.border.edgeround.screen.free.R;

public class NotificationHelpActivity extends BaseActivity {
    public RadioButton mSwitchEnable;
    public RelativeLayout mViewContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notitfication_help;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews(Bundle savedInstanceState, Bundle bundle) {
        // The Handler is built on the main thread, so the delayed setChecked runs there, one
        // second after initViews.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwitchEnable.setChecked(true);
            }
        }, 1000);

        // Any touch on the content dismisses the help screen
        mViewContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Only ACTION_DOWN is consumed; other actions return false and pass on to other
                // handlers.
                if (action == MotionEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Only API 26 (O) leaves orientation unspecified; every other level, 27 included, is
        // forced to portrait.
        if (currentapiVersion == android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
