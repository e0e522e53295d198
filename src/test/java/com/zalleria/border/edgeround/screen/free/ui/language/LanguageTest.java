/*
 * Exercises the language flow across the picker screens, the permission screen, the splash screen
 * and home. The picker stores the choice in default shared preferences under User_Setting_Language
 * and Selected_Language and switches the locale of the app's resources, which later screens use
 * for text and layout direction. The change lives in the shared resources and the JVM default
 * locale, so the fields capture both before each test and restoreLocale puts them back afterwards.
 * loaded() waits for the picker's list and lays out its rows so they can be clicked by index: row
 * 0 is English and row 1 is Arabic.
 */
package com.zalleria.border.edgeround.screen.free.ui.language;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.home.HomeActivity;
import com.zalleria.border.edgeround.screen.free.ui.permission.PermissionActivity;
import com.zalleria.border.edgeround.screen.free.ui.setting.SettingActivity;
import com.zalleria.border.edgeround.screen.free.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import model.LanguageItem;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * JUnit creates a new instance for each test, so these fields capture the state before each
     * test runs.
     */
    private final Locale locale = Locale.getDefault();
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();
    /**
     * A copy, because the resources' own configuration changes when the locale is switched.
     */
    private final Configuration configuration = new Configuration(resources.getConfiguration());
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
        // Without this, an Arabic locale from one test would carry over into the next test's
        // resources.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Waits for the loader thread's list, then lays the rows out. */
    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        // Stops as soon as the adapter has rows; 200 rounds of 10 ms allow about two seconds.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Layout creates the row views, so getChildAt can return them.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String language() {
        // The first locale of the app resources' configuration, for example "ar" after Arabic is
        // chosen.
        return RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void firstRunChoosesTheLanguageThenAsksForPermissions() throws Exception {
        // No language preference is stored yet, so home sends the user to the picker first.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent toLanguage = shadowOf(home).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), toLanguage.getComponent().getClassName());

        // Built with the intent that home sent, so the picker gets the same extras as in the real
        // flow.
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        RecyclerView list = loaded(picker.recyclerView);
        // The current language (English) comes pre-selected; a tap makes Arabic the one choice.
        assertTrue(((LanguageItem) picker.languages.get(0)).selected);
        // Row 1 is Arabic.
        list.getChildAt(1).performClick();
        assertFalse(((LanguageItem) picker.languages.get(0)).selected);
        // Laid out again so that the re-bound row shows the new selection.
        assertTrue(((CheckedTextView) loaded(list).getChildAt(1)).isChecked());

        shadowOf(picker).clickMenuItem(R.id.menu_done);
        // 1 marks the language step as done, and Selected_Language holds the chosen code.
        assertEquals(1, prefs.getInt("User_Setting_Language", 0));
        assertEquals("ar", prefs.getString("Selected_Language", null));
        assertEquals("ar", language());
        Intent toPermission = shadowOf(picker).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), toPermission.getComponent().getClassName());
        // Done hands over to the permission screen and closes the picker.
        assertTrue(picker.isFinishing());
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, toPermission).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_RTL, permission.getWindow().getDecorView().getLayoutDirection());
        // The button text comes from the Arabic resources, which shows the change reached resource
        // lookup as well as layout direction.
        assertEquals("متابعة", ((TextView) permission.findViewById(R.id.mBtnApply)).getText().toString());

        // Titles follow a switch made earlier in the same run, both ways.
        LanguageHomeActivity again = Robolectric.buildActivity(LanguageHomeActivity.class).setup().get();
        assertEquals("اللغة", again.toolbar.getTitle().toString());
        // Row 0 switches back to English.
        loaded(again.recyclerView).getChildAt(0).performClick();
        shadowOf(again).clickMenuItem(R.id.menu_done);
        // Built with no intent, so its English title can only come from the stored change.
        PermissionActivity english = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals("Permissions", english.toolbar.getTitle().toString());
    }

    @Test
    @Config(qualifiers = "ar")
    public void choosingEnglishOnAnArabicDeviceShowsEnglish() throws Exception {
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Row 0 is English.
        loaded(picker.recyclerView).getChildAt(0).performClick();
        shadowOf(picker).clickMenuItem(R.id.menu_done);
        // Stored even though it differs from the device language.
        assertEquals("en", prefs.getString("Selected_Language", null));
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_LTR, permission.getWindow().getDecorView().getLayoutDirection());
        assertEquals("Permissions", permission.toolbar.getTitle().toString());
        assertEquals("Continue", ((TextView) permission.findViewById(R.id.mBtnApply)).getText().toString());
    }

    @Test
    public void aLaterStartAppliesTheStoredLanguage() {
        // apply updates the in-memory preferences at once, so activities built afterwards see the
        // values.
        prefs.edit().putString("Selected_Language", "ar").putInt("User_Setting_Language", 1).apply();
        // Offline, so that no splash worker outlives the test.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The splash screen is set up before home, as on a real start; its controller is not kept.
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("المكالمات الواردة والإشعارات", ((TextView) home.findViewById(R.id.mTvCall)).getText().toString());
        // The stored Arabic choice must also give right-to-left layout on the screens that follow.
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.getWindow().getDecorView().getLayoutDirection());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_RTL, settings.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void doneWithNothingChosenStillGoesOn() throws Exception {
        // The device language is not on the list, so nothing is pre-selected.
        Locale.setDefault(Locale.JAPANESE);
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        loaded(picker.recyclerView);
        shadowOf(picker).clickMenuItem(R.id.menu_done);
        // 0 is the default passed to getInt, so this checks that nothing was stored.
        assertEquals(0, prefs.getInt("User_Setting_Language", 0));
        assertFalse(prefs.contains("Selected_Language"));
        // Even with no choice made, done still leads on to permissions.
        assertEquals(PermissionActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inAppChangeRestartsHomeInTheChosenLanguage() throws Exception {
        LanguageHomeActivity picker = Robolectric.buildActivity(LanguageHomeActivity.class).setup().get();
        // Row 1 is Arabic.
        loaded(picker.recyclerView).getChildAt(1).performClick();
        shadowOf(picker).clickMenuItem(R.id.menu_done);
        assertEquals("ar", prefs.getString("Selected_Language", null));
        Intent toHome = shadowOf(picker).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // Comparing the whole flags value requires exactly NEW_TASK and CLEAR_TASK, so home
        // restarts in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, toHome.getFlags());
        assertEquals("ar", language());
    }
}
