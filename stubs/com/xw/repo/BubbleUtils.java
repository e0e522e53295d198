package com.xw.repo;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Stand-in for the size helper of com.xw.repo:bubbleseekbar (BubbleSeekBar by woxingxiao), which
 * no registry serves. Only the member the app calls.
 */
public class BubbleUtils {

    public static int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }
}
