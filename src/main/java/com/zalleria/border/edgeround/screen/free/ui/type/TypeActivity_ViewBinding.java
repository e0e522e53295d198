/*
 * Wires TypeActivity to its layout: the constructor looks up the four required views inside the
 * given root and stores them in the activity's public fields, then makes three click targets call
 * onEdgeClick, onRoundClick and changeWallpaper. findRequiredViewAsType and findRequiredView throw
 * when an id is missing or a view has the wrong type, so layout and binder must change together.
 * unbind clears nothing, so fields and listeners stay set for the activity's lifetime.
 */
package com.zalleria.border.edgeround.screen.free.ui.type;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.widget.nativeads.NativeAdsMod;

public class TypeActivity_ViewBinding implements Unbinder {

  public TypeActivity_ViewBinding(final TypeActivity target, View view) {
    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.mToolbar, "field 'mToolbar'",
        Toolbar.class);
    target.mTvFeature = Utils.findRequiredViewAsType(view, R.id.mTvFeature, "field 'mTvFeature'",
        AppCompatTextView.class);
    target.mNativeAdsLoading = Utils.findRequiredViewAsType(view, R.id.mNativeAdsLoading, "field 'mNativeAdsLoading'",
        NativeAdsMod.class);
    target.mViewContentWallpaper = Utils.findRequiredViewAsType(view, R.id.mViewContentWallpaper, "field 'mViewContentWallpaper'",
        RelativeLayout.class);

    // DebouncingOnClickListener drops repeat clicks posted in the same frame, so a double tap does
    // not start two interstitials or two screens.
    Utils.findRequiredView(view, R.id.mViewSettingEdge, "method 'onEdgeClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onEdgeClick();
          }
        });
    Utils.findRequiredView(view, R.id.mViewSettingRound, "method 'onRoundClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onRoundClick();
          }
        });
    Utils.findRequiredView(view, R.id.mViewWallpaper, "method 'changeWallpaper'")
            .setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView) {
                target.changeWallpaper();
              }
            });

  }

  @Override
  public void unbind() {
  }
}
