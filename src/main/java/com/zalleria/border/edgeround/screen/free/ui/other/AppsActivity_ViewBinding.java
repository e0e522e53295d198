package com.zalleria.border.edgeround.screen.free.ui.other;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import com.zalleria.border.edgeround.screen.free.R;

/**
 * Binds the toolbar and list of the apps screen onto its target.
 */
public class AppsActivity_ViewBinding implements Unbinder {

    public AppsActivity_ViewBinding(AppsActivity target, View source) {
        target.mToolbar = c_2.b(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = c_2.b(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }
}
