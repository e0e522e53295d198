package com.zalleria.border.edgeround.screen.free.model;

import androidx.annotation.DrawableRes;

/** One row of the other-apps list: its banner and its store package. */
public class AppItem {

    @DrawableRes
    public final int image;
    public final String packageName;

    public AppItem(@DrawableRes int image, String packageName) {
        this.image = image;
        this.packageName = packageName;
    }
}
