/*
 * Attaches click listeners to the three rating images in a FirstFragment's layout. The fragment
 * holds no state of its own, so each handler finds the parent fragment at click time and calls the
 * matching selection method on ReviewHomeFragment. ButterKnife's DebouncingOnClickListener ignores
 * a tap that arrives before the previous click has been processed, so a quick double tap makes one
 * selection.
 */
package com.zalleria.border.edgeround.screen.free.ui.review;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.ui.rating.ReviewHomeFragment;

public class FirstFragment_ViewBinding implements Unbinder {

    // Each rating click is forwarded to the parent review fragment
    public FirstFragment_ViewBinding(final FirstFragment target, View source) {
        // The method names in these description strings appear only in the error raised when an id
        // is missing. The handlers actually call the parent's onBadSelected, onGoodSelected and
        // onExcellentSelected.
        Utils.findRequiredView(source, com.zalleria.border.edgeround.screen.free.R.id.imgBad, "method 'onBtnBadClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The parent is read on each click rather than stored, so it reflects where the
                // fragment sits now. If the fragment is not nested in a ReviewHomeFragment, or has
                // no parent, the tap does nothing.
                Fragment parent = target.getParentFragment();
                if (parent instanceof ReviewHomeFragment) {
                    ((ReviewHomeFragment) parent).onBadSelected();
                }
            }
        });
        Utils.findRequiredView(source, com.zalleria.border.edgeround.screen.free.R.id.imgGood, "method 'onBtnGoodClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Fragment parent = target.getParentFragment();
                if (parent instanceof ReviewHomeFragment) {
                    ((ReviewHomeFragment) parent).onGoodSelected();
                }
            }
        });
        Utils.findRequiredView(source, com.zalleria.border.edgeround.screen.free.R.id.imgExcellent, "method 'onBtnExcellentClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Fragment parent = target.getParentFragment();
                if (parent instanceof ReviewHomeFragment) {
                    ((ReviewHomeFragment) parent).onExcellentSelected();
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
