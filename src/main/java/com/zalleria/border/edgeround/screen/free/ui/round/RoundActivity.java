/*
 * Lets the user switch a rounding option on or off and set its radius, notch colour, screen colour
 * and two opacities. initData loads these from AppPreferences, with defaults when unset. Each
 * slider writes its value back when the user lets go of it. After each save the code either sends
 * EdgeFlashService an Intent with a matching action through ServiceStarter, when the switch is on,
 * or shows a dialog, when it is off. The controls are found once in createBinding and copied into
 * fields by setupListeners; initData and setupObservers use those fields, so they need that copy
 * done first. onCreate makes the window fullscreen before the base onCreate runs.
 */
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewbinding.ViewBindings;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;
import com.zipoapps.ads.PhShimmerBannerAdView;

import app.base.BaseActivity;
import app.base.RoundDismissListener;

import databinding.RoundBinding;

import listeners.ColorClickListener;
import listeners.ScreenColorClickListener;
import listeners.SwitchCheckListener;

import utils.ServiceStarter;

import prefs.AppPreferences;

public class RoundActivity extends BaseActivity<RoundBinding> {
    /**
     * These fields alias views from the binding and stay null until setupListeners copies them in.
     */
    public Switch switchRound;
    /**
     * opacitySeekBar is bound to mSeekBarNotch, so it reads and writes ROUND_OPACITY, the notch
     * opacity, while screenOpacitySeekBar handles ROUND_OPACITY_SCREEN.
     */
    public SeekBar radiusSeekBar, opacitySeekBar, screenOpacitySeekBar;
    public AppCompatTextView notchColorText, screenColorText, notchLabel, screenLabel;

    public static final int NO_OFFSET;

    static {
        NO_OFFSET = 0;
    }

    @Override
    public final RoundBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_round, null, false);
        // id tracks the view being checked at each step, so the exception at the end names the
        // first missing one; for example, if mTvO is absent, id is mTvO when the chain falls
        // through.
        int id = R.id.banner_container;
        if ((PhShimmerBannerAdView) ViewBindings.findChildViewById(view, R.id.banner_container) != null) {
            id = R.id.mSeekBarNotch;
            SeekBar seekBarNotch = ViewBindings.findChildViewById(view, R.id.mSeekBarNotch);
            if (seekBarNotch != null) {
                id = R.id.mSeekBarRadius;
                SeekBar seekBarRadius = ViewBindings.findChildViewById(view, R.id.mSeekBarRadius);
                if (seekBarRadius != null) {
                    id = R.id.mSeekBarScreen;
                    SeekBar seekBarScreen = ViewBindings.findChildViewById(view, R.id.mSeekBarScreen);
                    if (seekBarScreen != null) {
                        id = R.id.mSwitchRound;
                        Switch roundSwitch = ViewBindings.findChildViewById(view, R.id.mSwitchRound);
                        if (roundSwitch != null) {
                            id = R.id.mTv50;
                            // mTv50, mTvLarge, mTvO, mTvOpacity0, mTvOpacity50 and mTvSmall, like
                            // banner_container, must exist in the layout but are not passed into
                            // RoundBinding.
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTv50) != null) {
                                id = R.id.mTvColorNotch;
                                AppCompatTextView tvColorNotch = ViewBindings.findChildViewById(view, R.id.mTvColorNotch);
                                if (tvColorNotch != null) {
                                    id = R.id.mTvColorScreen;
                                    AppCompatTextView tvColorScreen = ViewBindings.findChildViewById(view,
                                            R.id.mTvColorScreen);
                                    if (tvColorScreen != null) {
                                        id = R.id.mTvLarge;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvLarge) != null) {
                                            id = R.id.mTvNotch;
                                            AppCompatTextView tvNotch = ViewBindings.findChildViewById(view, R.id.mTvNotch);
                                            if (tvNotch != null) {
                                                id = R.id.mTvO;
                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvO) != null) {
                                                    id = R.id.mTvOpacity0;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvOpacity0) != null) {
                                                        id = R.id.mTvOpacity50;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvOpacity50) != null) {
                                                            id = R.id.mTvScreen;
                                                            AppCompatTextView tvScreen = ViewBindings.findChildViewById(
                                                                    view, R.id.mTvScreen);
                                                            if (tvScreen != null) {
                                                                id = R.id.mTvSmall;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvSmall)
                                                                        != null) {
                                                                    id = R.id.mViewAd;
                                                                    FrameLayout viewAd = ViewBindings.findChildViewById(view,
                                                                            R.id.mViewAd);
                                                                    if (viewAd != null) {
                                                                        // Only the views passed here are reachable through
                                                                        // binding later; the root must be a ConstraintLayout
                                                                        // or this cast throws.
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
        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        // initData and setupObservers dereference these fields directly, so calling either before
        // this copy throws a NullPointerException.
        switchRound = binding.switchRound;
        radiusSeekBar = binding.seekBarRadius;
        opacitySeekBar = binding.seekBarNotch;
        screenOpacitySeekBar = binding.seekBarScreen;
        notchColorText = binding.tvColorNotch;
        screenColorText = binding.tvColorScreen;
        notchLabel = binding.tvNotch;
        screenLabel = binding.tvScreen;
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Apply underline to labels
        SpannableString content = new SpannableString(notchLabel.getText().toString().trim());
        // The span runs from 0 to the full length of the trimmed text; for example, " Notch "
        // becomes "Notch" with all five characters underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        notchLabel.setText(content);

        content = new SpannableString(screenLabel.getText().toString().trim());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        screenLabel.setText(content);

        // Prefs
        tintView(AppPreferences.getInstance(this).preferences.getInt("ROUND_COLOR", Color.BLUE), notchColorText);
        // LTGRAY is the screen colour used when ROUND_COLOR_SCREEN is unset, as BLUE is for the
        // notch colour above.
        tintView(AppPreferences.getInstance(this).preferences.getInt("ROUND_COLOR_SCREEN", Color.LTGRAY), screenColorText);
        // setChecked notifies a checked-change listener that is already set, so whether
        // SwitchCheckListener sees this load depends on whether setupObservers ran first.
        switchRound.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("ENABLE_ROUND", false));
        // Missing keys fall back to radius 10, notch opacity 255 and screen opacity 0; setProgress
        // clamps any stored value to the seek bar's range.
        radiusSeekBar.setProgress(AppPreferences.getInstance(this).preferences.getInt("ROUND_RADIUS", 10));
        opacitySeekBar.setProgress(AppPreferences.getInstance(this).preferences.getInt("ROUND_OPACITY", 255));
        screenOpacitySeekBar.setProgress(AppPreferences.getInstance(this).preferences.getInt("ROUND_OPACITY_SCREEN", 0));
    }

    @Override
    public final void setupObservers() {
        switchRound.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));

        // Only onStopTrackingTouch acts, so a value is saved and sent once per release rather than
        // on each progress step, and the setProgress calls in initData save nothing.
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                // The value is saved first; the Intent below carries only an action and no extras,
                // so the new radius is not sent with it.
                AppPreferences.getInstance(RoundActivity.this).putInt(seekBar.getProgress(), "ROUND_RADIUS");
                Intent intent = new Intent(RoundActivity.this, EdgeFlashService.class);
                // Intent actions are matched as exact strings, so this value has to stay spelled
                // exactly as it is.
                intent.setAction("ACTION_SET_ROUNDED_RADIOUS");
                int offset = RoundActivity.NO_OFFSET;
                // When the switch is off, the new value stays saved but nothing is started, and
                // the dialog is shown instead.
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
                // Same save-then-start flow as the radius slider, stored under ROUND_OPACITY for
                // the notch slider.
                AppPreferences.getInstance(RoundActivity.this).putInt(seekBar.getProgress(), "ROUND_OPACITY");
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
                // For example, releasing at 40 stores 40 under ROUND_OPACITY_SCREEN before the
                // start-or-dialog choice below.
                AppPreferences.getInstance(RoundActivity.this).putInt(seekBar.getProgress(), "ROUND_OPACITY_SCREEN");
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

        binding.tvColorNotch.setOnClickListener(new ColorClickListener(this, 3));

        binding.tvColorScreen.setOnClickListener(new ScreenColorClickListener(this, 1));
    }


    @Override
    public final void onBackPressed() {
        // finish is called before the base back handling, so pressing back or the up button always
        // ends this screen.
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so these window calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // Masks only FLAG_TRANSLUCENT_STATUS out of the current flags, keeping FLAG_FULLSCREEN and
        // any other flags set above.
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
        // Used by all three sliders when the round switch is off, showing the type_edge_check
        // message.
        showDialog(getString(R.string.type_edge_check), new RoundDismissListener(this, 1));
    }

    public final boolean isRoundEnabled() {
        // False before setupListeners runs, so an early call counts rounding as off instead of
        // throwing.
        return switchRound != null && switchRound.isChecked();
    }

    /**
     * Tints the view's background in place; mutate keeps the tint from reaching other views that
     * share the same drawable state. It returns early on a null view, but the view needs a
     * background because the drawable is used without a check.
     */
    public final void tintView(int color, AppCompatTextView textView) {
        if (textView == null) return;
        Drawable drawable = textView.getBackground();
        DrawableCompat.setTint(drawable.mutate(), color);
        textView.setBackground(drawable);
    }
}
