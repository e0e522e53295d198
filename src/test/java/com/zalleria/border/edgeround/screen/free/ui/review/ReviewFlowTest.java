/*
 * Drives the rating flow hosted by ReviewExploreActivity and ReviewActivity. Each host shows a
 * ReviewHomeFragment, and a face tap puts a SecondFragment into its mReviewContent container. That
 * page's comment text, buttons and face highlighting then change with the face that is chosen.
 * Give and Ask store 1 under REVIEW_FIRST in AppPreferences, start a store intent or an email
 * chooser, and finish the host; Send also finishes it. tap() idles the main looper after every
 * click so that posted work, such as fragment changes, has run before the checks.
 */
package com.zalleria.border.edgeround.screen.free.ui.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.rating.ReviewHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ReviewFlowTest {

    private static void tap(View view) {
        // performClick only runs the listener; idle then runs what it posted to the main looper.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SecondFragment page(ReviewExploreActivity activity) {
        // Two lookups: the host's fragment in mFrameContainer, then its child page in
        // mReviewContent; the casts fail if a different fragment is there.
        ReviewHomeFragment home = (ReviewHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mFrameContainer);
        return (SecondFragment) home.getChildFragmentManager().findFragmentById(R.id.mReviewContent);
    }

    @Test
    public void rateScreenFacesThenAskOrGive() {
        ActivityController<ReviewExploreActivity> controller = Robolectric.buildActivity(ReviewExploreActivity.class).setup();
        ReviewExploreActivity activity = controller.get();
        // Runs the work posted during setup, so the fragment is attached before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.setting_rate), activity.mToolbar.getTitle().toString());

        // A recreated screen (a rotation) keeps one review flow in its container.
        controller.recreate();
        // After recreate, get() returns the rebuilt activity; the old reference would point to the
        // destroyed one.
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        // First page: the bad face opens the bad state.
        tap(activity.findViewById(R.id.imgBad));
        // The page is looked up only after the face tap, which is what adds it.
        SecondFragment page = page(activity);
        assertEquals(activity.getString(R.string.review_need_help), page.mTvComment1.getText().toString());
        assertEquals(View.VISIBLE, page.mBtnAsk.getVisibility());
        assertEquals(View.GONE, page.mBtnGive.getVisibility());
        assertTrue(page.mImgBad.isSelected());
        // The selected face's label takes colorAccent.
        assertEquals(activity.getColor(R.color.colorAccent), page.mTvBad.getCurrentTextColor());

        // Another face switches the state in place.
        tap(page.mImgGood);
        // The good page shows Send in place of Ask.
        assertEquals(activity.getString(R.string.review_give_suggestion), page.mTvComment1.getText().toString());
        assertEquals(View.VISIBLE, page.mBtnSend.getVisibility());
        assertEquals(View.GONE, page.mBtnAsk.getVisibility());
        tap(page.mImgExcellent);
        assertEquals(View.VISIBLE, page.mBtnGive.getVisibility());
        // Choosing another face clears the earlier selection, so only one face is selected at a
        // time.
        assertFalse(page.mImgBad.isSelected());
        assertEquals(activity.getColor(R.color.colorAccent), page.mTvExcellent.getCurrentTextColor());

        // Give: the review is marked, the store page opens and the screen closes; the web page
        // when no store app is there.
        tap(page.mBtnGive);
        // 0 is the default passed to getInt, so 1 shows that Give stored the flag.
        assertEquals(1, AppPreferences.getInstance(activity).preferences.getInt("REVIEW_FIRST", 0));
        // Activity checks are still off, so Robolectric records the market intent even though no
        // handler is registered.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
        // A browser for https plus activity checks leaves market links unresolved, so the next
        // Give must fall back to the web page.
        ComponentName browser = new ComponentName("com.example.browser", "Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The same page is tapped again after the first Give, and this time the https link is
        // started.
        tap(page.mBtnGive);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());

        // Destroying the screen releases the ad presenter.
        controller.destroy();
        // The presenter field is cleared when the host is destroyed.
        assertNull(activity.presenter);
    }

    @Test
    public void homeRateScreenHostsTheSameFlow() {
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.app_name), activity.toolbar.getTitle().toString());
        // ReviewActivity hosts the flow in mFmContent instead of mFrameContainer.
        ReviewHomeFragment home = (ReviewHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mFmContent);
        // The face is found through the activity because, before any tap, it belongs to the first
        // page.
        tap(activity.findViewById(R.id.imgExcellent));
        SecondFragment page = (SecondFragment) home.getChildFragmentManager().findFragmentById(R.id.mReviewContent);
        assertTrue(page.mImgExcellent.isSelected());
        assertEquals(View.VISIBLE, page.mBtnGive.getVisibility());

        // Ask: the review is marked, an email chooser opens and the screen closes.
        tap(page.mImgBad);
        tap(page.mBtnAsk);
        assertEquals(1, AppPreferences.getInstance(activity).preferences.getInt("REVIEW_FIRST", 0));
        // The email goes out inside a chooser, so the real intent is read from EXTRA_INTENT.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.fromParts("mailto", "feedback@studio.example", null), email.getData());
        // The subject joins the app name and the app_version label with a version number.
        assertEquals(activity.getString(R.string.app_name) + " - " + activity.getString(R.string.app_version) + " 1.2.0",
                email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(activity.isFinishing());

        // Send on the good page closes it too.
        activity = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        tap(activity.findViewById(R.id.imgGood));
        page = (SecondFragment) ((ReviewHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mFmContent))
                .getChildFragmentManager().findFragmentById(R.id.mReviewContent);
        // Send on the good page must finish the host just as Give and Ask do.
        tap(page.mBtnSend);
        assertTrue(activity.isFinishing());
    }
}
