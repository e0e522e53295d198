/*
 * Assigns GalleryActivity's toolbar, grid and no-data text from the inflated layout by id; a
 * missing or mistyped view throws an exception naming the field.
 */
package com.zalleria.border.edgeround.screen.free.ui.gallery;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.mTvNoData, "field 'mTvNoData'", AppCompatTextView.class);
  }

  /**
   * unbind does nothing, so the three fields stay set after it is called.
   */
  @Override
  public void unbind() {
  }
}
