/*
 * Builds TypeActivity and checks where its rows lead. The edge and round rows open their screens.
 * The wallpaper row is shown only when a rotation vector sensor exists; it first offers the system
 * live wallpaper preview for this app's service, and once that service is the wallpaper it opens
 * WallpaperActivity. Started intents are read from the activity's queue one at a time.
 */
package com.zalleria.border.edgeround.screen.free.ui.type;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;
import com.zalleria.border.edgeround.screen.free.ui.round.RoundActivity;
import com.zalleria.border.edgeround.screen.free.ui.wallpaper.WallpaperActivity;
import com.zalleria.border.edgeround.screen.free.wallpaper.live.EdgeFlashWallpaperService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class TypeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles after each test so that ButterKnife's posted re-enabling of clicks runs before the
     * next test clicks.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the row unless clickedId is 0, idles so posted work runs, and returns the class of
     * the next started activity. Passing 0 reads an activity that was started without a click,
     * such as after a result.
     */
    private static String started(TypeActivity activity, int clickedId) {
        if (clickedId != 0) {
            activity.findViewById(clickedId).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenEdgeRoundAndTheLiveWallpaperPreview() throws Exception {
        // Without this sensor the wallpaper row is hidden, as the second test checks.
        shadowOf(app.getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        TypeActivity activity = Robolectric.buildActivity(TypeActivity.class).setup().get();
        assertEquals(activity.getString(R.string.type_edge_type), activity.mToolbar.getTitle().toString());
        assertEquals(View.VISIBLE, activity.mViewContentWallpaper.getVisibility());
        assertEquals(EdgeActivity.class.getName(), started(activity, R.id.mViewSettingEdge));
        assertEquals(RoundActivity.class.getName(), started(activity, R.id.mViewSettingRound));

        // Another wallpaper is set: the system preview of this app's service.
        activity.findViewById(R.id.mViewWallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview is started for a result, so it sits in the for-result queue and not in the
        // plain started queue.
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.intent.getAction());
        assertEquals(new ComponentName(app.getPackageName(), EdgeFlashWallpaperService.class.getName()),
                preview.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // Set from the preview: its settings open, then and on the next tap.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(
                new ComponentName(app, EdgeFlashWallpaperService.class));
        // An OK result while this service is set opens its settings at once.
        shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_OK, null);
        assertEquals(WallpaperActivity.class.getName(), started(activity, 0));
        assertEquals(WallpaperActivity.class.getName(), started(activity, R.id.mViewWallpaper));
    }

    @Test
    public void withoutRotationSensorTheWallpaperRowIsHidden() {
        TypeActivity activity = Robolectric.buildActivity(TypeActivity.class).setup().get();
        assertEquals(View.GONE, activity.mViewContentWallpaper.getVisibility());
    }
}
