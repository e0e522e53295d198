/*
 * Saves the speed slider's progress on release and then updates the edge lighting.
 */
package listeners;

import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;

/** Stores EDGE_SPEED. */
public final class SpeedListener extends EdgeSeekListener {

    public SpeedListener(EdgeActivity activity) {
        super(activity, "EDGE_SPEED");
    }
}
