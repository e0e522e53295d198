/*
 * Looks up ApplicationEnableActivity's toolbar, list, empty-state text, name field and cancel
 * image by resource id inside the given layout and stores them on the activity. It also attaches a
 * listener to the cancel image that calls onImgCancelClick.
 */
package com.zalleria.border.edgeround.screen.free.ui.application;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;

public class ApplicationEnableActivity_ViewBinding implements Unbinder {
  public ApplicationEnableActivity_ViewBinding(final ApplicationEnableActivity target, View source) {
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.mTvNoData, "field 'mTvNoData'", AppCompatTextView.class);
    // The cancel image needs both a field and a click listener, so it is fetched once as a plain
    // View, cast for the field, and the same object then receives the listener.
    view = Utils.findRequiredView(source, R.id.mImgCancel, "field 'mImgCancel' and method 'onImgCancelClick'");
    target.mImgCancel = Utils.castView(view, R.id.mImgCancel, "field 'mImgCancel'", AppCompatImageView.class);
    // The debouncing listener ignores any further click until the main thread runs its posted
    // re-enable step, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgCancelClick();
      }
    });
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.mEdtName, "field 'mEdtName'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
  }
}
