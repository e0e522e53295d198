package listeners;

import android.widget.SeekBar;

import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;

import prefs.AppPreferences;

/** An edge screen slider: on release it stores its value under its key and refreshes the preview. */
public abstract class EdgeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EdgeActivity activity;
    public final String key;

    EdgeSeekListener(EdgeActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    /** Sends the changed settings to the running preview, or offers to turn edge lighting on. */
    static void push(EdgeActivity activity) {
        if (activity.isEdgeEnabled()) {
            activity.startEdgeService();
        } else {
            activity.showEdgeCheck();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        AppPreferences.getInstance(activity).putInt(seekBar.getProgress(), key);
        push(activity);
    }
}
