/*
 * Stores the edge style as EDGE_TYPE, shows or hides the flash options, then pushes the settings.
 */
package listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;

import prefs.AppPreferences;

/** Edge style: EDGE_TYPE 1 is galaxy, 2 is flash, whose options panel shows only then. */
public final class TypeGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final EdgeActivity activity;

    public TypeGroupListener(EdgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than mRadioGalaxy counts as flash and stores 2. That includes -1, which the
        // listener gets when the group is cleared.
        boolean galaxy = checkedId == R.id.mRadioGalaxy;
        AppPreferences.getInstance(activity).putInt(galaxy ? 1 : 2, "EDGE_TYPE");
        activity.mViewFlash.setVisibility(galaxy ? View.GONE : View.VISIBLE);
        EdgeSeekListener.push(activity);
    }
}
