/*
 * Turns a dialog button click into a call to a dismiss listener, passing the same dialog and
 * ignoring which button was pressed. If the listener is null, the click does nothing further.
 */
package app.base;

import android.content.DialogInterface;

public final class DialogClickListener
implements DialogInterface.OnClickListener {
	public final DialogInterface.OnDismissListener listener;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		if (listener != null) {
			listener.onDismiss(dialogInterface);
		}
	}

	public DialogClickListener(DialogInterface.OnDismissListener onDismissListener) {
		listener = onDismissListener;
	}
}
