/*
 * Shared base for activities that use a view binding. onCreate sets up analytics, layout direction
 * and the two dialogs, then builds the binding and calls the subclass hooks in a fixed order.
 * askPermissions either reports success at once, asks the system directly, or first shows a
 * rationale dialog. The system's answer returns in onRequestPermissionsResult, which reports
 * success through onPermissionsGranted or offers the app settings screen. showDialog routes its
 * Yes button to a caller-supplied dismiss listener.
 */
package app.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.dialog.AdLoading;

import java.util.Locale;

import callback.ItemSelectionHandler;

import contract.ResultContract;

import log.Logger;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
	public FirebaseAnalytics analytics;
	public final Logger logger;
	public final String className;
	public T binding;
	/**
	 * Maps each request code passed to askPermissions to its message resource. It is created only
	 * in onCreate, and only when createBinding returns non-null; otherwise it stays null.
	 */
	public SparseIntArray permissionCodes;
	public ProgressDialog progressDialog;
	public AdLoading adLoading;

	/**
	 * Sums the checkSelfPermission results, where granted is 0 and denied is -1, so any denial
	 * makes the sum negative; for example, two permissions with one denied give -1. An empty array
	 * sums to 0 and reports success at once. permissionCodes must already exist, so call this only
	 * after onCreate has built the binding.
	 */
	public final void askPermissions(
	String[] permissions, 
	int messageRes, 
	int requestCode) {
		permissionCodes.put(requestCode, messageRes);
		int deniedSum = 0;
		// Once any permission needs a rationale the flag stays true, and the check is skipped for
		// the remaining permissions.
		boolean showRationale = false;
		int length = permissions.length;
		for (int index = 0; index < length; index++) {
			String permission = permissions[index];
			deniedSum += ContextCompat.checkSelfPermission(this, permission);
			if (!showRationale) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
					showRationale = true;
				}
			}
		}
		if (deniedSum != 0) {
			// When a rationale is due, the system request waits until the user taps Yes. The
			// dialog's listener then calls requestPermissions with the same arguments.
			if (showRationale) {
				showDialog(
				getString(messageRes), 
				new PermissionRetryDismissListener(this, permissions, requestCode));
			} else {
				ActivityCompat.requestPermissions(this, permissions, requestCode);
			}
		} else {
			onPermissionsGranted(requestCode);
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Analytics is created once per instance. Collection is enabled and stored analytics data
		// is reset before this method logs its event.
		if (analytics == null) {
			analytics = FirebaseAnalytics.getInstance(this);
			analytics.setAnalyticsCollectionEnabled(true);
			analytics.resetAnalyticsData();
		}
		try {
			String language = Locale.getDefault().getLanguage();
			SharedPreferences defaultSharedPreferences = 
			PreferenceManager.getDefaultSharedPreferences(this);
			// Only a stored or default language of "ar" is laid out right to left, all others left
			// to right. A failure while reading leaves the default direction.
			if (defaultSharedPreferences.getString("Selected_Language", language).equals("ar")) {
				getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
			} else {
				getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
			}
		} catch (Exception ignored) {
		}
		// Back presses and outside touches cannot dismiss the wait dialog, so code that shows it
		// must dismiss it. onDestroy does this if the dialog is still showing.
		progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
		progressDialog.setMessage(getString(R.string.dialog_please_wait));
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		if (adLoading == null) {
			adLoading = new AdLoading(this);
			adLoading.setCancelable(false);
		}
		// A subclass that returns null from createBinding gets no content view, no hook calls, no
		// permissionCodes map and no screen event.
		if (createBinding() != null) {
			permissionCodes = new SparseIntArray();
			binding = createBinding();
			setContentView(binding.getRoot());
			// Listeners are set before views are filled and data is loaded, and observers come
			// last, so subclass hooks can rely on this order.
			setupListeners();
			setupViews();
			initData(bundle);
			setupObservers();
			Bundle bundle2 = new Bundle();
			bundle2.putString("item_name", getClass().getSimpleName());
			// Logs one select_content event per created screen, using the subclass's simple name
			// as item_name.
			analytics.logEvent("select_content", bundle2);
		}
	}

	@Override
	public final void finish() {
		logger.log("NameScreen Finish:".concat(getClass().getSimpleName()));
		// Passing 0 for both animations disables the transition. Because finish is final, every
		// subclass gets this and the log line.
		overridePendingTransition(0, 0);
		super.finish();
	}

	public abstract T createBinding();

	public abstract void initData(Bundle bundle);

	public abstract void onPermissionsGranted(int requestCode);

	/**
	 * The caller's listener runs only when Yes is tapped. The dialog's own dismiss listener is the
	 * type 0 RoundDismissListener, which only logs, so closing the dialog any other way skips the
	 * caller's action.
	 */
	public final void showDialog(String str, DialogInterface.OnDismissListener onDismissListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
		builder.setIcon(R.mipmap.ic_launcher);
		builder.setTitle(android.R.string.dialog_alert_title);
		builder.setMessage(str);
		builder.setPositiveButton(getString(android.R.string.yes), new DialogClickListener(onDismissListener));
		builder.setOnDismissListener(new RoundDismissListener(this, 0));
		AlertDialog alertDialog = builder.create();
		if (alertDialog.getWindow() != null) {
			alertDialog.getWindow().getAttributes().windowAnimations = 
			R.style.AlertDialogAnimation;
		}
		alertDialog.show();
	}
	public final void showToast(String str) {
		// Null or empty text shows nothing; otherwise the text is shown in a custom short toast
		// layout.
		if (!TextUtils.isEmpty(str)) {
			View inflate = getLayoutInflater().inflate(R.layout.view_toast_with_data, null);
			((AppCompatTextView) inflate.findViewById(R.id.mTvContent)).setText(str);
			Toast toast = new Toast(getApplicationContext());
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(inflate);
			toast.show();
		}
	}

	public abstract void setupObservers();

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void onDestroy() {
		// The progress dialog is dismissed while the activity still owns its window, and only then
		// are the fields cleared.
		if (progressDialog != null && progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
		adLoading = null;
		this.progressDialog = null;
		analytics = null;
		super.onDestroy();
	}

	public abstract void setupListeners();

	public abstract void setupViews();

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Sums grantResults the same way askPermissions does, so all granted gives 0. For example,
	 * results {0, -1} sum to -1 and lead to the settings dialog. An empty array, which the system
	 * returns when the request is interrupted, fails the length check and also leads there.
	 */
	@Override
	public final void onRequestPermissionsResult(
	int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		int sum = 0;
		for (int result : grantResults) {
			sum += result;
		}
		if (grantResults.length > 0 && sum == 0) {
			onPermissionsGranted(requestCode);
		} else {
			// Tapping Yes opens this app's system details settings screen through the type 0
			// SettingsDismissListener.
			showDialog(getString(R.string.permissions_request), new SettingsDismissListener(this, 0));
		}
	}

	/**
	 * The activity-result registration runs in the constructor, before the activity is created.
	 * The result API requires registration before the STARTED state.
	 */
	public BaseActivity() {
		className = getClass().getSimpleName();
		logger = new Logger();
		registerForActivityResult(new ResultContract(), new ItemSelectionHandler(new ResultBox(), 6));
	}
}
