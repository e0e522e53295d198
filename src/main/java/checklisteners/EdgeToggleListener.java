/*
 * Writes each advanced-settings switch straight to the shared preferences, under the key at the
 * listener's index; nothing else on the screen changes.
 */
package checklisteners;

import android.widget.CompoundButton;

import com.zalleria.border.edgeround.screen.free.ui.enable.EnableActivity;

import prefs.AppPreferences;

/** Advanced-settings switches: 0 incoming call, 1 open phone, 2 vibrate mode, 3 power button. */
public final class EdgeToggleListener implements CompoundButton.OnCheckedChangeListener {
    private static final String[] KEYS = {"ENABLE_EDGE_INCOMING_CALL", "ENABLE_EDGE_OPEN_PHONE", "MODE_VIBRATE", "ENABLE_POWER_BUTTON"};
    public final EnableActivity target;
    public final int index;

    public EdgeToggleListener(EnableActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // index must be 0 to 3, or this throws ArrayIndexOutOfBoundsException on the first toggle;
        // apply() saves in the background.
        AppPreferences.getInstance(target).preferences.edit().putBoolean(KEYS[index], checked).apply();
    }
}
