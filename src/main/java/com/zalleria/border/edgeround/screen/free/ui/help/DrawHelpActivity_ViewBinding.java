/*
 * Finds the enable switch and content container by id in the inflated layout and stores them on a
 * DrawHelpActivity. A missing or mistyped view throws an exception naming the field, and unbind
 * leaves both fields set.
 */
package com.zalleria.border.edgeround.screen.free.ui.help;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.widget.CustomSwitch;

public class DrawHelpActivity_ViewBinding implements Unbinder {
  public DrawHelpActivity_ViewBinding(DrawHelpActivity target, View source) {
    target.mSwitchEnable = Utils.findRequiredViewAsType(source, R.id.mSwitchEnable, "field 'mSwitchEnable'", CustomSwitch.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.mViewContent, "field 'mViewContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
