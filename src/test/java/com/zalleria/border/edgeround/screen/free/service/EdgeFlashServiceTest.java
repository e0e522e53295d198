/*
 * Drives EdgeFlashService under Robolectric with start actions and broadcasts, then counts the
 * overlay windows the window manager holds. The start helper builds a fresh service on its first
 * call and afterwards re-sends onStartCommand to that same instance, so a test can stack actions
 * on one service. Preferences are committed before each start because the service reads them while
 * it handles the action. Broadcasts count as delivered only after the main looper is idled.
 */
package com.zalleria.border.edgeround.screen.free.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class EdgeFlashServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppPreferences.getInstance(context).preferences;

    /**
     * Passing null builds, creates and starts a new service with start id 1. Passing an existing
     * service calls onStartCommand on it with start id 2 and skips create, so its windows and
     * receivers stay as they are. A null action gives an intent with no action.
     */
    private EdgeFlashService start(EdgeFlashService service, String action) {
        if (service == null) {
            return Robolectric.buildService(EdgeFlashService.class, new Intent(context, EdgeFlashService.class).setAction(action))
                    .create().startCommand(0, 1).get();
        }
        service.onStartCommand(new Intent(context, EdgeFlashService.class).setAction(action), 0, 2);
        return service;
    }

    private List<View> windows() {
        // The window manager shadow keeps each added view and drops it on removal, so the list's
        // size is the number of overlays on screen.
        ShadowWindowManagerImpl wm = (ShadowWindowManagerImpl) shadowOf((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent);
        // Registered receivers run on the main looper, so the queue is drained before the test
        // reads the windows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void edgeToolsShowsAnUntouchableOverlayThatRemoveViewTakesAway() {
        // The thickness of 30 must come through as a paint stroke width of 30. Round is enabled so
        // that the later radius action adds a second window.
        prefs.edit().putInt("EDGE_THICKNESS", 30).putBoolean("ENABLE_ROUND", true).commit();
        EdgeFlashService service = start(null, "ACTION_CHANGE_EDGE_TOOLS");
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(1, windows().size());
        View edge = windows().get(0);
        assertSame(service.edgeView, edge);
        assertEquals(30f, service.edgeView.paint.getStrokeWidth(), 0f);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) edge.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        // Masking with both bits and comparing to both checks that each flag is set, whatever
        // other flags the service adds.
        int both = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        assertEquals(both, params.flags & both);

        start(service, "ACTION_SET_ROUNDED_RADIOUS");
        assertEquals(2, windows().size());
        // Only the corner window is left afterwards, so each stop extra removes just its own view.
        broadcast(new Intent("ACTION_REMOVE_VIEW").setPackage(context.getPackageName()).putExtra("REQUEST_STOP_EDGE", 10001));
        assertEquals(1, windows().size());
        assertSame(service.roundView, windows().get(0));
        broadcast(new Intent("ACTION_REMOVE_VIEW").putExtra("REQUEST_STOP_ROUND", 10002));
        assertTrue(windows().isEmpty());
    }

    @Test
    public void roundActionsShowOneCornerWindowOnlyWhenRoundIsEnabled() {
        // ENABLE_ROUND is not stored yet, so this round action adds no window.
        EdgeFlashService service = start(null, "ACTION_SET_ROUNDED_OPECITY");
        assertTrue(windows().isEmpty());

        prefs.edit().putBoolean("ENABLE_ROUND", true).commit();
        start(service, "ACTION_SET_ROUNDED_COLOR_OPECITY");
        start(service, "ACTION_SET_ROUNDED_RADIOUS");
        assertEquals(1, windows().size());
        assertTrue(windows().get(0) instanceof RoundCornerView);

        // A sticky restart (no action) brings the corners back by itself.
        service.onDestroy();
        assertTrue(windows().isEmpty());
        // The fresh service gets a null action and still shows one corner window, because
        // ENABLE_ROUND stays committed.
        start(null, null);
        assertEquals(1, windows().size());
    }

    @Test
    public void screenOffEndsTheLightingUnlessThePowerButtonIsOff() {
        // With the power button preference at its default, screen off removes the edge window.
        start(null, "ACTION_CHANGE_EDGE_TOOLS");
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(windows().isEmpty());

        // The first service is still registered, but it has no window left, so the one window that
        // remains belongs to this second service.
        prefs.edit().putBoolean("ENABLE_POWER_BUTTON", false).commit();
        start(null, "ACTION_CHANGE_EDGE_TOOLS");
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(1, windows().size());
    }
}
