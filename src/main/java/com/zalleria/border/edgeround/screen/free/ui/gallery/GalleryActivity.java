/*
 * Lets the user pick an image from the device's media store and returns its path to the caller.
 * initViews builds a three-column grid and asks for storage permissions. Once they are granted,
 * onPermissionGranted starts ImageLoadTask, which reads image ids and paths off the main thread;
 * onPostExecute then refills mItems, the list the adapter shares. Tapping an item calls
 * setResultAndFinish. The menu and back button go through interstitial, rating and sharing helpers
 * inherited from BaseActivity.
 */
package com.zalleria.border.edgeround.screen.free.ui.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.adapter.gallery.GalleryAdapter;
import com.zalleria.border.edgeround.screen.free.utils.AdManager;
import com.zalleria.border.edgeround.screen.free.base.BaseActivity;
import com.zalleria.border.edgeround.screen.free.decoration.GridSpacingItemDecoration;
import com.zalleria.border.edgeround.screen.free.model.ImageItem;
import com.zalleria.border.edgeround.screen.free.ui.other.AppsActivity;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity{
    /**
     * The two request codes must differ so onPermissionGranted can tell which request succeeded;
     * only mPermissionRequestCode starts a load.
     */
    public int mFallbackRequestCode = 101;
    public int mPermissionRequestCode = 102;

    public RecyclerView mRecyclerView;
    public Toolbar mToolbar;
    public AppCompatTextView mTvNoData;

    public GalleryAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, and notifyDataSetChanged is enough to redraw.
     */
    public final ArrayList<ImageItem> mItems = new ArrayList<>();
    /**
     * onActivityResult for request code 100 returns this path only when it is not empty.
     */
    public String mSelectedPath = "";

    /**
     * doInBackground builds a fresh list from a media-store cursor, and onPostExecute copies it
     * into mItems on the UI thread and sets grid and no-data visibility.
     */
    public class ImageLoadTask extends AsyncTask<Void, Void, ArrayList<ImageItem>> {

        public Cursor mCursor;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ArrayList<ImageItem> doInBackground(Void... voids) {
            final ArrayList<ImageItem> photos = new ArrayList<>();

            // On API 23 and up without read access, the task asks for the permission again and
            // returns the empty list, so onPostExecute shows the no-data text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(GalleryActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(GalleryActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, mPermissionRequestCode);
            }else {
                final String[] columns = {MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media._ID};
                // Rows come back in ascending _ID order, which is what the backward walk below
                // relies on.
                final String orderBy = MediaStore.Images.Media._ID;

                mCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy);

                // count stays 0 when the query returns null, so the loop is skipped and the cursor
                // is never touched while null.
                int count = 0;
                if (mCursor != null) {
                    count = mCursor.getCount();
                }


                // The column indexes default to 0 only for the null-cursor case, where they are
                // never used.
                int imageIdCol = 0;

                if (mCursor != null) {
                    imageIdCol = mCursor.getColumnIndex(MediaStore.Images.Media._ID);
                }

                int dataColumnIndex = 0;

                if (mCursor != null) {
                    dataColumnIndex = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                }

                // Walk the cursor backwards so the newest images come first
                for (int i = count - 1; i >= 0; i--) {
                    // Checked on every row so a cancel stops the walk early; for example, with
                    // count 5 the positions read are 4, 3, 2, 1, 0, so row 4 lands first in
                    // photos.
                    if (isCancelled()) {
                        break;
                    }
                    mCursor.moveToPosition(i);

                    final int id = mCursor.getInt(imageIdCol);
                    final String path = mCursor.getString(dataColumnIndex);
                    final ImageItem frameItem = new ImageItem();
                    frameItem.id = id;
                    frameItem.path = path;
                    photos.add(frameItem);
                }
                if (mCursor != null) {
                    mCursor.close();
                }
                try {
                    // Holds the result for 200 ms before returning; an interrupt only ends the
                    // pause early.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
            }
            return photos;

        }

        @Override
        public void onPostExecute(final ArrayList<ImageItem> photos) {
            super.onPostExecute(photos);
            // A cancelled task maps to null, which together with the empty check below leaves
            // mItems empty and shows the no-data text.
            ArrayList<ImageItem> cloneItems = isCancelled() ? null : photos;

            mItems.clear();

            if (cloneItems != null && !cloneItems.isEmpty()) {
                // mItems was just cleared, so inserting at index 0 gives the same order as a plain
                // append.
                mItems.addAll(0, cloneItems);
            }

            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            // The grid is always made visible here, and the no-data text shows only when no image
            // was found.
            mTvNoData.setVisibility(mItems.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallary;
    }

    @Override
    public void setupToolbar() {
        ToolbarHelper.setup(mToolbar, this);
        mToolbar.setTitle("Gallery");
    }

    @Override
    public void initViews(Bundle savedInstanceState, Bundle bundle) {
        // A tap hands the item's path straight back to the caller and closes the screen.
        mAdapter = new GalleryAdapter(this, mItems, new GalleryAdapter.Listener() {
            @Override
            public void onItemClick(ImageItem item) {
                setResultAndFinish(item.path);
            }
        });

        // The grid stays hidden and the no-data text shown until the first load finishes and
        // onPostExecute switches them.
        mRecyclerView.setVisibility(View.GONE);
        mTvNoData.setVisibility(View.VISIBLE);

        mRecyclerView.setHasFixedSize(true);
        // The span count of 3 is repeated in the decoration below so the spacing lines up with the
        // columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.grid_gallery_spacing), true));
        mRecyclerView.setAdapter(mAdapter);

        // Asks for read and write storage access under mPermissionRequestCode; loading starts only
        // from onPermissionGranted.
        super.askPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, R.string.home_access_permission, mPermissionRequestCode);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if(requestCode == mPermissionRequestCode)
        {
            // Hides the grid again so stale items are not shown while a new load runs.
            mRecyclerView.setVisibility(View.GONE);
            new ImageLoadTask().execute();
        }
        else if(requestCode == mFallbackRequestCode)
        {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menuLike:
                rateApp();
                return true;
            case R.id.menuOtherApp:
                // AppsActivity is opened only from the ad's close callback.
                showInterstitial(new AdManager.Callback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(GalleryActivity.this, AppsActivity.class);
                        startActivity(intent);
                    }
                });
                return true;
            case R.id.menuShare:
                // Logs a select_content event before the share chooser opens.
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Tell a friend");
                analytics.logEvent("select_content", bundle);
                showMessage("Thanks for sharing application 💙️");
                // If no app can take the chooser intent, the ActivityNotFoundException is caught
                // and the item still counts as handled.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(sendIntent, "Options"));
                } catch (ActivityNotFoundException e) {
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // With an ad loaded, the screen finishes from the ad's close callback instead of through
        // the default back handling.
        if (AdManager.getInstance().isAdLoaded()) {
            showInterstitial(new AdManager.Callback() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // For request code 100 the result is forwarded only when mSelectedPath holds a
                // path; any other code is ignored.
                case 100:
                    if (!TextUtils.isEmpty(mSelectedPath)) {
                        setResultAndFinish(mSelectedPath);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Puts the path under the EXTRA_DATA key with RESULT_OK and closes, so the calling screen
     * receives it in its onActivityResult.
     */
    public final void setResultAndFinish(String path){
        Intent intent = new Intent();
        intent.putExtra("EXTRA_DATA", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
