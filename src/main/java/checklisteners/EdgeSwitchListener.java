/*
 * Saves the edge screen's master switch under ENABLE_EDGE, then acts on it: on, the screen starts
 * its edge service; off, a stop request is broadcast.
 */
package checklisteners;

import android.content.Intent;
import android.widget.CompoundButton;

import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;

import prefs.AppPreferences;

/** Index 4: the edge screen's master switch. */
public final class EdgeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EdgeActivity activity;
    public final int index;

    public EdgeSwitchListener(EdgeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Every index takes the same path, since the switch has only a default branch.
        switch (index) {
            default:
                AppPreferences.getInstance(activity).preferences.edit().putBoolean("ENABLE_EDGE", checked).apply();
                if (checked) {
                    activity.startEdgeService();
                } else {
                    // The same stop request the screen sends when it is left.
                    Intent intent = new Intent();
                    intent.setAction("ACTION_REMOVE_VIEW");
                    // setPackage limits delivery to receivers in this app's own package.
                    intent.setPackage(activity.getPackageName());
                    intent.putExtra("REQUEST_STOP_EDGE", 10001);
                    activity.sendBroadcast(intent);
                }
        }
    }
}
