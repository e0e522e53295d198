package listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.service.EdgeFlashService;
import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;
import com.zalleria.border.edgeround.screen.free.ui.round.RoundActivity;

import utils.ServiceStarter;

/** Colour swatches: 0 the edge screen's second colour, 3 the round screen's corner colour. */
public final class ColorClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public ColorClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            default:
                RoundActivity round = (RoundActivity) target;
                ColorChooser.open(round, "ROUND_COLOR", Color.BLUE, color -> {
                    round.tintView(color, round.notchColorText);
                    Intent intent = new Intent(round, EdgeFlashService.class);
                    intent.setAction("ACTION_SET_ROUNDED_OPECITY");
                    if (round.isRoundEnabled()) {
                        ServiceStarter.start(round, intent);
                    } else {
                        round.showEdgeCheckDialog();
                    }
                });
                return;
            case 0:
                EdgeActivity edge = (EdgeActivity) target;
                // mTvColor2 is the second swatch; the field mTvColorMix holds a label.
                ColorChooser.open(edge, "EDGE_COLOR_2", -12186625, color -> {
                    edge.applyColor(color, edge.mTvColor2);
                    EdgeSeekListener.push(edge);
                });
        }
    }
}
