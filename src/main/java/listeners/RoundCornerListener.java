/*
 * Saves the corner radius slider's value once released, then pushes it to the edge lighting.
 */
package listeners;

import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;

/** Stores EDGE_RADIUS_ROUND. */
public final class RoundCornerListener extends EdgeSeekListener {

    public RoundCornerListener(EdgeActivity activity) {
        super(activity, "EDGE_RADIUS_ROUND");
    }
}
