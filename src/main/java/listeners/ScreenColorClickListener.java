/*
 * Opens a colour chooser for the round screen's full-screen tint, keyed ROUND_COLOR_SCREEN with
 * light grey as its default. The chooser's callback tints the swatch text, then either asks
 * EdgeFlashService to apply the rounded colour or shows the dialog that offers to turn the corners
 * on.
 */
package listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;
import com.zalleria.border.edgeround.screen.free.ui.round.RoundActivity;

import utils.ServiceStarter;

/** Index 1: the round screen's screen-tint colour swatch. */
public final class ScreenColorClickListener implements View.OnClickListener {
    public final RoundActivity activity;
    public final int index;

    public ScreenColorClickListener(RoundActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so every index takes this path, not just 1.
        switch (index) {
            default:
                ColorChooser.open(activity, "ROUND_COLOR_SCREEN", Color.LTGRAY, color -> {
                    activity.tintView(color, activity.screenColorText);
                    Intent intent = new Intent(activity, EdgeFlashService.class);
                    intent.setAction("ACTION_SET_ROUNDED_COLOR_OPECITY");
                    // With rounded corners off the service is not started, though the swatch has
                    // already been tinted.
                    if (activity.isRoundEnabled()) {
                        ServiceStarter.start(activity, intent);
                    } else {
                        activity.showEdgeCheckDialog();
                    }
                });
        }
    }
}
