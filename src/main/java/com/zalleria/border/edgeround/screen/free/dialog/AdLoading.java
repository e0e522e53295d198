package com.zalleria.border.edgeround.screen.free.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The "loading ad" wait dialog: a spinner. */
public class AdLoading extends Dialog {

    public AdLoading(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
