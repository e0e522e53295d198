/*
 * Lets the user tune the live wallpaper and replace its background image. The seek bars store only
 * user moves and the checkbox stores every change in AppPreferences. Camera, gallery and document
 * picker all end in onActivityResult, which turns each result into a Uri. It then opens the Uri
 * with openUriStream and copies it into the private file "from_gallery" with
 * saveStreamToPrivateFile, which flips DEFAULT_WALLPAPER between 1 and 2. The camera path relies
 * on capturePath being set by takePhoto before the capture app returns, and cameraRequestCode
 * links permission grants back to takePhoto.
 */
package com.zalleria.border.edgeround.screen.free.ui.wallpaper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.base.BaseActivity;
import com.zalleria.border.edgeround.screen.free.ui.gallery.GalleryActivity;
import prefs.AppPreferences;
import com.zalleria.border.edgeround.screen.free.utils.AdManager;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;
import com.xw.repo.BubbleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Live wallpaper settings: range, delay and scroll values plus the background image from the
 * camera, GalleryActivity or the document picker. Values are kept in AppPreferences under RANGE, DELAY,
 * SCROLL and DEFAULT_WALLPAPER.
 */
public class WallpaperActivity extends BaseActivity {

    public Toolbar mToolbar;

    public AppCompatTextView mTvSpeed;

    public AppCompatTextView mTvRange;

    /**
     * Request code passed to askPermissions; onPermissionGranted compares against it to resume
     * takePhoto.
     */
    public int cameraRequestCode = 101;
    /**
     * Absolute path of the file the camera was told to write; empty until takePhoto runs, and read
     * by the request-100 result.
     */
    public String capturePath = "";

    /**
     * Last saved DEFAULT_WALLPAPER value: 0 before any image was saved, then alternating 1 and 2.
     */
    public int defaultWallpaper = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallpaper;
    }

    @Override
    public void setupToolbar() {
        ToolbarHelper.setup(mToolbar, this);
        mToolbar.setTitle(getString(R.string.wallpaper_title));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    @Override
    public void initViews(Bundle savedInstanceState, Bundle extras) {
        // Both labels are replaced with their trimmed text underlined over its full length.
        SpannableString spanString =
                new SpannableString(mTvSpeed.getText().toString().trim());
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        mTvSpeed.setText(spanString);

        SpannableString spanString2 =
                new SpannableString(mTvRange.getText().toString().trim());
        spanString2.setSpan(new UnderlineSpan(), 0,
                spanString2.length(), 0);
        mTvRange.setText(spanString2);

        defaultWallpaper = AppPreferences.getInstance(this).preferences.getInt("DEFAULT_WALLPAPER", 0);

        BubbleSeekBar range = findViewById(R.id.mSeekbarRange);
        BubbleConfigBuilder configBuilder = range.getConfigBuilder();
        // The range bar runs 0 to 20 in 5 sections and seeks by section, so it stops at 0, 4, 8,
        // 12, 16 and 20; the start position is the stored RANGE, or 4 when none is saved.
        configBuilder.min = 0.0f;
        configBuilder.progress = 0.0f;
        configBuilder.max = 20.0f;
        configBuilder.progress = AppPreferences.getInstance(this).preferences.getInt("RANGE", 4);
        configBuilder.sectionCount = 5;
        // Several colors are set twice and the last assignment wins, so the thumb ends up blue
        // while its text and the bubble are yellow.
        configBuilder.sectionTextColor = configBuilder.trackColor = ContextCompat.getColor(this, R.color.color_white);
        int yellow = ContextCompat.getColor(this, R.color.color_yellow);
        configBuilder.secondTrackColor = yellow;
        configBuilder.thumbColor = yellow;
        configBuilder.thumbTextColor = yellow;
        configBuilder.bubbleColor = yellow;
        configBuilder.thumbColor = ContextCompat.getColor(this, R.color.color_blue);
        configBuilder.showSectionText = true;
        configBuilder.sectionTextColor = ContextCompat.getColor(this, R.color.color_white);
        configBuilder.sectionTextSize = BubbleUtils.sp2px(12);
        configBuilder.showThumbText = true;
        configBuilder.touchToSeek = true;
        configBuilder.thumbTextColor = ContextCompat.getColor(this, R.color.color_yellow);
        configBuilder.thumbTextSize = BubbleUtils.sp2px(12);
        configBuilder.bubbleColor = ContextCompat.getColor(this, R.color.color_yellow);
        configBuilder.bubbleTextSize = BubbleUtils.sp2px(12);
        configBuilder.showSectionMark = true;
        configBuilder.seekBySection = true;
        configBuilder.autoAdjustSectionMark = true;
        configBuilder.sectionTextPosition = BubbleSeekBar.TextPosition.BELOW_SECTION_MARK;
        // Applies the finished builder to the seek bar it came from.
        configBuilder.bubbleSeekBar.config(configBuilder);
        range.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Only user drags are stored, so configuring the bar never writes RANGE back.
                if (fromUser) {
                    AppPreferences.getInstance(WallpaperActivity.this).preferences.edit().putInt("RANGE", progress).apply();
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                          boolean fromUser) {

            }
        });

        AppCompatSeekBar delay = findViewById(R.id.mSeekBarDelay);
        // DELAY defaults to 4; the bar's maximum is not set here and comes from the view itself.
        delay.setProgress(AppPreferences.getInstance(this).preferences.getInt("DELAY", 4));
        delay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // As with RANGE, only user changes are written.
                if (b) {
                    AppPreferences.getInstance(WallpaperActivity.this).preferences.edit().putInt("DELAY", i).apply();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        AppCompatCheckBox roll = findViewById(R.id.mCbxRoll);
        // setChecked runs before the listener is attached, so restoring SCROLL (default true) does
        // not write it again; afterwards every change is stored.
        roll.setChecked(AppPreferences.getInstance(this).preferences.getBoolean("SCROLL", true));
        roll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppPreferences.getInstance(WallpaperActivity.this).preferences.edit().putBoolean("SCROLL", b).apply();
            }
        });
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Resumes the camera flow once the permissions requested under cameraRequestCode are
        // granted.
        if (requestCode == cameraRequestCode) {
            takePhoto();
        }
    }

    public void onCameraClick() {
        // Only the camera permission is checked here; takePhoto checks storage access again and
        // asks for both if needed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            askPermissions(new String[]{Manifest.permission.CAMERA}, R.string.home_access_permission,
                    cameraRequestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before a content view is set, so this window setup comes
        // ahead of super.onCreate; the flags make the window fullscreen and clear the translucent
        // status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = WallpaperActivity.this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // clear the translucent status bar flag
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attributes);
        super.onCreate(savedInstanceState);
    }


    public void onGalleryClick() {
        // A media store count of 0, including one that could not be read, sends the user to the
        // system document picker with request 102; otherwise GalleryActivity opens after the
        // interstitial with request 103.
        if (getGalleryFileSize() == 0L) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("image/*");
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams,
            // which openUriStream relies on.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 102);
        } else {
            showInterstitial(new AdManager.Callback() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(WallpaperActivity.this, GalleryActivity.class);
                    // 103 is the branch that reads a file path from EXTRA_DATA.
                    startActivityForResult(intent, 103);
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void takePhoto() {
        // The photo folder is the app's own: from API 29 on it needs no storage permission, and
        // that permission is no longer granted there.
        if (((Build.VERSION.SDK_INT > Build.VERSION_CODES.P || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            // photoFolder() is null when shared storage is unavailable, and the method throws
            // rather than writing elsewhere.
            if (TextUtils.isEmpty(photoFolder())) {
                throw new NullPointerException("dataFolderName is null call initPrivateFolder() first");
            }
            // keep media scanners out of the private folder
            File noMedia = new File(photoFolder(), ".nomedia");
            // If the marker file cannot be created, a directory of that name is made instead.
            if (!noMedia.exists()) {
                try {
                    noMedia.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    noMedia.mkdir();
                }
            }
            if (TextUtils.isEmpty(photoFolder())) {
                throw new NullPointerException("dataFolderName is null call initPrivateFolder() first");
            }
            File photoFolder = new File(photoFolder());
            if (!photoFolder.exists()) {
                photoFolder.mkdir();
            }

            // Names are unique per millisecond, e.g. IMG-<current millis>.jpg, so each capture
            // gets a new file.
            String capturePhotoFileName =
                    "IMG-" + String.valueOf(System.currentTimeMillis()) + ".jpg";
            File photo = new File(photoFolder, capturePhotoFileName);
            capturePath = photo.getAbsolutePath();

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity is null when no app handles image capture, and the user gets a
            // message instead.
            if (intent.resolveActivity(getPackageManager()) != null) {
                Uri uriFile;
                // From API 24 a file Uri cannot be handed to another app, so a FileProvider
                // content Uri is used, and its authority (package name plus ".provider") must
                // match a provider declared for the app. API 21 and lower get a plain file Uri,
                // while 22 and 23 also use FileProvider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uriFile = FileProvider.getUriForFile(getApplicationContext(),
                            getApplicationContext().getPackageName() + ".provider", photo);
                } else {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                        uriFile = Uri.fromFile(photo);
                    } else {
                        uriFile = FileProvider.getUriForFile(this, getPackageName() + ".provider", photo);
                    }
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 100 is the onActivityResult branch that reads capturePath.
                startActivityForResult(intent, 100);
            } else {
                showMessage("No camera.");
            }
        } else {
            // Both permissions are requested together under cameraRequestCode, and a grant
            // re-enters takePhoto via onPermissionGranted.
            super.askPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, R.string.home_access_permission, cameraRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri uri;
        // Each branch reduces its result to a Uri; unknown codes and non-OK results return before
        // anything is deleted or copied.
        if (requestCode == 102) {
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            // getData can be null, which openUriStream turns into a null stream and so a no-op.
            uri = data.getData();
        } else if (requestCode == 100) {
            // A cancelled capture leaves no photo (or an empty file) and must not replace the
            // wallpaper.
            if (resultCode != RESULT_OK || TextUtils.isEmpty(capturePath)) {
                return;
            }
            uri = Uri.fromFile(new File(capturePath));
        } else if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                // GalleryActivity returns a file path string in EXTRA_DATA rather than a Uri; an
                // empty path returns early.
                String cloudPath = data.getStringExtra("EXTRA_DATA");
                if (TextUtils.isEmpty(cloudPath)) return;
                uri = Uri.fromFile(new File(cloudPath));
            } else {
                return;
            }
        } else {
            return;
        }

        // A stream that fails to open arrives as null and leaves the current wallpaper file
        // untouched.
        saveStreamToPrivateFile(openUriStream(uri));
    }

    public final InputStream openUriStream(Uri uri) {
        // Any failure to open, such as a missing file or a permission error, is logged and
        // reported as null rather than thrown.
        if (uri == null) return null;
        try {
            return getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public final void saveStreamToPrivateFile(InputStream is) {
        if (is == null) {
            return;
        }

        // The old file is removed before the copy starts, so after a failed copy the previous
        // image is gone.
        deleteOldWallpaper();
        // try-with-resources closes both streams even when a read or write throws; the explicit
        // close calls inside act on the same objects.
        try (InputStream in = is; FileOutputStream out = openFileOutput("from_gallery", MODE_PRIVATE)) {

            byte[] buf = new byte[1024];
            int len;
            // Copies in 1 KB chunks; read returns -1 at the end of the stream, which stops the
            // loop.
            while ((len = is.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            is.close();
            out.flush();
            out.close();
            // alternate between 1 and 2
            defaultWallpaper = (defaultWallpaper % 2) + 1;

            // Worked values: 0 becomes 1, 1 becomes 2 and 2 becomes 1, so every save stores a
            // value different from the previous one.
            AppPreferences.getInstance(this).preferences.edit().putInt("DEFAULT_WALLPAPER", defaultWallpaper).apply();

            // The completion callback and the done message run one second later on the thread that
            // created the Handler, which is the main thread here because onActivityResult runs
            // there.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    onCopyFinished(WallpaperActivity.this);
                    showMessage(getString(R.string.string_dialog_done));
                }
            }, 1000L);
        } catch (IOException e) {
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null to showMessage.
            String error = "" + e.getMessage();
            showMessage(error);
        }

    }

    /**
     * Static hop to the instance's refreshWallpaper, used from the delayed task.
     */
    public static void onCopyFinished(WallpaperActivity activity) {
        activity.refreshWallpaper();
    }

    /** The app's photo folder (its own pictures folder), where the camera puts its photo. */
    public String photoFolder() {
        // getExternalFilesDir returns null when shared storage is unavailable, which takePhoto
        // treats as an error.
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return folder != null ? folder.getAbsolutePath() : null;
    }

    /** How many images the device's media store offers GalleryActivity; 0 when it cannot be read. */
    public long getGalleryFileSize() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            // A null cursor also counts as 0, steering onGalleryClick to the document picker.
            return cursor != null ? cursor.getCount() : 0L;
        } catch (SecurityException e) {
            // Without permission to read images the query throws SecurityException, which is also
            // reported as 0.
            return 0L;
        }
    }

    public void deleteOldWallpaper() {
        // deleteFile removes the app-private file and returns false when there is none.
        deleteFile("from_gallery");
    }

    /**
     * Nothing more to do here: the running wallpaper reloads "from_gallery" when it sees
     * DEFAULT_WALLPAPER change, which the 1/2 cycle guarantees on every save.
     */
    public void refreshWallpaper() {
    }
}
