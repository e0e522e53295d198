/*
 * Wires a FlashActivity to its inflated layout: each view is found by id in source, cast, and
 * stored in the matching target field, and three tap targets are routed to target methods. The
 * constructor has to run after the layout is inflated and before the activity reads these fields,
 * because this is the only place they are assigned.
 */
package com.zalleria.border.edgeround.screen.free.ui.flash;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.widget.CustomSwitch;

public class FlashActivity_ViewBinding implements Unbinder {
  public FlashActivity_ViewBinding(final FlashActivity target, View source) {
    // findRequiredViewAsType throws an exception quoting the description string when the id is
    // absent or the view has another type, so a layout change shows up at bind time rather than as
    // a later null field.
    target.mSwitchFlash = Utils.findRequiredViewAsType(source, R.id.mSwitchFlash, "field 'mSwitchFlash'", CustomSwitch.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mSeekBarOn = Utils.findRequiredViewAsType(source, R.id.mSeekBarOn, "field 'mSeekBarOn'", SeekBar.class);
    target.mSeekBarOff = Utils.findRequiredViewAsType(source, R.id.mSeekBarOff, "field 'mSeekBarOff'", SeekBar.class);
    target.mSeekBlink = Utils.findRequiredViewAsType(source, R.id.mSeekBlink, "field 'mSeekBlink'", SeekBar.class);
    target.mTvOnTime = Utils.findRequiredViewAsType(source, R.id.mTvOnTime, "field 'mTvOnTime'", AppCompatTextView.class);
    target.mTvOffTime = Utils.findRequiredViewAsType(source, R.id.mTvOffTime, "field 'mTvOffTime'", AppCompatTextView.class);
    target.mTvBlinkTimes = Utils.findRequiredViewAsType(source, R.id.mTvBlinkTimes, "field 'mTvBlinkTimes'", AppCompatTextView.class);
    target.mTvBattery = Utils.findRequiredViewAsType(source, R.id.mTvBattery, "field 'mTvBattery'", AppCompatTextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.mTvSave, "field 'mTvSave'", AppCompatTextView.class);
    // One local is reused for the three click targets; only the listeners attached to those views
    // are kept, not the views.
    View view;
    view = Utils.findRequiredView(source, R.id.mTvTestOn, "method 'testONClick'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap runs testONClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.testONClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvTestOFF, "method 'testOFFClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.testOFFClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mViewBattery, "method 'onBatteryClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBatteryClick();
      }
    });
  }

  /**
   * unbind does nothing, so the fields and listeners set above stay on the target after it is
   * called.
   */
  @Override
  public void unbind() {
  }
}
