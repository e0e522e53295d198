/*
 * Wires the settings screen to a SettingActivity. The toolbar is stored in a field. Five rows get
 * only debounced click listeners, and each one calls a single method on the activity. Each view is
 * a required lookup, so a layout missing any of these ids fails while the binding is constructed.
 */
package com.zalleria.border.edgeround.screen.free.ui.setting;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    target.mToolbar= Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    //button
    View view = Utils.findRequiredView(source, R.id.mViewEnable,"method 'enableClick'");
    // Each row listener calls exactly one activity method. Rapid repeated taps collapse into one
    // call, because the listener is debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.enableClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mViewPolicy,"method 'onPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.mViewOtherApp,"method 'otherApps'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.otherApps();
      }
    });
    // This id belongs to the settings layout looked up from source, so it is separate from any
    // view of the same name on other screens.
    view = Utils.findRequiredView(source, R.id.mViewRate,"method 'reviewUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.reviewUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.mViewShare,"method 'onViewShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewShare();
      }
    });

  }

  /**
   * Nothing is detached here; the click listeners and the toolbar field remain after unbind.
   */
  @Override
  public void unbind() {
  }
}
