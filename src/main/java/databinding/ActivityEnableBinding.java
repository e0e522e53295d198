/*
 * Holds the views of the advanced settings layout as public final fields, with the root kept
 * private and returned by getRoot. The constructor looks nothing up and only stores what it is
 * given, so whoever builds it decides which view goes into which field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import appbar.ToolbarBinding;

/** Binding of activity_enable, the advanced settings screen; EnableActivity looks the views up. */
public final class ActivityEnableBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final Switch mSwitchCall;
    public final Switch mSwitchNormal;
    public final Switch mSwitchNotify;
    public final Switch mSwitchPower;
    public final Switch mSwitchScreen;
    public final Switch mSwitchShakePhone;
    public final Switch mSwitchSilent;
    public final Switch mSwitchVibrate;
    public final AppCompatTextView mTvDisable;
    public final AppCompatTextView mTvEnable;
    public final AppCompatTextView mTvNumber;
    public final AppCompatTextView mTvStatus;
    public final FrameLayout mViewAd;
    public final View mViewLine;
    public final RelativeLayout mViewSelectApp;
    /**
     * The toolbar is a nested binding, not a view; its own views are reached through it.
     */
    public final ToolbarBinding mViewToolbar;

    /**
     * Arguments are positional and eight of them share the Switch type, so two switches passed in
     * swapped order still compile but wire each field to the wrong control; keep the order of the
     * field list.
     */
    public ActivityEnableBinding(ConstraintLayout root, Switch mSwitchCall, Switch mSwitchNormal,
            Switch mSwitchNotify, Switch mSwitchPower, Switch mSwitchScreen, Switch mSwitchShakePhone,
            Switch mSwitchSilent, Switch mSwitchVibrate, AppCompatTextView mTvDisable,
            AppCompatTextView mTvEnable, AppCompatTextView mTvNumber, AppCompatTextView mTvStatus,
            FrameLayout mViewAd, View mViewLine, RelativeLayout mViewSelectApp, ToolbarBinding mViewToolbar) {
        this.root = root;
        this.mSwitchCall = mSwitchCall;
        this.mSwitchNormal = mSwitchNormal;
        this.mSwitchNotify = mSwitchNotify;
        this.mSwitchPower = mSwitchPower;
        this.mSwitchScreen = mSwitchScreen;
        this.mSwitchShakePhone = mSwitchShakePhone;
        this.mSwitchSilent = mSwitchSilent;
        this.mSwitchVibrate = mSwitchVibrate;
        this.mTvDisable = mTvDisable;
        this.mTvEnable = mTvEnable;
        this.mTvNumber = mTvNumber;
        this.mTvStatus = mTvStatus;
        this.mViewAd = mViewAd;
        this.mViewLine = mViewLine;
        this.mViewSelectApp = mViewSelectApp;
        this.mViewToolbar = mViewToolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the layout's top ConstraintLayout, the view to show for this screen.
        return root;
    }
}
