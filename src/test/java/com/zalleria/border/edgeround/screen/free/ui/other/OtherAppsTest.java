/*
 * Checks the two more-apps screens, AppsActivity and ExploreAppActivity: their title, their row
 * count, what a row opens depending on the installed handlers, and that up and back close them.
 * handle() registers a fake activity for a URI scheme in the shadow package manager. With
 * checkActivities on, an intent starts only if some registered activity resolves it, so the
 * registered handlers decide whether the market link or the https page is the one started.
 */
package com.zalleria.border.edgeround.screen.free.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.explore.ExploreAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    /**
     * A 1080 by 1920 pass creates the row views that fit in that area, so rows can be read by
     * index.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void rowOpensStorePageInStoreAppOrOnTheWeb() {
        // A store app handles market links: the row opens the market page.
        ComponentName store = handle("market");
        // From here on, a start succeeds only when a registered handler matches the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        assertEquals(activity.getString(R.string.setting_more), activity.mToolbar.getTitle().toString());
        RecyclerView list = laidOut(activity.mRecyclerView);
        assertEquals(4, list.getChildCount());
        // The third row; its store id is checked below.
        list.getChildAt(2).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("market://details?id=com.macbookpro.macintosh.coolsymbols"), opened.getData());

        // Only a browser: the https page opens instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(store);
        handle("https");
        ExploreAppActivity explore = Robolectric.buildActivity(ExploreAppActivity.class).setup().get();
        assertEquals(activity.getString(R.string.setting_more), explore.mToolbar.getTitle().toString());
        laidOut(explore.mRecyclerView).getChildAt(0).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.fancytext.generator.stylist.free"),
                shadowOf(explore).getNextStartedActivity().getData());
    }

    private static ComponentName handle(String scheme) {
        // The package name is built from the scheme, so each scheme gets its own component, which
        // the caller can remove later.
        ComponentName handler = new ComponentName("com.example." + scheme, "Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        // Implicit startActivity intents match only filters that include CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(handler);
        // The filter is what makes VIEW intents with this scheme resolve to the component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(handler, filter);
        return handler;
    }

    @Test
    public void backAndUpCloseTheScreen() {
        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class).setup().get();
        shadowOf(apps).clickMenuItem(android.R.id.home);
        // Runs any pending main-looper work before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(apps.isFinishing());

        ExploreAppActivity explore = Robolectric.buildActivity(ExploreAppActivity.class).setup().get();
        // ExploreAppActivity is closed with back rather than the home icon.
        explore.onBackPressed();
        assertTrue(explore.isFinishing());
    }
}
