package app.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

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
		int i = type;
		Object target = activity;
		switch (i) {
			default:
				((EdgeActivity) target).mSwitch.setChecked(true);
				return;
			case 0:
				BaseActivity activity = (BaseActivity) target;
				activity.getClass();
				Intent intent = new Intent();
				intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
				intent.addCategory("android.intent.category.DEFAULT");
				// The package: URI scheme points the settings screen at this app.
				intent.setData(Uri.parse("package:" + activity.getPackageName()));
				intent.addFlags(268435456);
				intent.addFlags(1073741824);
				intent.addFlags(8388608);
				activity.startActivity(intent);
		}
	}

	public SettingsDismissListener(BaseActivity baseActivity, int i) {
		type = i;
		activity = baseActivity;
	}
}
