package com.zalleria.border.edgeround.screen.free.ui.round;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.app.z_2;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;
import com.zipoapps.ads.PhShimmerBannerAdView;

import base.BaseActivity;
import base.DialogClickListener;

import databinding.RoundBinding;

import fragment.FragmentClickListener;

import listener.ColorClickListener;
import listener.SwitchCheckListener;

import service.ServiceStarter;

import utils.AppPreferences;

/**
 * Settings screen for rounded screen corners: an on/off switch, a radius, a notch opacity and
 * color, and a screen opacity and color, all kept in AppPreferences.
 */
public class RoundActivity extends BaseActivity {
    public Switch switchRound;
    public SeekBar radiusSeekBar, opacitySeekBar, screenOpacitySeekBar;
    public AppCompatTextView notchColorText, screenColorText, notchLabel, screenLabel;

    /**
     * Assigned to a local in each seek bar handler but never read there.
     */
    public static final int NO_OFFSET;

    static {
        NO_OFFSET = 0;
    }

    @Override
    public final r1.a_2 inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_round, null, false);
        int id = R.id.banner_container;
        if ((PhShimmerBannerAdView) z_2.x(R.id.banner_container, view) != null) {
            id = R.id.mSeekBarNotch;
            SeekBar seekBarNotch = (SeekBar) z_2.x(R.id.mSeekBarNotch, view);
            if (seekBarNotch != null) {
                id = R.id.mSeekBarRadius;
                SeekBar seekBarRadius = (SeekBar) z_2.x(R.id.mSeekBarRadius, view);
                if (seekBarRadius != null) {
                    id = R.id.mSeekBarScreen;
                    SeekBar seekBarScreen = (SeekBar) z_2.x(R.id.mSeekBarScreen, view);
                    if (seekBarScreen != null) {
                        id = R.id.mSwitchRound;
                        Switch roundSwitch = (Switch) z_2.x(R.id.mSwitchRound, view);
                        if (roundSwitch != null) {
                            id = R.id.mTv50;
                            if ((AppCompatTextView) z_2.x(R.id.mTv50, view) != null) {
                                id = R.id.mTvColorNotch;
                                AppCompatTextView tvColorNotch = (AppCompatTextView) z_2.x(R.id.mTvColorNotch, view);
                                if (tvColorNotch != null) {
                                    id = R.id.mTvColorScreen;
                                    AppCompatTextView tvColorScreen = (AppCompatTextView) z_2.x(R.id.mTvColorScreen,
                                            view);
                                    if (tvColorScreen != null) {
                                        id = R.id.mTvLarge;
                                        if ((AppCompatTextView) z_2.x(R.id.mTvLarge, view) != null) {
                                            id = R.id.mTvNotch;
                                            AppCompatTextView tvNotch = (AppCompatTextView) z_2.x(R.id.mTvNotch, view);
                                            if (tvNotch != null) {
                                                id = R.id.mTvO;
                                                if ((AppCompatTextView) z_2.x(R.id.mTvO, view) != null) {
                                                    id = R.id.mTvOpacity0;
                                                    if ((AppCompatTextView) z_2.x(R.id.mTvOpacity0, view) != null) {
                                                        id = R.id.mTvOpacity50;
                                                        if ((AppCompatTextView) z_2.x(R.id.mTvOpacity50, view) != null) {
                                                            id = R.id.mTvScreen;
                                                            AppCompatTextView tvScreen = (AppCompatTextView) z_2.x(
                                                                    R.id.mTvScreen, view);
                                                            if (tvScreen != null) {
                                                                id = R.id.mTvSmall;
                                                                if ((AppCompatTextView) z_2.x(R.id.mTvSmall, view)
                                                                        != null) {
                                                                    id = R.id.mViewAd;
                                                                    FrameLayout viewAd = (FrameLayout) z_2.x(R.id.mViewAd,
                                                                            view);
                                                                    if (viewAd != null) {
                                                                        // Argument order must match RoundBinding's
                                                                        // constructor: three seek bars, the switch, four
                                                                        // text views, then the ad frame.
                                                                        return new RoundBinding((ConstraintLayout) view,
                                                                                seekBarNotch, seekBarRadius,
                                                                                seekBarScreen, roundSwitch,
                                                                                tvColorNotch, tvColorScreen, tvNotch,
                                                                                tvScreen, viewAd);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initToolbar() {
    }

    @Override
    public final void bindViews() {
        switchRound = ((RoundBinding) binding).switchRound;
        radiusSeekBar = ((RoundBinding) binding).seekBarRadius;
        // The opacity seek bar is the one with ID mSeekBarNotch, so it drives the notch opacity.
        opacitySeekBar = ((RoundBinding) binding).seekBarNotch;
        screenOpacitySeekBar = ((RoundBinding) binding).seekBarScreen;
        notchColorText = ((RoundBinding) binding).tvColorNotch;
        screenColorText = ((RoundBinding) binding).tvColorScreen;
        notchLabel = ((RoundBinding) binding).tvNotch;
        screenLabel = ((RoundBinding) binding).tvScreen;
    }

    @Override
    public final void onLayoutReady(int layoutId) {
    }

    @Override
    public final void initContent(Bundle savedInstanceState) {
        // Apply underline to labels
        SpannableString content = new SpannableString(notchLabel.getText().toString().trim());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        notchLabel.setText(content);

        content = new SpannableString(screenLabel.getText().toString().trim());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        screenLabel.setText(content);

        // Prefs
        tintView(AppPreferences.get(this).prefs.getInt("ROUND_COLOR", Color.BLUE), notchColorText);
        tintView(AppPreferences.get(this).prefs.getInt("ROUND_COLOR_SCREEN", Color.LTGRAY), screenColorText);
        switchRound.setChecked(AppPreferences.get(this).prefs.getBoolean("ENABLE_ROUND", false));
        radiusSeekBar.setProgress(AppPreferences.get(this).prefs.getInt("ROUND_RADIUS", 10));
        opacitySeekBar.setProgress(AppPreferences.get(this).prefs.getInt("ROUND_OPACITY", 255));
        screenOpacitySeekBar.setProgress(AppPreferences.get(this).prefs.getInt("ROUND_OPACITY_SCREEN", 0));
    }

    @Override
    public final void setListeners() {
        switchRound.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));

        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                // The value is saved before the enabled check, so it persists even when rounding
                // is off and the dialog shows instead.
                AppPreferences.get(RoundActivity.this).putInt(seekBar.getProgress(), "ROUND_RADIUS");
                Intent intent = new Intent(RoundActivity.this, EdgeFlashService.class);
                // Action strings must match those EdgeFlashService handles exactly, including
                // their spelling.
                intent.setAction("ACTION_SET_ROUNDED_RADIOUS");
                int offset = RoundActivity.NO_OFFSET;
                if (isRoundEnabled()) {
                    ServiceStarter.start(RoundActivity.this, intent);
                } else {
                    showEdgeCheckDialog();
                }
            }
        });

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                AppPreferences.get(RoundActivity.this).putInt(seekBar.getProgress(), "ROUND_OPACITY");
                Intent intent = new Intent(RoundActivity.this, EdgeFlashService.class);
                intent.setAction("ACTION_SET_ROUNDED_OPECITY");
                int offset = RoundActivity.NO_OFFSET;
                if (isRoundEnabled()) {
                    ServiceStarter.start(RoundActivity.this, intent);
                } else {
                    showEdgeCheckDialog();
                }

            }
        });

        screenOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                AppPreferences.get(RoundActivity.this).putInt(seekBar.getProgress(), "ROUND_OPACITY_SCREEN");
                Intent intent = new Intent(RoundActivity.this, EdgeFlashService.class);
                intent.setAction("ACTION_SET_ROUNDED_COLOR_OPECITY");
                int offset = RoundActivity.NO_OFFSET;
                if (isRoundEnabled()) {
                    ServiceStarter.start(RoundActivity.this, intent);
                } else {
                    showEdgeCheckDialog();
                }

            }
        });

        ((RoundBinding) binding).tvColorNotch.setOnClickListener(new ColorClickListener(this, 3));

        ((RoundBinding) binding).tvColorScreen.setOnClickListener(new FragmentClickListener(this, 1));
    }


    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // Clears only the translucent status bar flag and leaves the fullscreen flag set just
        // above.
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void showEdgeCheckDialog() {
        // Shown when a slider changes while rounding is off, so the user can switch it on.
        showConfirmDialog(getString(R.string.type_edge_check), new DialogClickListener(this, 1));
    }

    public final boolean isRoundEnabled() {
        // False before bindViews runs, so an early call counts rounding as off instead of
        // throwing.
        return switchRound != null && switchRound.isChecked();
    }

    public final void tintView(int color, AppCompatTextView textView) {
        // Skips a missing view; a present view must have a background drawable, or getBackground
        // returns null and mutate throws.
        if (textView == null) return;
        Drawable drawable = textView.getBackground();
        // The drawable is mutated before tinting so the color applies only to this view, not to
        // others sharing the same drawable.
        e0.a_2.b_2.g(drawable.mutate(), color);
        textView.setBackground(drawable);
    }
}
