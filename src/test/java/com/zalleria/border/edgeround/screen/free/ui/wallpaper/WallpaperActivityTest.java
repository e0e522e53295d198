/*
 * Exercises WallpaperActivity's settings and its three picture sources. Stored RANGE, DELAY and
 * SCROLL values are shown when the screen opens, and user changes are written back. A picture from
 * the document picker, from GalleryActivity or from the camera ends up as the bytes of the app
 * file from_gallery, and DEFAULT_WALLPAPER is set to 1 for a document and 2 for a gallery path.
 * The gallery row picks between the document picker and GalleryActivity by whether the media store
 * holds any images. The main looper is idled between clicks so that debounced clicks are accepted.
 */
package com.zalleria.border.edgeround.screen.free.ui.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.xw.repo.BubbleSeekBar;
import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.gallery.GalleryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    /**
     * These are the shared preferences the activity reads and writes, reached through the same
     * singleton.
     */
    private final SharedPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).preferences;

    /** Lets ButterKnife's click debouncing re-enable clicks for the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsAreRestoredAndUserChangesStored() {
        // The values are committed before the activity is built, so its restore step reads them.
        prefs.edit().putInt("RANGE", 8).putInt("DELAY", 6).putBoolean("SCROLL", false).commit();
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        assertEquals(activity.getString(R.string.wallpaper_title), activity.mToolbar.getTitle().toString());
        BubbleSeekBar range = activity.findViewById(R.id.mSeekbarRange);
        SeekBar delay = activity.findViewById(R.id.mSeekBarDelay);
        CheckBox scroll = activity.findViewById(R.id.mCbxRoll);
        assertEquals(8, range.getProgress());
        assertEquals(6, delay.getProgress());
        assertFalse(scroll.isChecked());

        // A tap near the end of the range bar seeks there, by sections of 4.
        range.layout(0, 0, 1000, 300);
        long now = SystemClock.uptimeMillis();
        range.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 930f, 100f, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 930f, 100f, 0));
        // One DPAD right step raises DELAY from 6 to 7.
        delay.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The click toggles SCROLL from the stored false to true.
        scroll.performClick();
        assertEquals(20, prefs.getInt("RANGE", 0));
        assertEquals(7, prefs.getInt("DELAY", 0));
        assertTrue(prefs.getBoolean("SCROLL", false));
    }

    @Test
    public void pickedImagesReplaceTheWallpaperFile() throws IOException {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // No images in the media store: the document picker, whose content is copied.
        activity.findViewById(R.id.mGallery).performClick();
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        Uri document = Uri.parse("content://com.example.documents/picture");
        // Gives the content resolver two bytes to serve for the document URI; the activity is
        // expected to copy exactly this content.
        shadowOf(activity.getContentResolver()).registerInputStream(document, new ByteArrayInputStream(new byte[]{1, 2}));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertArrayEquals(new byte[]{1, 2}, wallpaperBytes(activity));
        // A document sets DEFAULT_WALLPAPER to 1, and the gallery path below sets it to 2.
        assertEquals(1, prefs.getInt("DEFAULT_WALLPAPER", 0));
        // Lets the debounced gallery row accept the next click.
        shadowOf(Looper.getMainLooper()).idle();

        // With images: GalleryActivity, which returns a file path.
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "a.jpg");
        // One inserted image is enough to switch the row to GalleryActivity.
        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        activity.findViewById(R.id.mGallery).performClick();
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{4, 5});
        // GalleryActivity answers with a file path under EXTRA_DATA, and the activity copies that
        // file's bytes.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_DATA", picked.getPath()));
        assertArrayEquals(new byte[]{4, 5}, wallpaperBytes(activity));
        assertEquals(2, prefs.getInt("DEFAULT_WALLPAPER", 0));
    }

    @Test
    public void cameraPhotoGoesThroughThePhotoFolder() throws IOException {
        // Grants the camera permission and registers a camera activity named Capture for
        // ACTION_IMAGE_CAPTURE with the default category, so the capture intent resolves to an
        // app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName camera = new ComponentName("com.example.camera", "Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        activity.findViewById(R.id.mCamera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI comes from this app's file provider, and capturePath is a file inside
        // photoFolder().
        assertEquals("com.zalleria.border.edgeround.screen.free.provider", output.getAuthority());
        assertEquals(activity.photoFolder(), new File(activity.capturePath).getParent());
        // Writes the photo as the camera would, before returning OK.
        Files.write(new File(activity.capturePath).toPath(), new byte[]{7});
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new byte[]{7}, wallpaperBytes(activity));

        // A cancelled capture whose camera left an empty file keeps the wallpaper.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.mCamera).performClick();
        capture = shadowOf(activity).getNextStartedActivityForResult();
        // An empty file at capturePath, together with a cancelled result, must leave from_gallery
        // as it was.
        new File(activity.capturePath).createNewFile();
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertArrayEquals(new byte[]{7}, wallpaperBytes(activity));
    }

    /**
     * Reads from_gallery from the app's private files, the file that every source in these tests
     * writes to.
     */
    private static byte[] wallpaperBytes(Activity activity) throws IOException {
        return Files.readAllBytes(activity.getFileStreamPath("from_gallery").toPath());
    }
}
