/*
 * Binds the round-corner screen's views onto a RoundActivity and routes its clicks back to it.
 * Most views are only assigned to fields. The two colour labels get both a field and a click
 * handler. The like and unlike images get only a click handler. Every lookup is required, so a
 * layout without one of these ids fails while the binding is constructed.
 */
package com.zalleria.border.edgeround.screen.free.ui.round;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.widget.CustomSwitch;

public class RoundActivity_ViewBinding implements Unbinder {

    public RoundActivity_ViewBinding(final RoundActivity target, View source) {
        //switch
        target.mSwitchRound = Utils.findRequiredViewAsType(source, R.id.mSwitchRound, "field 'mSwitchRound'", CustomSwitch.class);
        target.mTvNotch = Utils.findRequiredViewAsType(source, R.id.mTvNotch, "field 'mTvNotch'", AppCompatTextView.class);
        target.mTvScreen = Utils.findRequiredViewAsType(source, R.id.mTvScreen, "field 'mTvScreen'", AppCompatTextView.class);
        // The view is looked up once and then used twice: cast into the field, and given the click
        // listener. The description names both, so an error message for this id covers both
        // bindings.
        View view = Utils.findRequiredView(source, R.id.mTvColorNotch, "field 'mTvColorNotch' and method 'onColorNotch'");
        target.mTvColorNotch = Utils.castView(view, R.id.mTvColorNotch, "field 'mTvColorNotch'", AppCompatTextView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled. A quick double tap therefore calls onColorNotch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onColorNotch();
            }
        });
        // The local view variable is reused for each view that needs a listener. Each listener
        // captures target, not view, so reassigning view does not change which method an earlier
        // listener calls.
        view = Utils.findRequiredView(source, R.id.mTvColorScreen, "field 'mTvColorScreen' and method 'onColorScreen'");
        target.mTvColorScreen = Utils.castView(view, R.id.mTvColorScreen, "field 'mTvColorScreen'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onColorScreen();
            }
        });

        //seekbar
        target.mSeekBarRadius = Utils.findRequiredViewAsType(source, R.id.mSeekBarRadius, "field 'mSeekBarRadius'", SeekBar.class);
        target.mSeekBarNotch = Utils.findRequiredViewAsType(source, R.id.mSeekBarNotch, "field 'mSeekBarNotch'", SeekBar.class);
        target.mSeekBarScreen = Utils.findRequiredViewAsType(source, R.id.mSeekBarScreen, "field 'mSeekBarScreen'", SeekBar.class);

        target.mTvRate = Utils.findRequiredViewAsType(source, R.id.mTvRate, "field 'mTvRate'", AppCompatTextView.class);

        //cardview
        target.mViewRate = Utils.findRequiredViewAsType(source, R.id.mViewRate, "field 'mViewRate'", CardView.class);

        // The like image has no field on the activity; it is looked up only to attach the click
        // that calls onLikeClick.
        view = Utils.findRequiredView(source, R.id.mImgLike, "method 'onLikeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLikeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.mImgUnLike, "method 'onUnLikeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUnLikeClick();
            }
        });
    }

    /**
     * Listeners stay attached and fields stay set after unbind, because nothing is cleared here.
     */
    @Override
    public void unbind() {
    }
}
