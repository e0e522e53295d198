/*
 * Dismiss listener that asks the system again for the stored permissions, under the stored request
 * code, on the given activity. The answer comes back through that activity's
 * onRequestPermissionsResult.
 */
package app.base;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class PermissionRetryDismissListener
implements DialogInterface.OnDismissListener {
	public final BaseActivity activity;
	public final String[] permissions;
	public final int requestCode;

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}

	public PermissionRetryDismissListener(
	BaseActivity baseActivity, String[] permissions, int requestCode) {
		activity = baseActivity;
		this.permissions = permissions;
		this.requestCode = requestCode;
	}
}
