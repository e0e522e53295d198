/*
 * Handles the edge screen's flash and first-colour controls. Every change ends with
 * EdgeSeekListener.push, which starts the edge service when edge lighting is on and otherwise
 * shows the enable prompt.
 */
package listeners;

import android.graphics.Color;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;

import prefs.AppPreferences;

/** Edge screen: 0 toggles the camera-flash blink, 1 chooses the first colour. */
public final class ActionClickListener implements View.OnClickListener {
    public final EdgeActivity activity;
    public final int index;

    public ActionClickListener(EdgeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // default is listed first but only matches indexes other than 0, so every index except 0
        // opens the colour chooser.
        switch (index) {
            default:
                ColorChooser.open(activity, "EDGE_COLOR", Color.WHITE, color -> {
                    activity.applyColor(color, activity.mTvColor1);
                    EdgeSeekListener.push(activity);
                });
                return;
            case 0:
                // The value is read, inverted and written back. With nothing stored, the default
                // false flips to true, so the first tap turns the blink on.
                boolean flash = !AppPreferences.getInstance(activity).preferences.getBoolean("ENABLE_EDGE_FLASH", false);
                AppPreferences.getInstance(activity).preferences.edit().putBoolean("ENABLE_EDGE_FLASH", flash).apply();
                activity.mImgFlash.setSelected(flash);
                EdgeSeekListener.push(activity);
        }
    }
}
