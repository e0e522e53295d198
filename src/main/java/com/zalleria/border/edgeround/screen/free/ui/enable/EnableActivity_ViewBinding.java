/*
 * Fills EnableActivity's toolbar, switches, status texts and app-selection row from the given
 * layout. Clicking the app-selection row calls selectAppsClick on the activity. All assignments
 * run once in the constructor, so the activity can read these fields as soon as binding returns.
 */
package com.zalleria.border.edgeround.screen.free.ui.enable;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.widget.CustomSwitch;

public class EnableActivity_ViewBinding implements Unbinder {
  public EnableActivity_ViewBinding(final EnableActivity target, View source) {
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwitchEdge = Utils.findRequiredViewAsType(source, R.id.mSwitchEdge, "field 'mSwitchEdge'", CustomSwitch.class);
    // The call, notify and screen switches are looked up as SwitchCompat, while the others use
    // CustomSwitch. The class given here must match the view in the layout, or the lookup throws.
    target.mSwitchCall = Utils.findRequiredViewAsType(source, R.id.mSwitchCall, "field 'mSwitchCall'", SwitchCompat.class);
    target.mSwitchNotify = Utils.findRequiredViewAsType(source, R.id.mSwitchNotify, "field 'mSwitchNotify'", SwitchCompat.class);
    target.mSwitchScreen = Utils.findRequiredViewAsType(source, R.id.mSwitchScreen, "field 'mSwitchScreen'", SwitchCompat.class);
    target.mSwitchNormal = Utils.findRequiredViewAsType(source, R.id.mSwitchNormal, "field 'mSwitchNormal'", CustomSwitch.class);
    target.mSwitchVibrate = Utils.findRequiredViewAsType(source, R.id.mSwitchVibrate, "field 'mSwitchVibrate'", CustomSwitch.class);
    target.mSwitchSilent = Utils.findRequiredViewAsType(source, R.id.mSwitchSilent, "field 'mSwitchSilent'", CustomSwitch.class);
    target.mSwitchPower = Utils.findRequiredViewAsType(source, R.id.mSwitchPower, "field 'mSwitchPower'", CustomSwitch.class);
    target.mSwitchShakePhone = Utils.findRequiredViewAsType(source, R.id.mSwitchShakePhone, "field 'mSwitchShakePhone'", CustomSwitch.class);
    // The row is both a field and a click target, so one lookup serves both the cast field and the
    // debounced listener that calls selectAppsClick.
    view = Utils.findRequiredView(source, R.id.mViewSelectApp, "field 'mViewSelectApp' and method 'selectAppsClick'");
    target.mViewSelectApp = Utils.castView(view, R.id.mViewSelectApp, "field 'mViewSelectApp'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAppsClick();
      }
    });
    // These texts are plain fields with no listener.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTvNumber, "field 'mTvNumber'", AppCompatTextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.mTvStatus, "field 'mTvStatus'", AppCompatTextView.class);
    target.mTvEnable = Utils.findRequiredViewAsType(source, R.id.mTvEnable, "field 'mTvEnable'", AppCompatTextView.class);
    target.mTvDisable = Utils.findRequiredViewAsType(source, R.id.mTvDisable, "field 'mTvDisable'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
