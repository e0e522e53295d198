/*
 * Checks that a splash left in the background while its progress runs out opens nothing at that
 * point, and goes to HomeActivity once it is brought back.
 */
package com.zalleria.border.edgeround.screen.free.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Looper;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashThatRanOutInTheBackgroundGoesHomeOnReturn() throws Exception {
        // Marks this app's process as cached, which is the importance of a process in the
        // background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setProcesses(Collections.singletonList(process));
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing and stopping put the activity in the background before the worker ends.
        SplashActivity splash = controller.pause().stop().get();
        // Polls for up to 10 seconds, idling the main looper so that posted progress updates run,
        // until the progress bar turns invisible.
        for (long end = System.currentTimeMillis() + 10_000;
             splash.mHeaderProgress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.INVISIBLE, splash.mHeaderProgress.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A progress run that comes after the worker's reset to 0 ends its chain.
        splash.progressRunnable.run();
        // An idle looper means the run posted nothing further.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        // The pending hand-over happens when the activity returns to the foreground.
        controller.restart().resume();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
