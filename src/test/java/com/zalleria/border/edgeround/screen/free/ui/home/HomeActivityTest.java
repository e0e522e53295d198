/*
 * Drives HomeActivity with the language already chosen and the camera and phone-state permissions
 * granted, then checks where it navigates. When the overlay permission is also granted, setup
 * starts nothing on its own, and each card and the toolbar home icon open their own screen.
 * Without the overlay permission, setup alone sends it to the permission screen.
 */
package com.zalleria.border.edgeround.screen.free.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;
import com.zalleria.border.edgeround.screen.free.ui.enable.EnableActivity;
import com.zalleria.border.edgeround.screen.free.ui.permission.PermissionActivity;
import com.zalleria.border.edgeround.screen.free.ui.review.ReviewActivity;
import com.zalleria.border.edgeround.screen.free.ui.round.RoundActivity;
import com.zalleria.border.edgeround.screen.free.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void languageChosen() {
        // Storing 1 under User_Setting_Language marks the language step as done; LanguageTest
        // shows that without it, home opens the language picker instead.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("User_Setting_Language", 1).apply();
        // Overlay is left out here, so each test decides it separately.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Clicks the card and checks that the next started intent targets the given screen; each call
     * consumes one intent from the queue.
     */
    private static void opens(HomeActivity home, View card, Class<?> screen) {
        card.performClick();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachCardAndTheToolbarIconOpenTheirScreen() {
        // Together with the permissions from setup, this removes every reason for home to leave on
        // its own.
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Confirms the queue is empty, so each card check reads its own intent.
        assertNull(shadowOf(home).getNextStartedActivity());
        opens(home, home.binding.viewIncoming, EdgeActivity.class);
        opens(home, home.binding.viewRound, RoundActivity.class);
        opens(home, home.binding.viewAdvanceSetting, EnableActivity.class);
        opens(home, home.binding.viewRate, ReviewActivity.class);
        // android.R.id.home is the toolbar's home icon.
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingPermissionSendsResumeToThePermissionScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        // Comparing the whole flags value requires FLAG_ACTIVITY_CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }
}
