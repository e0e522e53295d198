/*
 * Fills in a ReviewExploreActivity's toolbar and frame container fields from its layout using
 * ButterKnife's required lookups, which throw if an id is missing or the view has a different
 * type.
 */
package com.zalleria.border.edgeround.screen.free.ui.review;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleria.border.edgeround.screen.free.R;

public class ReviewExploreActivity_ViewBinding implements Unbinder {

    public ReviewExploreActivity_ViewBinding(ReviewExploreActivity target, View source) {
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mFrameContainer = Utils.findRequiredViewAsType(source, R.id.mFrameContainer, "field 'mFrameContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
