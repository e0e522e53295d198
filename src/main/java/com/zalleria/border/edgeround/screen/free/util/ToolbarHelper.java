package com.zalleria.border.edgeround.screen.free.util;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Installs a toolbar as the screen's action bar, with the up arrow shown. */
public final class ToolbarHelper {

    private ToolbarHelper() {
    }

    public static void setup(Toolbar toolbar, AppCompatActivity activity) {
        // A toolbar that has a title keeps it: AppCompat then leaves the title to the screen's own setTitle.
        toolbar.setTitle(activity.getTitle());
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }
}
