/*
 * Connects WallpaperActivity to its inflated layout. The constructor stores the two labels and the
 * toolbar in the activity's public fields and routes clicks on the camera and gallery targets to
 * onCameraClick and onGalleryClick through debounced listeners. Each lookup throws if its id is
 * missing or the view has another type. unbind does nothing.
 */
package com.zalleria.border.edgeround.screen.free.ui.wallpaper;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;

/**
 * Binds the toolbar, both labels and the camera and gallery click targets. initViews looks up the
 * seek bars and checkbox itself with findViewById.
 */
public class WallpaperActivity_ViewBinding implements Unbinder {

  public WallpaperActivity_ViewBinding(final WallpaperActivity target, View view) {
    target.mTvSpeed = Utils.findRequiredViewAsType(view, R.id.mTvSpeed, "field 'mTvSpeed'",
        AppCompatTextView.class);
    target.mTvRange = Utils.findRequiredViewAsType(view, R.id.mTvRange, "field 'mTvRange'",
        AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.mToolbar, "field 'mToolbar'",
        Toolbar.class);

    // Debouncing drops repeat clicks in the same frame, so one double tap cannot start two
    // captures or two pickers.
    Utils.findRequiredView(view, R.id.mCamera, "method 'onCameraClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onCameraClick();
          }
        });
    Utils.findRequiredView(view, R.id.mGallery, "method 'onGalleryClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onGalleryClick();
          }
        });
  }

  @Override
  public void unbind() {
  }
}
