/*
 * Looks up ExploreAppActivity's toolbar and recycler view by resource id inside the given layout
 * and stores them on the activity. It throws if either view is missing or of another class.
 */
package com.zalleria.border.edgeround.screen.free.ui.explore;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;

public class ExploreAppActivity_ViewBinding implements Unbinder {
  public ExploreAppActivity_ViewBinding(ExploreAppActivity target, View source) {
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
