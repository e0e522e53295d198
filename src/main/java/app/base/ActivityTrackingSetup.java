/*
 * Turns on the shared Premium settings, wraps them in an ActivityTracker, and registers
 * application-wide lifecycle callbacks that carry the activity, its simple class name and that
 * tracker. Each call registers another callback object.
 */
package app.base;

import premium.ActivityTracker;
import premium.Premium;

import reflect.Reflection;

public final class ActivityTrackingSetup {
	public static void trackActivity(BaseActivity baseActivity) {
		Premium.Companion.getClass();
		
		Premium config = Premium.Instance.get();
		config.settings.enabled = true;
		ActivityTracker helper = new ActivityTracker(config);
		
		String activityName = Reflection.kotlinClass(baseActivity.getClass()).getSimpleName();
		baseActivity.getApplication().registerActivityLifecycleCallbacks(
			new com.zipoapps.premiumhelper.util.d_2(baseActivity, activityName, helper));
	}
}
