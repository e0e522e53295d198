package app.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.widget.Toolbar;

import com.zalleria.border.edgeround.screen.free.R;

import java.util.ArrayList;
import java.util.List;

import appbar.ToolbarBinding;
import listeners.Drive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** The smallest screen on the base, recording its permission results. */
    public static class Probe extends BaseActivity<ToolbarBinding> {
        final List<Integer> granted = new ArrayList<>();

        @Override
        public ToolbarBinding createBinding() {
            Toolbar toolbar = new Toolbar(this);
            return new ToolbarBinding(toolbar, toolbar);
        }

        @Override public void setupListeners() { }
        @Override public void setupViews() { }
        @Override public void initData(Bundle bundle) { }
        @Override public void setupObservers() { }

        @Override
        public void onPermissionsGranted(int requestCode) {
            granted.add(requestCode);
        }
    }

    @Test
    public void grantedPermissionsGoStraightOnAndADenialOffersTheAppSettings() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        String[] camera = {Manifest.permission.CAMERA};

        // Not granted yet: the system request is made with the caller's code.
        probe.askPermissions(camera, R.string.permissions_request, 7);
        assertArrayEquals(camera, shadowOf(probe).getLastRequestedPermission().requestedPermissions);
        assertEquals(7, shadowOf(probe).getLastRequestedPermission().requestCode);

        shadowOf(probe.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        probe.askPermissions(camera, R.string.permissions_request, 8);
        assertEquals(List.of(8), probe.granted);

        probe.onRequestPermissionsResult(7, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(8), probe.granted);
        Drive.yes();
        Intent settings = shadowOf(probe).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + probe.getPackageName(), settings.getDataString());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
