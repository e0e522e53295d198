/*
 * Settings screen for an edge lighting effect. It binds its views, restores each stored value from
 * shared preferences into switches, seek bars, a radio group and two color swatches, and only then
 * attaches change listeners. The view fields stay null until setupListeners assigns them, and
 * initData, onResume and onDestroy all dereference them, so that assignment has to happen first.
 * Leaving the screen broadcasts a stop request to this package, and startEdgeService sends a
 * tools-change action to EdgeFlashService.
 */
package com.zalleria.border.edgeround.screen.free.ui.edge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewbinding.ViewBinding;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;

import prefs.AppPreferences;
import app.base.BaseActivity;
import app.base.SettingsDismissListener;
import utils.ServiceStarter;
import databinding.EdgeBinding;
import listeners.ActionClickListener;
import listeners.ColorClickListener;
import listeners.DurationListener;
import listeners.OpacityListener;
import listeners.RoundCornerListener;
import listeners.SpeedListener;
import listeners.SwitchCheckListener;
import listeners.ThicknessListener;
import listeners.TypeGroupListener;
import checklisteners.EdgeSwitchListener;

import java.util.Locale;

/**
 * The view fields are public, and each listener below is constructed with this activity, so they
 * all work on this one instance.
 */
public class EdgeActivity extends BaseActivity<EdgeBinding> {

    public static final int NONE = 0;
    /**
     * Matches the fallback used for EDGE_OPACITY in initData.
     */
    public int opacityDefault = 235;
    public Switch mSwitch;
    public RadioGroup mRadioGroup;
    public SeekBar mThickness;
    public SeekBar mOpacity;
    public SeekBar mSpeed;
    public SeekBar mDuration;
    public SeekBar mRoundCorner;
    public AppCompatImageView mImgFlash;
    public AppCompatImageView mImgFlashBlinking;
    public AppCompatTextView mTvColor1;
    public AppCompatTextView mTvColor2;
    public Switch mSwitchMixColor;
    public RelativeLayout mViewColorMix;
    public RelativeLayout mViewFlash;
    public AppCompatTextView mTvStyle;
    public AppCompatTextView mTvCustomize;
    public AppCompatTextView mTvAdvance;
    public AppCompatTextView mTvColorMix;
    public AppCompatTextView mTvDurationMin;
    public AppCompatTextView mTvDurationMax;

    @Override
    public final EdgeBinding createBinding() {
        return EdgeBinding.inflate(getLayoutInflater());
    }


    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupListeners() {
        // Copies binding views into fields so later methods can reach them without going through
        // binding.
        mSwitch = binding.mSwitchEdge;
        mRadioGroup = binding.mRadioGroup;
        mThickness = binding.mSeekBarThickness;
        mOpacity = binding.mSeekBarOpacity;
        mSpeed = binding.mSeekSpeed;
        mDuration = binding.mSeekDuration;
        mRoundCorner = binding.mSeekBarRoundCorner;
        mImgFlash = binding.mImgFlash;
        mTvColor1 = binding.mTvColor;
        mTvColor2 = binding.mTvColorMix;
        mSwitchMixColor = binding.mSwitchMixColor;
        mViewColorMix = binding.mViewColorMix;
        mViewFlash = binding.mViewFlash;
        mTvStyle = binding.mTvStyle;
        mTvCustomize = binding.mTvCustomize;
        // The binding fields cross over here: mTvAdvance holds the view mTvColorLine and
        // mTvColorMix holds mTvAdvance, so the underline in initData falls on those views.
        mTvAdvance = binding.mTvColorLine;
        mTvColorMix = binding.mTvAdvance;
        mImgFlashBlinking = binding.mImgFlashBlinking;
        mTvDurationMin = binding.mTvDurationMin;
        mTvDurationMax = binding.mTvDurationMax;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public final void initData(Bundle savedInstanceState) {
        // Each heading is trimmed and underlined across its full length, so "  Style " becomes
        // "Style" with a span over 0 to 5.
        SpannableString content = new SpannableString(mTvStyle.getText().toString().trim());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        mTvStyle.setText(content);
        SpannableString content1 = new SpannableString(mTvCustomize.getText().toString().trim());
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
        mTvCustomize.setText(content1);
        SpannableString content2 = new SpannableString(mTvAdvance.getText().toString().trim());
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
        mTvAdvance.setText(content2);
        SpannableString content3 = new SpannableString(mTvColorMix.getText().toString().trim());
        content3.setSpan(new UnderlineSpan(), 0, content3.length(), 0);
        mTvColorMix.setText(content3);
        // Each slider gets its stored value or a fallback, such as 70 for thickness when nothing
        // is stored. These run before the seek bar listeners are attached further down, so
        // restoring values fires no change callbacks.
        mThickness.setProgress(AppPreferences.getInstance(this).preferences.getInt("EDGE_THICKNESS", 70));
        mOpacity.setProgress(AppPreferences.getInstance(this).preferences.getInt("EDGE_OPACITY", 235));
        mSpeed.setProgress(AppPreferences.getInstance(this).preferences.getInt("EDGE_SPEED", 500));
        mDuration.setProgress(AppPreferences.getInstance(this).preferences.getInt("EDGE_DURATION", 3000));
        mRoundCorner.setProgress(AppPreferences.getInstance(this).preferences.getInt("EDGE_RADIUS_ROUND", 16));
        // The switch and the mix panel read the same key with the same default, so the panel
        // starts visible exactly when the switch starts checked.
        mSwitchMixColor.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("EDGE_MIX_COLOR", true));
        mViewColorMix.setVisibility(AppPreferences.getInstance(this).preferences.getBoolean("EDGE_MIX_COLOR", true) ? View.VISIBLE : View.GONE);
        // An EDGE_TYPE of 1 checks the galaxy option and hides the flash panel. Any other stored
        // value, for example 2, checks the flash option and shows the panel.
        mRadioGroup.check(AppPreferences.getInstance(this).preferences.getInt("EDGE_TYPE", 1) == 1 ? R.id.mRadioGalaxy : R.id.mRadioFlash);
        mViewFlash.setVisibility(AppPreferences.getInstance(this).preferences.getInt("EDGE_TYPE", 1) == 1 ? View.GONE : View.VISIBLE);
        // Tints each swatch's background with its stored color, falling back to white for the
        // first one.
        applyColor(AppPreferences.getInstance(this).preferences.getInt("EDGE_COLOR", Color.WHITE), this.mTvColor1);
        applyColor(AppPreferences.getInstance(this).preferences.getInt("EDGE_COLOR_2", -12186625), this.mTvColor2);
        // Fixed end labels for the duration slider, formatted in the device locale as "10 s" and
        // "0 s".
        mTvDurationMax.setText(String.format(Locale.getDefault(), "%s s", 10));
        mTvDurationMin.setText(String.format(Locale.getDefault(), "%s s", 0));
        AppPreferences.getInstance(this).preferences.getInt("EDGE_COLOR", Color.WHITE);
        AppPreferences.getInstance(this).preferences.getInt("EDGE_COLOR_2", -12186625);
        // Listeners are attached only after every control holds its restored state.
        mSwitch.setOnCheckedChangeListener(new EdgeSwitchListener(this, 4));
        mSwitchMixColor.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));
        mRadioGroup.setOnCheckedChangeListener(new TypeGroupListener(this));
        mThickness.setOnSeekBarChangeListener(new ThicknessListener(this));
        mOpacity.setOnSeekBarChangeListener(new OpacityListener(this));
        mSpeed.setOnSeekBarChangeListener(new SpeedListener(this));
        mDuration.setOnSeekBarChangeListener(new DurationListener(this));
        mRoundCorner.setOnSeekBarChangeListener(new RoundCornerListener(this));
        // Starts the blinking animation that onDestroy clears.
        mImgFlashBlinking.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_flash));
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
    }

    @Override
    public final void setupObservers() {
        // binding.mTvColorMix is the same view stored in mTvColor2, so the second swatch opens the
        // color picker. The first swatch and the flash image share ActionClickListener, told apart
        // by 1 and 0.
        binding.mImgFlash.setOnClickListener(new ActionClickListener(this, 0));
        binding.mTvColorMix.setOnClickListener(new ColorClickListener(this, 0));
        binding.mTvColor.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // setPackage limits the broadcast to receivers in this app. onDestroy sends the same
        // broadcast again when the activity finishes.
        Intent intent = new Intent();
        intent.setAction("ACTION_REMOVE_VIEW");
        intent.setPackage(getPackageName());
        intent.putExtra("REQUEST_STOP_EDGE", 10001);
        sendBroadcast(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Full screen without a translucent status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features and flags are set before super.onCreate, because a feature request must
        // come before any content is added to the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Clears only the translucent-status bit with a mask and leaves every other flag as it is.
        params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(params);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent();
        intent.setAction("ACTION_REMOVE_VIEW");
        intent.setPackage(getPackageName());
        intent.putExtra("REQUEST_STOP_EDGE", 10001);
        sendBroadcast(intent);
        // The blinking animation started in initData is cleared here; mImgFlashBlinking must
        // already be bound or this call throws.
        mImgFlashBlinking.clearAnimation();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reads both enable flags on every return to the foreground. If the stored value
        // differs from the switch, setChecked fires the EdgeSwitchListener attached in initData.
        mImgFlash.setSelected(AppPreferences.getInstance(this).preferences.getBoolean("ENABLE_EDGE_FLASH", false));
        mSwitch.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("ENABLE_EDGE", false));
    }

    public final void showEdgeCheck() {
        // Shows a dialog with the edge check text and a dismiss listener bound to this activity.
        showDialog(getString(R.string.type_edge_check), new SettingsDismissListener(this, 1));
    }

    public final boolean isEdgeEnabled() {
        // Returns false before setupListeners has assigned the switch, instead of throwing.
        return mSwitch != null && mSwitch.isChecked();
    }

    /**
     * A null view is skipped. The drawable is mutated before tinting so the color stays on this
     * view and does not carry over to other views sharing the same drawable state.
     */
    public final void applyColor(int color, AppCompatTextView iconView) {
        if (iconView == null) {
            return;
        }
        Drawable drawable = iconView.getBackground();
        DrawableCompat.setTint(drawable.mutate(), color);
        iconView.setBackground(drawable);
    }

    public final void startEdgeService() {
        // An explicit intent targets EdgeFlashService, and its action tells the service that
        // settings changed. ServiceStarter performs the actual start.
        Intent intent = new Intent(this, EdgeFlashService.class);
        intent.setAction("ACTION_CHANGE_EDGE_TOOLS");
        ServiceStarter.start(this, intent);
    }

}
