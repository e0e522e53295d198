/*
 * Handles two switches: the edge screen's colour mix and the round screen's on/off switch. Each
 * branch first writes the new state to the preference store, then updates the screen or the
 * lighting service. The target is an Object cast per branch, so the index must match the activity
 * type.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;
import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;

import prefs.AppPreferences;
import utils.ServiceStarter;

/** Switches: 0 the edge screen's colour mix, 1 the round screen's on/off switch. */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int index;

    public SwitchCheckListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Index 0 is the edge mix switch. Any other index falls to default, which only needs the
        // target to be a Context.
        switch (index) {
            default:
                Context context = (Context) target;
                AppPreferences.getInstance(context).preferences.edit().putBoolean("ENABLE_ROUND", checked).apply();
                Intent intent;
                if (checked) {
                    // The service redraws the whole corner overlay on any of the round actions.
                    intent = new Intent(context, EdgeFlashService.class);
                    intent.setAction("ACTION_SET_ROUNDED_RADIOUS");
                    ServiceStarter.start(context, intent);
                } else {
                    // Turning rounding off sends a broadcast, not a service intent. setPackage
                    // limits delivery to receivers in this app.
                    intent = new Intent();
                    intent.setAction("ACTION_REMOVE_VIEW");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("REQUEST_STOP_ROUND", 10002);
                    context.sendBroadcast(intent);
                }
                return;
            case 0:
                EdgeActivity edge = (EdgeActivity) target;
                AppPreferences.getInstance(edge).preferences.edit().putBoolean("EDGE_MIX_COLOR", checked).apply();
                // GONE rather than INVISIBLE, so the colour mix row also frees its space when
                // mixing is off.
                edge.mViewColorMix.setVisibility(checked ? View.VISIBLE : View.GONE);
                EdgeSeekListener.push(edge);
        }
    }
}
