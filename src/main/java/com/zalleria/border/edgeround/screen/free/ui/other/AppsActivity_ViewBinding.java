/*
 * Assigns an AppsActivity's toolbar and RecyclerView fields from its layout using ButterKnife's
 * required lookups, which throw if either id is missing or the view has a different type.
 */
package com.zalleria.border.edgeround.screen.free.ui.other;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalleria.border.edgeround.screen.free.R;

public class AppsActivity_ViewBinding implements Unbinder {

    public AppsActivity_ViewBinding(AppsActivity target, View source) {
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
