package com.zalleria.border.edgeround.screen.free.ui.review;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import b.b.c_2;

import butterknife.Unbinder;

import com.zalleria.border.edgeround.screen.free.R;

public class ReviewExploreActivity_ViewBinding implements Unbinder {

    public ReviewExploreActivity_ViewBinding(ReviewExploreActivity target, View source) {
        target.mToolbar = c_2.b(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mFrameContainer = c_2.b(source, R.id.mFrameContainer, "field 'mFrameContainer'", FrameLayout.class);
    }

}
