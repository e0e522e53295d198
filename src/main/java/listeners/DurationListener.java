/*
 * Saves the duration slider's progress when it is released, then updates the edge lighting.
 */
package listeners;

import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;

/** Stores EDGE_DURATION. */
public final class DurationListener extends EdgeSeekListener {

    public DurationListener(EdgeActivity activity) {
        super(activity, "EDGE_DURATION");
    }
}
