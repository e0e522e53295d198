/*
 * Saves the opacity slider's progress on release, then starts the edge service or prompts.
 */
package listeners;

import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;

/** Stores EDGE_OPACITY. */
public final class OpacityListener extends EdgeSeekListener {

    public OpacityListener(EdgeActivity activity) {
        super(activity, "EDGE_OPACITY");
    }
}
