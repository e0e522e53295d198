/*
 * Saves the thickness slider's progress when released and then updates the edge lighting.
 */
package listeners;

import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;

/** Stores EDGE_THICKNESS. */
public final class ThicknessListener extends EdgeSeekListener {

    public ThicknessListener(EdgeActivity activity) {
        super(activity, "EDGE_THICKNESS");
    }
}
