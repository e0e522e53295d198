/*
 * Runs GalleryActivity under Robolectric against a fake content provider registered under
 * MediaStore's authority, so the gallery lists only rows the test inserts. Before each test, setUp
 * registers the provider and grants storage permissions. loaded() then builds the activity and
 * pumps the main looper until the list becomes visible. One test inserts two images and checks
 * that both rows appear, that the query cursor was closed, and that tapping the first row returns
 * the later-inserted path. The other test checks the empty state, the three menu items and back.
 */
package com.zalleria.border.edgeround.screen.free.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.other.AppsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /** MediaStore's images table, kept in an in-memory database. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Each provider instance creates its own in-memory database in onCreate, and setUp
         * registers an instance before every test.
         */
        SQLiteDatabase db;
        /**
         * Static so the test can reach the cursor returned to the activity without a handle on the
         * provider; it keeps only the latest query's cursor.
         */
        static Cursor lastCursor;

        @Override public boolean onCreate() {
            // Passing null to create gives a memory-only database that is lost when it is closed.
            db = SQLiteDatabase.create(null);
            // Only the two columns the test needs: _id as the row id, and _data, the column that
            // MediaStore.Images.Media.DATA names.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The uri is ignored, so every query reads the images table; passing sortOrder through
            // lets the activity's own ordering decide row order.
            return lastCursor = db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Returns the given uri with the new row id appended; the second insert on
            // EXTERNAL_CONTENT_URI gets id 2.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Before
    public void setUp() {
        // Must run before the activity is built, because its loader queries through this
        // authority.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Granted up front so the activity's storage checks pass and it goes on to load images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static GalleryActivity loaded() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The images load on an AsyncTask thread; its result arrives on the main looper.
        for (int i = 0; i < 100 && activity.mRecyclerView.getVisibility() != View.VISIBLE; i++) {
            // The sleep gives the background thread time, and idle runs what it posted; 100 rounds
            // of 50 ms allow about five seconds before the activity is returned as it is.
            try { Thread.sleep(50); } catch (InterruptedException ignored) { }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void tappedImageReturnsItsPathNewestFirst() {
        // old.jpg is inserted first, so new.jpg gets the higher _id (2) and should come first in a
        // newest-first list.
        for (String path : new String[]{"/sdcard/DCIM/old.jpg", "/sdcard/DCIM/new.jpg"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        GalleryActivity activity = loaded();
        assertEquals(activity.getString(R.string.gallery_title), activity.mToolbar.getTitle().toString());
        assertEquals(View.GONE, activity.mTvNoData.getVisibility());
        // The activity must close the cursor once it has read the rows.
        assertTrue(MediaProvider.lastCursor.isClosed());
        // RecyclerView creates child views only after measure and layout; without them
        // getChildCount would be 0.
        activity.mRecyclerView.measure(1080, 1920);
        activity.mRecyclerView.layout(0, 0, 1080, 1920);
        assertEquals(2, activity.mRecyclerView.getChildCount());
        // Row 0 should be new.jpg; the click should set the result and finish the activity.
        activity.mRecyclerView.getChildAt(0).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("/sdcard/DCIM/new.jpg", shadowOf(activity).getResultIntent().getStringExtra("EXTRA_DATA"));
    }

    @Test
    public void noImagesShowNoDataAndMenuAndBackWork() {
        // No rows are inserted, so the loader finds nothing.
        GalleryActivity activity = loaded();
        assertEquals(View.VISIBLE, activity.mTvNoData.getVisibility());

        // getNextStartedActivity takes one started intent at a time, so each check must follow its
        // own click in this order.
        shadowOf(activity).clickMenuItem(R.id.menuLike);
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(activity).clickMenuItem(R.id.menuOtherApp);
        assertEquals(AppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menuShare);
        // The share item starts a chooser; the text to send is in the intent carried as
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Back alone must finish the gallery.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
