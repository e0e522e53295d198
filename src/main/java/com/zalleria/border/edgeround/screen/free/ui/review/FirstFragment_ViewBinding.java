package com.zalleria.border.edgeround.screen.free.ui.review;

import android.view.View;

import androidx.fragment.app.Fragment;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.zalleria.border.edgeround.screen.free.ui.rating.ReviewHomeFragment;

/**
 * Binds the three rating images of the first review page to the parent review fragment.
 */
public class FirstFragment_ViewBinding implements Unbinder {

    // Each rating click is forwarded to the parent review fragment
    public FirstFragment_ViewBinding(final FirstFragment target, View source) {
        c_2.a(source, com.zalleria.border.edgeround.screen.free.R.id.imgBad, "method 'onBtnBadClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // The click does nothing unless the fragment is hosted inside a
                // ReviewHomeFragment, such as when it is shown on its own.
                Fragment parent = target.v_2;
                if (parent instanceof ReviewHomeFragment) {
                    ((ReviewHomeFragment) parent).onBadSelected();
                }
            }
        });
        c_2.a(source, com.zalleria.border.edgeround.screen.free.R.id.imgGood, "method 'onBtnGoodClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                Fragment parent = target.v_2;
                if (parent instanceof ReviewHomeFragment) {
                    ((ReviewHomeFragment) parent).onGoodSelected();
                }
            }
        });
        c_2.a(source, com.zalleria.border.edgeround.screen.free.R.id.imgExcellent, "method 'onBtnExcellentClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                Fragment parent = target.v_2;
                if (parent instanceof ReviewHomeFragment) {
                    ((ReviewHomeFragment) parent).onExcellentSelected();
                }
            }
        });
    }
}
