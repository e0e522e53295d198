/*
 * Checks NotificationHelpActivity's timed switch and how it closes on touch. The switch starts
 * unchecked and becomes checked once the main looper's clock moves one second. A move event leaves
 * the screen open, while a down event finishes it, even one on the switch.
 */
package com.zalleria.border.edgeround.screen.free.ui.help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelpActivityTest {

    @Test
    public void checksAfterASecondAndClosesOnFirstTouch() {
        NotificationHelpActivity activity = Robolectric.buildActivity(NotificationHelpActivity.class).setup().get();
        assertFalse(activity.mSwitchEnable.isChecked());
        // idleFor advances the paused looper's clock by 1000 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(activity.mSwitchEnable.isChecked());

        long now = SystemClock.uptimeMillis();
        // A move without a preceding down must not close the screen.
        activity.mViewContent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 5, 0));
        assertFalse(activity.isFinishing());
        // A touch on the radio row closes it as well: the radio takes no touch.
        float x = activity.mSwitchEnable.getLeft() + 5, y = activity.mSwitchEnable.getTop() + 5;
        // Ensures the point 5 px into the switch really lies inside it.
        assertTrue(activity.mSwitchEnable.getHeight() > 10);
        activity.mViewContent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        assertTrue(activity.isFinishing());
    }
}
