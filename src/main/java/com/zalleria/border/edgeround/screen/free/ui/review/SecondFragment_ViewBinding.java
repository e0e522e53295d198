/*
 * Binds the review screen's views onto a SecondFragment. The constructor looks up eleven views in
 * the source view by id and assigns each one, already cast to its widget type, to a field of the
 * target. Each lookup is required, so a missing id or a wrong widget type fails while the binding
 * is being built, not later when a field is first used.
 */
package com.zalleria.border.edgeround.screen.free.ui.review;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;

public class SecondFragment_ViewBinding implements Unbinder {
  public SecondFragment_ViewBinding(SecondFragment target, View source) {
    // The quoted text only names the field in the error message that findRequiredViewAsType raises
    // when the id is absent or the view has another type.
    target.mBtnAsk = Utils.findRequiredViewAsType(source, R.id.btnAsk, "field 'mBtnAsk'", AppCompatTextView.class);
    target.mBtnGive = Utils.findRequiredViewAsType(source, R.id.btnGive, "field 'mBtnGive'", AppCompatTextView.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'mBtnSend'", AppCompatTextView.class);
    target.mTvComment1 = Utils.findRequiredViewAsType(source, R.id.tvComment1, "field 'mTvComment1'", AppCompatTextView.class);
    target.mTvComment2 = Utils.findRequiredViewAsType(source, R.id.tvComment2, "field 'mTvComment2'", AppCompatTextView.class);
    target.mImgBad = Utils.findRequiredViewAsType(source, R.id.imgBad, "field 'mImgBad'", AppCompatImageView.class);
    target.mImgGood = Utils.findRequiredViewAsType(source, R.id.imgGood, "field 'mImgGood'", AppCompatImageView.class);
    target.mImgExcellent = Utils.findRequiredViewAsType(source, R.id.imgExcellent, "field 'mImgExcellent'", AppCompatImageView.class);
    target.mTvBad = Utils.findRequiredViewAsType(source, R.id.tvBad, "field 'mTvBad'", AppCompatTextView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tvGood, "field 'mTvGood'", AppCompatTextView.class);
    target.mTvExcellent = Utils.findRequiredViewAsType(source, R.id.tvExcellent, "field 'mTvExcellent'", AppCompatTextView.class);
  }

  /**
   * Nothing is released or cleared here, so the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
