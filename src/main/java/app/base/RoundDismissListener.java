/*
 * Dismiss listener whose behaviour depends on type. Type 0 only logs through the activity's
 * logger. Any other value casts the activity to RoundActivity and turns its switchRound on, so
 * that activity type is required.
 */
package app.base;

import android.content.DialogInterface;

import com.zalleria.border.edgeround.screen.free.ui.round.RoundActivity;

public final class RoundDismissListener
implements DialogInterface.OnDismissListener {
	public final int type;
	public final BaseActivity activity;

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		switch (type) {
			default:
				((RoundActivity) activity).switchRound.setChecked(true);
				return;
			case 0:
				activity.logger.log("onDismiss dialog");
		}
	}

	public RoundDismissListener(BaseActivity baseActivity, int type) {
		this.type = type;
		activity = baseActivity;
	}
}
