/*
 * Fills EdgeActivity's switches, seek bars, text views, images and layouts from the given layout,
 * all in the constructor. Five views also get listeners that forward clicks to the activity:
 * flash, color, mixed color, like and unlike. The like and unlike images are only wired for clicks
 * and are never stored on the activity. The activity's fields are therefore ready as soon as this
 * object is constructed.
 */
package com.zalleria.border.edgeround.screen.free.ui.edge;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.widget.CustomSwitch;

public class EdgeActivity_ViewBinding implements Unbinder {
  public EdgeActivity_ViewBinding(final EdgeActivity target, View source) {
    // The variable is reused for each clickable view and only ever holds the view currently being
    // wired.
    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the
    // requested class. The quoted text names the field in that error, so a layout change that
    // drops or retypes a view fails right here, at binding time.
    target.mSwitchEdge = Utils.findRequiredViewAsType(source, R.id.mSwitchEdge, "field 'mSwitchEdge'", CustomSwitch.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mSeekBarThickness = Utils.findRequiredViewAsType(source, R.id.mSeekBarThickness, "field 'mSeekBarThickness'", SeekBar.class);
    target.mSeekBarOpacity = Utils.findRequiredViewAsType(source, R.id.mSeekBarOpacity, "field 'mSeekBarOpacity'", SeekBar.class);
    target.mSeekSpeed = Utils.findRequiredViewAsType(source, R.id.mSeekSpeed, "field 'mSeekSpeed'", SeekBar.class);
    target.mSeekDuration = Utils.findRequiredViewAsType(source, R.id.mSeekDuration, "field 'mSeekDuration'", SeekBar.class);
    target.mSeekBarRoundCorner = Utils.findRequiredViewAsType(source, R.id.mSeekBarRoundCorner, "field 'mSeekBarRoundCorner'", SeekBar.class);
    // The flash image is both stored and clickable, so it is found once as a View and then cast
    // with castView. The listener goes on that same object, which is the one the field refers to.
    view = Utils.findRequiredView(source, R.id.mImgFlash, "field 'mImgFlash' and method 'onImgFlashClick'");
    target.mImgFlash = Utils.castView(view, R.id.mImgFlash, "field 'mImgFlash'", AppCompatImageView.class);
    // Debouncing drops clicks that arrive before the main thread re-enables clicks, so a rapid
    // double tap triggers onImgFlashClick once. The same holds for every other listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgFlashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvColor, "field 'mTvColor' and method 'onColorClick'");
    target.mTvColor = Utils.castView(view, R.id.mTvColor, "field 'mTvColor'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvColorMix, "field 'mTvColorMix' and method 'onColorMixClick'");
    target.mTvColorMix = Utils.castView(view, R.id.mTvColorMix, "field 'mTvColorMix'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorMixClick();
      }
    });
    // These remaining views are only stored, with no listener; their statement order does not
    // matter because each lookup is independent.
    target.mSwitchMixColor = Utils.findRequiredViewAsType(source, R.id.mSwitchMixColor, "field 'mSwitchMixColor'", CustomSwitch.class);
    target.mViewColorMix = Utils.findRequiredViewAsType(source, R.id.mViewColorMix, "field 'mViewColorMix'", RelativeLayout.class);
    target.mViewFlash = Utils.findRequiredViewAsType(source, R.id.mViewFlash, "field 'mViewFlash'", RelativeLayout.class);
    target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.mTvStyle, "field 'mTvStyle'", AppCompatTextView.class);
    target.mTvCustomize = Utils.findRequiredViewAsType(source, R.id.mTvCustomize, "field 'mTvCustomize'", AppCompatTextView.class);
    target.mTvColorLine = Utils.findRequiredViewAsType(source, R.id.mTvColorLine, "field 'mTvColorLine'", AppCompatTextView.class);
    target.mTvAdvance = Utils.findRequiredViewAsType(source, R.id.mTvAdvance, "field 'mTvAdvance'", AppCompatTextView.class);
    target.mImgFlashBlinking = Utils.findRequiredViewAsType(source, R.id.mImgFlashBlinking, "field 'mImgFlashBlinking'", AppCompatImageView.class);
    target.mTvDurationMin = Utils.findRequiredViewAsType(source, R.id.mTvDurationMin, "field 'mTvDurationMin'", AppCompatTextView.class);
    target.mTvDurationMax = Utils.findRequiredViewAsType(source, R.id.mTvDurationMax, "field 'mTvDurationMax'", AppCompatTextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.mTvRate, "field 'mTvRate'", AppCompatTextView.class);
    target.mViewRate = Utils.findRequiredViewAsType(source, R.id.mViewRate, "field 'mViewRate'", CardView.class);
    // This image has a click handler but no field, so the activity cannot reach the view itself
    // and only sees onLikeClick being called.
    view = Utils.findRequiredView(source, R.id.mImgLike, "method 'onLikeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    // Like the image above, this one is bound only for its click and calls onUnLikeClick.
    view = Utils.findRequiredView(source, R.id.mImgUnLike, "method 'onUnLikeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnLikeClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
