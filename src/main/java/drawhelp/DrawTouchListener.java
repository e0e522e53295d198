/*
 * Finishes the draw-over-apps help screen as soon as a finger touches the view.
 */
package drawhelp;

import android.view.MotionEvent;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.ui.help.DrawHelpActivity;

/** Closes the draw-over-apps help on the first touch. */
public final class DrawTouchListener implements View.OnTouchListener {
    public final DrawHelpActivity activity;

    public DrawTouchListener(DrawHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN is consumed. Other actions return false and go to the view's normal
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.finish();
            return true;
        }
        return false;
    }
}
