package com.zalleria.border.edgeround.screen.free.model.waiting;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The dots beside the splash's "Loading" label. */
public class DotTextView extends AppCompatTextView {

    public DotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
