/*
 * Walks through PermissionActivity's cards while changing permission and overlay states through
 * shadows. The first test checks what each card starts and how its mark, a selected view, follows
 * the grants. Overlay opens system settings for a result and marks a second later. Notification
 * access opens listener settings and then the help screen after 100 ms. The camera card requests
 * the runtime permissions and shows a settings dialog on denial. The second test checks that
 * continue opens home only when the camera, phone-state and overlay permissions are all granted.
 */
package com.zalleria.border.edgeround.screen.free.ui.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.help.DrawHelpActivity;
import com.zalleria.border.edgeround.screen.free.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import listeners.Drive;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private static void grant(String... permissions) {
        // Grants through the shadow application, so later permission checks report these as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void eachRowLeadsWhereItShouldAndMarksItsGrant() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        // Overlay: its system settings page, and the mark a second after the grant comes back.
        screen.binding.overlayCard.performClick();
        // Started for a result, so the activity receives a callback when the user returns from
        // settings.
        ShadowActivity.IntentForResult overlay = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(1000, overlay.requestCode);
        // Set before the result is delivered; the result comes back as RESULT_CANCELED and the
        // mark is still expected, so the mark follows the overlay state rather than the result
        // code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        // The progress dialog is shown during the one-second wait before the mark.
        assertTrue(screen.progressDialog.isShowing());
        // Moves the paused clock by 1000 ms so the delayed mark runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screen.overlayCheck.isSelected());

        // Notification access: the listener settings, then the help screen over them.
        screen.binding.notifyCard.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // The help screen starts 100 ms after the settings page, so it lands on top of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(DrawHelpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Camera with nothing granted: all runtime permissions at once.
        screen.binding.cameraCard.performClick();
        // Holds the most recent requestPermissions call, with its code and permission names.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(screen.allRequestCode, request.requestCode);
        // Denied: a dialog offers this app's system settings.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(screen.cameraCheck.isSelected());
        // After Drive.yes(), the app-details settings page is the next start.
        Drive.yes();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        // Granted: both marks.
        grant(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every entry reads as
        // granted.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertTrue(screen.cameraCheck.isSelected());
        // One request covers both camera and phone state, so one grant marks both cards.
        assertTrue(screen.phoneCheck.isSelected());
    }

    @Test
    public void continueOpensHomeOnlyWithPhoneCameraAndOverlay() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screen.binding.continueCard.performClick();
        // Robolectric records a permission request as a started ACTION_REQUEST_PERMISSIONS intent
        // as well as a request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(screen.cameraRequestCode, shadowOf(screen).getLastRequestedPermission().requestCode);
        // The toast uses a custom view, so its message is read from that view's mTvContent text.
        assertEquals(screen.getString(R.string.home_access_permission),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.mTvContent)).getText().toString());

        grant(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        // With all three grants in place, the same click now opens home and closes this screen.
        screen.binding.continueCard.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
