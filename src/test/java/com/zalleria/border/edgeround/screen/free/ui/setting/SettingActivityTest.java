/*
 * Opens SettingActivity and clicks each row in turn, checking the toolbar title and the intent
 * that each row starts. Three rows open screens by class, the policy row views its URL, and the
 * share row opens a chooser whose text is the store link and shows a toast.
 */
package com.zalleria.border.edgeround.screen.free.ui.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.enable.EnableActivity;
import com.zalleria.border.edgeround.screen.free.ui.other.AppsActivity;
import com.zalleria.border.edgeround.screen.free.ui.review.ReviewExploreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Idles the main looper before clicking, so the debounce from the previous click has ended and
     * this click gets through. It then returns the next started activity, or null if none was
     * started.
     */
    private static Intent click(SettingActivity settings, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(settings.getString(R.string.setting_title), settings.mToolbar.getTitle().toString());
        assertEquals(EnableActivity.class.getName(), click(settings, R.id.mViewEnable).getComponent().getClassName());
        // The policy row opens its URL from string resources with ACTION_VIEW, not a class of this
        // app.
        Intent policy = click(settings, R.id.mViewPolicy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse(settings.getString(R.string.setting_policy_url)), policy.getData());
        assertEquals(AppsActivity.class.getName(), click(settings, R.id.mViewOtherApp).getComponent().getClassName());
        assertEquals(ReviewExploreActivity.class.getName(), click(settings, R.id.mViewRate).getComponent().getClassName());

        Intent chooser = click(settings, R.id.mViewShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Thanks for sharing application \ud83d\udc99\ufe0f", ShadowToast.getTextOfLatestToast());
        // ButterKnife re-enables clicks (a static flag) from the main looper: let it, for the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
