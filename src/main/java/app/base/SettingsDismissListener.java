package app.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;

/**
 * Type 0 opens this app's system details settings screen. Any other type needs the activity to be
 * an EdgeActivity, and that branch checks mSwitch again.
 */
public final class SettingsDismissListener
implements DialogInterface.OnDismissListener {
	public final int type;
	public final BaseActivity activity;

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		switch (type) {
			default:
				((EdgeActivity) activity).mSwitch.setChecked(true);
				return;
			case 0:
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				// The package: URI scheme points the settings screen at this app.
				intent.setData(Uri.parse("package:" + activity.getPackageName()));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				activity.startActivity(intent);
		}
	}

	public SettingsDismissListener(BaseActivity baseActivity, int type) {
		this.type = type;
		activity = baseActivity;
	}
}
