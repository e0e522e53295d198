/*
 * Binds the same two ids as the draw help screen but casts mSwitchEnable to RadioButton to match
 * this activity's field type. A view of another type under that id throws an exception at bind
 * time.
 */
package com.zalleria.border.edgeround.screen.free.ui.help;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;

public class NotificationHelpActivity_ViewBinding implements Unbinder {
  public NotificationHelpActivity_ViewBinding(NotificationHelpActivity target, View source) {
    target.mSwitchEnable = Utils.findRequiredViewAsType(source, R.id.mSwitchEnable, "field 'mSwitchEnable'", RadioButton.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.mViewContent, "field 'mViewContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
