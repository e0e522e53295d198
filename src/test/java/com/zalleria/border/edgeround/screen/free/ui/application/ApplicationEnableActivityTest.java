/*
 * Drives the app picker screen. The test installs launcher apps into the package manager shadow,
 * opens ApplicationEnableActivity, and checks the listed names, the search box and the ticks.
 * Ticks are stored through AppPreferences and, once the main looper runs, reach a live
 * NotificationEdgeFlashServiceListener, so the listener is created before the activity. A second
 * activity instance then checks that the stored selection is shown again.
 */
package com.zalleria.border.edgeround.screen.free.ui.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.service.NotificationEdgeFlashServiceListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ApplicationEnableActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers a package together with a .Main activity that has a MAIN/LAUNCHER filter and the
     * same label, so a query for launcher activities finds it.
     */
    private void install(String packageName, String label) {
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        packageManager.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, filter);
    }

    /**
     * The recycler creates its rows only after layout, so it is measured and laid out by hand at
     * 1000 by 2000. The names are then read from each row's mTvName in row order.
     */
    private List<String> shown(ApplicationEnableActivity activity) {
        activity.mRecyclerView.measure(0, 0);
        activity.mRecyclerView.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.mRecyclerView.getChildCount(); i++) {
            names.add(((TextView) activity.mRecyclerView.getChildAt(i).findViewById(R.id.mTvName)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsSearchesAndStoresTickedAppsForTheListener() {
        install("com.chat.app", "Chat");
        install("com.mail.app", "Mail");
        install("com.maps.app", "Maps");
        NotificationEdgeFlashServiceListener listener =
                Robolectric.buildService(NotificationEdgeFlashServiceListener.class).create().get();
        ApplicationEnableActivity activity = Robolectric.buildActivity(ApplicationEnableActivity.class).setup().get();
        assertEquals(activity.getString(R.string.application_title), activity.mToolbar.getTitle().toString());
        assertEquals(Arrays.asList("Chat", "Mail", "Maps"), shown(activity));

        // The search ignores case: "MA" finds Mail and Maps but not Chat.
        activity.mEdtName.setText("MA");
        assertEquals(Arrays.asList("Mail", "Maps"), shown(activity));
        activity.mEdtName.setText("xyz");
        assertEquals(View.VISIBLE, activity.mTvNoData.getVisibility());
        // The cancel icon clears the query, hides the no-data text and brings all three apps back.
        activity.mImgCancel.performClick();
        assertEquals(View.GONE, activity.mTvNoData.getVisibility());
        assertEquals(Arrays.asList("Chat", "Mail", "Maps"), shown(activity));

        // Tapping a whole row (Maps) ticks it, and so does tapping a checkbox (Chat). The stored
        // list keeps the order of the ticks, not the order of the list.
        activity.mRecyclerView.getChildAt(2).performClick();
        activity.mRecyclerView.getChildAt(0).findViewById(R.id.mCheckBox).performClick();
        assertEquals(Arrays.asList("com.maps.app", "com.chat.app"), AppPreferences.getInstance(context).getSelectedApps());
        // The listener gets the new list only after queued main looper work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("com.maps.app", "com.chat.app"), listener.appPackages);

        // Unticking drops the app, and a new screen shows the stored ticks.
        activity.mRecyclerView.getChildAt(2).performClick();
        assertEquals(Arrays.asList("com.chat.app"), AppPreferences.getInstance(context).getSelectedApps());
        ApplicationEnableActivity again = Robolectric.buildActivity(ApplicationEnableActivity.class).setup().get();
        shown(again);
        // On the new screen only the first row, Chat, is ticked.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 0, ((CheckBox) again.mRecyclerView.getChildAt(i).findViewById(R.id.mCheckBox)).isChecked());
        }
    }
}
