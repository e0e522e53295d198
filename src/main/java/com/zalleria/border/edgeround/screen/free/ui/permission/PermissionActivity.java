/*
 * Runs a setup screen with four cards (overlay, notification listener, camera, phone), each with a
 * check mark whose selected state shows that the access was seen as held. Tapping a card either
 * opens the matching system settings screen or calls askPermissions with one of the request codes.
 * The outcome returns through onPermissionsGranted for runtime permissions or through
 * onActivityResult with code 1000 for the overlay, and both refresh the marks. onResume re-reads
 * the notification, phone and camera state each time the screen returns. The continue card opens
 * HomeActivity and closes this screen only once phone, camera and overlay access are all held.
 */
package com.zalleria.border.edgeround.screen.free.ui.permission;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import android.content.pm.PackageManager;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import ads.banner.PermissionContract;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.help.DrawHelpActivity;
import com.zalleria.border.edgeround.screen.free.ui.home.HomeActivity;
import com.zipoapps.ads.PhShimmerBannerAdView;

import core.AppSingletons;

import app.base.BaseActivity;

import databinding.ActivityPermissionBinding;

import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;

import appbar.ToolbarBinding;

import task.HelpLaunchRunnable;

/**
 * Binds the permission layout through BaseActivity and implements PermissionContract. The request
 * codes this class passes to askPermissions are the same values that onPermissionsGranted tests.
 */
public class PermissionActivity extends BaseActivity<ActivityPermissionBinding>
        implements PermissionContract {

    /**
     * The three request codes tell onPermissionsGranted which marks to re-check. allRequestCode
     * re-checks both camera and phone.
     */
    public static final int DEFAULT_FLAG = 0;
    public final int cameraRequestCode = 10001;
    public final int phoneRequestCode = 10002;
    public final int allRequestCode = 10003;

    /**
     * Copied out of the binding so that click handlers, onResume and onPermissionsGranted can
     * reach them directly. Apart from notifyCheck in onResume, code only ever sets a mark to
     * selected and never clears it.
     */
    public Toolbar toolbar;
    public AppCompatImageView overlayCheck;
    public AppCompatImageView notifyCheck;
    public AppCompatImageView cameraCheck;
    public AppCompatImageView phoneCheck;

    /**
     * Every card asks for this whole array, whichever card was tapped. On Android 13 (TIRAMISU)
     * and later POST_NOTIFICATIONS is added, so on API 33 a camera tap asks for three permissions,
     * while on API 32 it asks for two.
     */
    public static String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.POST_NOTIFICATIONS
            };
        } else {
            return new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA
            };
        }
    }

    @Override
    public final ActivityPermissionBinding createBinding() {
        // The layout is inflated without a parent, and the root is later cast to ConstraintLayout
        // for the binding.
        View root = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        int id;
        // Each lookup stores its id in id before the null check. A break therefore leaves id
        // holding the first missing view, which the code after the block turns into a resource
        // name. The banner, apply button and text views are only checked for presence and are not
        // kept in the binding.
        missingId:
        {
            id = R.id.banner_container;
            if ((PhShimmerBannerAdView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.mBtnApply;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.mCbxCamera;
            AppCompatImageView cbxCamera = ViewBindings.findChildViewById(root, id);
            if (cbxCamera == null) {
                break missingId;
            }
            id = R.id.mCbxNotify;
            AppCompatImageView cbxNotify = ViewBindings.findChildViewById(root, id);
            if (cbxNotify == null) {
                break missingId;
            }
            id = R.id.mCbxOverlay;
            AppCompatImageView cbxOverlay = ViewBindings.findChildViewById(root, id);
            if (cbxOverlay == null) {
                break missingId;
            }
            id = R.id.mCbxPhone;
            AppCompatImageView cbxPhone = ViewBindings.findChildViewById(root, id);
            if (cbxPhone == null) {
                break missingId;
            }
            id = R.id.mTvCamera;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.mTvDraw;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.mTvNotify;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.mTvPhone;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.mTvPosition1;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.mTvPosition2;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.mTvPosition3;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.mTvPosition4;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.mViewCamera;
            CardView viewCamera = ViewBindings.findChildViewById(root, id);
            if (viewCamera == null) {
                break missingId;
            }
            id = R.id.mViewContinue;
            CardView viewContinue = ViewBindings.findChildViewById(root, id);
            if (viewContinue == null) {
                break missingId;
            }
            id = R.id.mViewNotify;
            CardView viewNotify = ViewBindings.findChildViewById(root, id);
            if (viewNotify == null) {
                break missingId;
            }
            id = R.id.mViewOverlay;
            CardView viewOverlay = ViewBindings.findChildViewById(root, id);
            if (viewOverlay == null) {
                break missingId;
            }
            id = R.id.mViewPhone;
            CardView viewPhone = ViewBindings.findChildViewById(root, id);
            if (viewPhone == null) {
                break missingId;
            }
            id = R.id.mViewToolbar;
            View toolbarView = ViewBindings.findChildViewById(root, id);
            if (toolbarView == null) {
                break missingId;
            }
            Toolbar toolbarWidget = (Toolbar) toolbarView;
            // The single Toolbar view is passed as both the root and the toolbar of the nested
            // ToolbarBinding.
            ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarWidget, toolbarWidget);
            return new ActivityPermissionBinding((ConstraintLayout) root, cbxCamera, cbxNotify, cbxOverlay,
                    cbxPhone, viewCamera, viewContinue, viewNotify, viewOverlay, viewPhone, toolbarBinding);
        }
        String resourceName = root.getResources().getResourceName(id);
        // A missing view stops creation at once. If mCbxPhone were absent, for example, the
        // message would end in "id/mCbxPhone".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Reads the toolbar field, which only setupListeners assigns, so setupListeners has to
        // have run before this.
        ToolbarHelper.setup(toolbar, this);
        toolbar.setTitle(R.string.home_permission);
        // Hides the up and home icons. onOptionsItemSelected still maps android.R.id.home to a
        // back press if one is triggered.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public final void setupListeners() {
        // setupListeners must run before setupObservers and onResume, because both use the mark
        // and toolbar fields set here.
        ActivityPermissionBinding permissionBinding = binding;
        toolbar = permissionBinding.toolbarBinding.toolbar;
        overlayCheck = permissionBinding.overlayCheck;
        notifyCheck = permissionBinding.notifyCheck;
        cameraCheck = permissionBinding.cameraCheck;
        phoneCheck = permissionBinding.phoneCheck;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Marks the overlay card at start-up if the app may already draw over other apps.
        // Otherwise the mark waits for a card tap or for the delayed re-check in onActivityResult.
        if (Settings.canDrawOverlays(this)) {
            overlayCheck.setSelected(true);
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
        // For allRequestCode both permissions are re-read, and each mark is set only if its
        // permission is now granted. A denied permission leaves its mark as it was.
        if (requestCode == allRequestCode) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraCheck.setSelected(true);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                phoneCheck.setSelected(true);
            }
        } else {
            // These two tests are separate ifs, so a code matches at most one of them and any
            // other code leaves every mark untouched.
            if (requestCode == cameraRequestCode) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    cameraCheck.setSelected(true);
                }
            }
            if (requestCode == phoneRequestCode) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    phoneCheck.setSelected(true);
                }
            }
        }
    }

    @Override
    public final void setupObservers() {
        ActivityPermissionBinding permissionBinding = binding;
        // If overlay access is already held, tapping only sets the mark. Otherwise it opens the
        // system overlay settings for this package with request code 1000, the code
        // onActivityResult waits for.
        permissionBinding.overlayCard.setOnClickListener(view -> {
            if (Settings.canDrawOverlays(this)) {
                overlayCheck.setSelected(true);
            } else {
                Intent perIntent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())
                );
                startActivityForResult(perIntent, 1000);
            }
        });

        // If either phone or camera is already granted, the camera card asks only when camera is
        // still missing, under cameraRequestCode. If neither is granted, it asks under
        // allRequestCode so that both marks are re-read. For example, phone granted and camera
        // denied asks with cameraRequestCode; both granted asks nothing.
        permissionBinding.cameraCard.setOnClickListener(view -> {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    askPermissions(getRequiredPermissions(), R.string.home_access_permission, cameraRequestCode);
                }
            } else {
                askPermissions(getRequiredPermissions(), R.string.home_access_permission, allRequestCode);
            }
        });

        permissionBinding.notifyCard.setOnClickListener(view -> {
            if (!isNotificationListenerEnabled()) {
                // Sets notifyEnabled in the shared AppSingletons listener settings before the
                // system notification-listener settings screen is opened.
                AppSingletons.Companion.get().listenerSettings.notifyEnabled = true;
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                Intent help = new Intent(this, DrawHelpActivity.class);
                // Posts HelpLaunchRunnable with the DrawHelpActivity intent 100 ms after starting
                // the settings screen. The no-argument Handler posts to this thread's looper.
                new Handler().postDelayed(new HelpLaunchRunnable(this, help), 100L);
            } else {
                // When access is already on, the tap only refreshes the mark from the live
                // setting.
                notifyCheck.setSelected(isNotificationListenerEnabled());
            }
        });

        // Follows the same either-granted branching as the camera card, but tests whether
        // READ_PHONE_STATE is the one still missing.
        permissionBinding.phoneCard.setOnClickListener(view -> {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    askPermissions(getRequiredPermissions(), R.string.home_access_permission, cameraRequestCode);
                }
            } else {
                askPermissions(getRequiredPermissions(), R.string.home_access_permission, allRequestCode);
            }
        });

        permissionBinding.continueCard.setOnClickListener(view -> {
            // Moving on needs phone, camera and overlay access; the notification listener is not
            // checked here. finish() takes this screen off the back stack, so back from home does
            // not return to it.
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    && Settings.canDrawOverlays(this)) {
                Intent homeIntent = new Intent(this, HomeActivity.class);
                startActivity(homeIntent);
                finish();
            } else {
                // When something is missing, the full permission list is requested again and the
                // same prompt text is shown as a toast.
                askPermissions(getRequiredPermissions(), R.string.home_access_permission, cameraRequestCode);
                showToast(getString(R.string.home_access_permission));
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the code used when the overlay card opens the overlay settings. progressDialog
        // is inherited and may be null, so each use is guarded.
        if (requestCode == 1000) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            // After 1000 ms the dialog is dismissed, and overlay access is re-read to set its
            // mark.
            new Handler().postDelayed(() -> {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Settings.canDrawOverlays(this)) {
                    overlayCheck.setSelected(true);
                }
            }, 1000);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppSingletons.Companion.get().refresh();
        // notifyCheck is the one mark that can turn off here, because it takes the live listener
        // state. The phone and camera marks are only ever set to selected.
        notifyCheck.setSelected(isNotificationListenerEnabled());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            phoneCheck.setSelected(true);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraCheck.setSelected(true);
        }
        // Shows the activated toast only when all four accesses are held. It appears again on
        // every resume while that stays true.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && Settings.canDrawOverlays(this)
                && isNotificationListenerEnabled()) {
            showToast(getString(R.string.permission_notify_activated));
        }
    }

    public final boolean isNotificationListenerEnabled() {
        String pkgName = getPackageName();
        // This secure setting holds colon-separated flattened component names, such as
        // "pkg.one/pkg.one.Listener:pkg.two/.Svc".
        final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        // A null or empty setting means no listeners are enabled, so the method returns false.
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // unflattenFromString returns null for entries without a slash, and those are
                // skipped. A match compares only the package, so any listener component of this
                // app counts as enabled.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null && TextUtils.equals(pkgName, cn.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

}
