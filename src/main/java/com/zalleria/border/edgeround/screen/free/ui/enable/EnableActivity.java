/*
 * Builds the edge-lighting enable screen. It inflates the layout and checks that each required
 * child is present, copies the bound views into public fields, attaches toggle and click
 * listeners, and on each resume loads eight boolean preferences into the switches. The field
 * assignment in setupListeners must come before setupViews, setupObservers, initData and onResume,
 * since each of them dereferences those fields. onResume also reloads the saved app list from
 * AppPreferences, shows its size, and hides the select-app row and mViewLine when the
 * incoming-notify preference is off. initData underlines three labels and schedules a DelayedStart
 * one second later.
 */
package com.zalleria.border.edgeround.screen.free.ui.enable;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;
import com.zipoapps.ads.PhShimmerBannerAdView;

import prefs.AppPreferences;
import appbar.ToolbarBinding;
import app.base.BaseActivity;
import databinding.ActivityEnableBinding;
import checklisteners.EdgeToggleListener;
import checklisteners.ModeToggleListener;
import listeners.ColorClickListener;
import task.DelayedStart;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen of per-event and per-ringer-mode toggles for the edge lighting, plus an entry to the
 * selected-apps list. Views are bound in setupListeners and listeners attached in setupObservers, so both
 * must run before onResume touches any switch field.
 */
public class EnableActivity extends BaseActivity<ActivityEnableBinding> {

    /**
     * Raw list reused across resumes. onResume clears and refills it from AppPreferences, and its
     * size is the number shown in numberText.
     */
    public final ArrayList selectedApps = new ArrayList();
    /**
     * Passed as the flags argument of every setSpan call in initData.
     */
    public static final int INITIAL = 0;
    public AppCompatTextView numberText;
    /**
     * Field names and layout ids differ here. setupListeners binds disableText to the mTvStatus
     * view and statusText to mTvDisable, so go by those assignments when changing either field.
     */
    public AppCompatTextView disableText;
    public AppCompatTextView enableText;
    public AppCompatTextView statusText;
    public RelativeLayout selectAppView;
    /**
     * All eight switches stay null until setupListeners runs. onResume restores each one from its
     * own preference key.
     */
    public Switch normalSwitch;
    public Switch callSwitch;
    public Switch silentSwitch;
    public Switch notifySwitch;
    public Switch openPhoneSwitch;
    public Switch powerSwitch;
    public Switch vibrateSwitch;
    public Switch shakePhoneSwitch;
    public Toolbar toolbar;

    @Override
    public final void setupViews() {
        // Reads the toolbar field, so setupListeners must already have assigned it.
        ToolbarHelper.setup(toolbar, this);
        toolbar.setTitle(getString(R.string.setting_advanced));
    }

    @Override
    public final void setupObservers() {
        // Each listener class gets indices 0 to 3, one per switch. EdgeToggleListener serves the
        // call, screen, vibrate and power switches, and ModeToggleListener serves the notify,
        // normal, silent and shake switches. Changing an index or a class here changes what that
        // switch is wired to.
        callSwitch.setOnCheckedChangeListener(new EdgeToggleListener(this, 0));
        notifySwitch.setOnCheckedChangeListener(new ModeToggleListener(this, 0));
        openPhoneSwitch.setOnCheckedChangeListener(new EdgeToggleListener(this, 1));
        normalSwitch.setOnCheckedChangeListener(new ModeToggleListener(this, 1));
        vibrateSwitch.setOnCheckedChangeListener(new EdgeToggleListener(this, 2));
        silentSwitch.setOnCheckedChangeListener(new ModeToggleListener(this, 2));
        powerSwitch.setOnCheckedChangeListener(new EdgeToggleListener(this, 3));
        shakePhoneSwitch.setOnCheckedChangeListener(new ModeToggleListener(this, 3));
        // Uses the binding directly rather than selectAppView, but both refer to the same view
        // object.
        binding.mViewSelectApp.setOnClickListener(new ColorClickListener(this, 1));
    }

    @Override
    public final ActivityEnableBinding createBinding() {
        // Inflated with no parent, so the root comes back unattached and becomes the binding root
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_enable, null, false);
        // Every required child must be present; the id of the first missing one is reported
        int id = R.id.banner_container;
        // id is reassigned just before each lookup, so a break from this labeled block leaves it
        // holding the id of the lookup that failed. Example: if mImgHome is absent, the block
        // exits with id equal to R.id.mImgHome.
        missingView:
        {
            // The images, several text views and the cards are only checked for presence. Their
            // references are not passed to the binding.
            if ((PhShimmerBannerAdView) ViewBindings.findChildViewById(view, R.id.banner_container) == null) break missingView;
            id = R.id.mImgApp;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgApp) == null) break missingView;
            id = R.id.mImgArrow;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgArrow) == null) break missingView;
            id = R.id.mImgHome;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgHome) == null) break missingView;
            id = R.id.mImgNormal;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgNormal) == null) break missingView;
            id = R.id.mImgNotify;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgNotify) == null) break missingView;
            id = R.id.mImgPhone;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgPhone) == null) break missingView;
            id = R.id.mImgShake;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgShake) == null) break missingView;
            id = R.id.mImgSilent;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgSilent) == null) break missingView;
            id = R.id.mImgStay;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgStay) == null) break missingView;
            id = R.id.mImgVibrate;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgVibrate) == null) break missingView;
            id = R.id.mSwitchCall;
            // The eight switches, four text views, the ad frame, the line, the select-app row and
            // the toolbar are kept as locals for the binding constructor.
            Switch mSwitchCall = ViewBindings.findChildViewById(view, R.id.mSwitchCall);
            if (mSwitchCall == null) break missingView;
            id = R.id.mSwitchNormal;
            Switch mSwitchNormal = ViewBindings.findChildViewById(view, R.id.mSwitchNormal);
            if (mSwitchNormal == null) break missingView;
            id = R.id.mSwitchNotify;
            Switch mSwitchNotify = ViewBindings.findChildViewById(view, R.id.mSwitchNotify);
            if (mSwitchNotify == null) break missingView;
            id = R.id.mSwitchPower;
            Switch mSwitchPower = ViewBindings.findChildViewById(view, R.id.mSwitchPower);
            if (mSwitchPower == null) break missingView;
            id = R.id.mSwitchScreen;
            Switch mSwitchScreen = ViewBindings.findChildViewById(view, R.id.mSwitchScreen);
            if (mSwitchScreen == null) break missingView;
            id = R.id.mSwitchShakePhone;
            Switch mSwitchShakePhone = ViewBindings.findChildViewById(view, R.id.mSwitchShakePhone);
            if (mSwitchShakePhone == null) break missingView;
            id = R.id.mSwitchSilent;
            Switch mSwitchSilent = ViewBindings.findChildViewById(view, R.id.mSwitchSilent);
            if (mSwitchSilent == null) break missingView;
            id = R.id.mSwitchVibrate;
            Switch mSwitchVibrate = ViewBindings.findChildViewById(view, R.id.mSwitchVibrate);
            if (mSwitchVibrate == null) break missingView;
            id = R.id.mTvCall;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvCall) == null) break missingView;
            id = R.id.mTvDisable;
            AppCompatTextView mTvDisable = ViewBindings.findChildViewById(view, R.id.mTvDisable);
            if (mTvDisable == null) break missingView;
            id = R.id.mTvEnable;
            AppCompatTextView mTvEnable = ViewBindings.findChildViewById(view, R.id.mTvEnable);
            if (mTvEnable == null) break missingView;
            id = R.id.mTvNotify;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvNotify) == null) break missingView;
            id = R.id.mTvNumber;
            AppCompatTextView mTvNumber = ViewBindings.findChildViewById(view, R.id.mTvNumber);
            if (mTvNumber == null) break missingView;
            id = R.id.mTvNumberTotal;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvNumberTotal) == null) break missingView;
            id = R.id.mTvScreen;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvScreen) == null) break missingView;
            id = R.id.mTvSilent;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvSilent) == null) break missingView;
            id = R.id.mTvStatus;
            AppCompatTextView mTvStatus = ViewBindings.findChildViewById(view, R.id.mTvStatus);
            if (mTvStatus == null) break missingView;
            id = R.id.mViewAd;
            FrameLayout mViewAd = ViewBindings.findChildViewById(view, R.id.mViewAd);
            if (mViewAd == null) break missingView;
            id = R.id.mViewAdvance;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.mViewAdvance) == null) break missingView;
            id = R.id.mViewLine;
            View mViewLine = ViewBindings.findChildViewById(view, R.id.mViewLine);
            if (mViewLine == null) break missingView;
            id = R.id.mViewOff;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.mViewOff) == null) break missingView;
            id = R.id.mViewSelectApp;
            RelativeLayout mViewSelectApp = ViewBindings.findChildViewById(view, R.id.mViewSelectApp);
            if (mViewSelectApp == null) break missingView;
            id = R.id.mViewStatus;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.mViewStatus) == null) break missingView;
            id = R.id.mViewToolbar;
            View mViewToolbar = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
            if (mViewToolbar == null) break missingView;
            // A toolbar view that exists but is not a Toolbar fails here with ClassCastException
            // instead of the missing-view exception. The same Toolbar is passed as both
            // ToolbarBinding arguments.
            Toolbar toolbarView = (Toolbar) mViewToolbar;
            ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarView, toolbarView);
            // The root is cast to ConstraintLayout, so the layout's top element has to be one.
            return new ActivityEnableBinding((ConstraintLayout) view, mSwitchCall,
                    mSwitchNormal, mSwitchNotify, mSwitchPower, mSwitchScreen, mSwitchShakePhone,
                    mSwitchSilent, mSwitchVibrate, mTvDisable, mTvEnable, mTvNumber, mTvStatus,
                    mViewAd, mViewLine, mViewSelectApp, toolbarBinding);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/name string for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        // Copies binding references into fields that setupViews, setupObservers, initData and
        // onResume all dereference.
        ActivityEnableBinding enableBinding = binding;
        toolbar = enableBinding.mViewToolbar.toolbar;
        callSwitch = enableBinding.mSwitchCall;
        notifySwitch = enableBinding.mSwitchNotify;
        openPhoneSwitch = enableBinding.mSwitchScreen;
        normalSwitch = enableBinding.mSwitchNormal;
        vibrateSwitch = enableBinding.mSwitchVibrate;
        silentSwitch = enableBinding.mSwitchSilent;
        powerSwitch = enableBinding.mSwitchPower;
        shakePhoneSwitch = enableBinding.mSwitchShakePhone;
        selectAppView = enableBinding.mViewSelectApp;
        numberText = enableBinding.mTvNumber;
        disableText = enableBinding.mTvStatus;
        enableText = enableBinding.mTvEnable;
        statusText = enableBinding.mTvDisable;
    }

    @Override
    public final void initData(Bundle bundle) {
        // Each label's current text is trimmed and rebuilt with one UnderlineSpan covering all of
        // it. An empty label gives a span from 0 to 0 and stays empty.
        SpannableString spannableString1 = new SpannableString(disableText.getText().toString().trim());
        spannableString1.setSpan(new UnderlineSpan(), 0, spannableString1.length(), INITIAL);
        disableText.setText(spannableString1);

        SpannableString spannableString2 = new SpannableString(enableText.getText().toString().trim());

        spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), INITIAL);
        enableText.setText(spannableString2);

        SpannableString spannableString3 = new SpannableString(statusText.getText().toString().trim());
        spannableString3.setSpan(new UnderlineSpan(), 0, spannableString3.length(), INITIAL);
        statusText.setText(spannableString3);

        // A Handler built with no Looper argument binds to the calling thread's Looper, so
        // DelayedStart runs on that thread about 1000 ms later.
        new Handler().postDelayed(new DelayedStart(this), 1000L);
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
    }

    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar's home/up button. It is handled as a back press and
        // reported as consumed by returning true, while other items fall through to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each switch reads its own key with a default of true, so an unset key shows its switch
        // on. Because setupObservers has already attached listeners, a setChecked that changes a
        // switch's state also invokes that switch's listener.
        callSwitch.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("ENABLE_EDGE_INCOMING_CALL", true));
        notifySwitch.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("ENABLE_EDGE_INCOMING_NOTIFY", true));
        openPhoneSwitch.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("ENABLE_EDGE_OPEN_PHONE", true));
        powerSwitch.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("ENABLE_POWER_BUTTON", true));
        shakePhoneSwitch.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("ENABLE_SHAKE_PHONE", true));
        normalSwitch.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("MODE_NORMAL", true));
        vibrateSwitch.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("MODE_VIBRATE", true));
        silentSwitch.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("MODE_SILENT", true));

        // Visibility follows the stored notify preference, not notifySwitch itself. True shows the
        // select-app row and mViewLine, and false removes both from the layout with GONE.
        int i = AppPreferences.getInstance(this).preferences.getBoolean("ENABLE_EDGE_INCOMING_NOTIFY", true) ? View.VISIBLE : View.GONE;
        selectAppView.setVisibility(i);
        binding.mViewLine.setVisibility(i);

        // When getSelectedApps returns null, the previous contents of selectedApps stay unchanged.
        // Otherwise the list is fetched a second time and replaces them.
        List<String> savedApps = AppPreferences.getInstance(this).getSelectedApps();
        ArrayList arrayList = selectedApps;
        if (savedApps != null) {
            arrayList.clear();
            arrayList.addAll(AppPreferences.getInstance(this).getSelectedApps());
        }
        // Joins three %s parts with single spaces, so with 3 saved apps the text is "(  3  )",
        // with two spaces on each side of the number. With no saved apps it shows 0 the same way.
        numberText.setText(String.format("%s %s %s", "( ", Integer.valueOf(arrayList.size()), " )"));
    }
}
