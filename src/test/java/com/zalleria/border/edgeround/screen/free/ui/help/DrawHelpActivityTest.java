/*
 * Checks that DrawHelpActivity opens unfinished, uses a translucent window theme, and finishes as
 * soon as its root layout receives a first touch.
 */
package com.zalleria.border.edgeround.screen.free.ui.help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawHelpActivityTest {

    @Test
    public void opensAndClosesOnTheFirstTouch() {
        DrawHelpActivity activity = Robolectric.buildActivity(DrawHelpActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // Translucent, so the system's overlay settings stay in sight behind it.
        assertTrue(activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent}).getBoolean(0, false));
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (5, 5) inside the root is enough to close it; no up event is
        // sent.
        activity.rootLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(activity.isFinishing());
    }
}
