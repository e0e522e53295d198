/*
 * Saves each advanced-settings switch to the shared preferences under the key at its index; for
 * index 0 it also shows or hides the select-apps row and its divider line to match.
 */
package checklisteners;

import android.view.View;
import android.widget.CompoundButton;

import com.zalleria.border.edgeround.screen.free.ui.enable.EnableActivity;

import prefs.AppPreferences;

/**
 * Advanced-settings switches: 0 incoming notifications (also shows or hides the select-apps row),
 * 1 normal mode, 2 silent mode, 3 shake phone.
 */
public final class ModeToggleListener implements CompoundButton.OnCheckedChangeListener {
    private static final String[] KEYS = {"ENABLE_EDGE_INCOMING_NOTIFY", "MODE_NORMAL", "MODE_SILENT", "ENABLE_SHAKE_PHONE"};
    public final EnableActivity target;
    public final int index;

    public ModeToggleListener(EnableActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        AppPreferences.getInstance(target).preferences.edit().putBoolean(KEYS[index], checked).apply();
        if (index == 0) {
            // Off uses GONE rather than INVISIBLE, so the row and the line take no layout space
            // and leave no gap.
            int visibility = checked ? View.VISIBLE : View.GONE;
            target.selectAppView.setVisibility(visibility);
            target.binding.mViewLine.setVisibility(visibility);
        }
    }
}
