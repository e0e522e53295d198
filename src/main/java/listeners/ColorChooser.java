/*
 * Opens a colour picker dialog for any swatch, starting on the colour stored under the given key,
 * or on the default when none is stored. OK stores the pick under that same key and then calls
 * onChosen. Cancel only closes the dialog.
 */
package listeners;

import android.content.Context;

import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.util.function.IntConsumer;

import prefs.AppPreferences;

/** Opens the colour picker on the stored colour; a confirmed colour is stored, then handed on. */
public final class ColorChooser {

    private ColorChooser() {
    }

    public static void open(Context context, String key, int defaultColor, IntConsumer onChosen) {
        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(context);
        builder.getColorPickerView().setInitialColor(
                AppPreferences.getInstance(context).preferences.getInt(key, defaultColor));
        builder.setPositiveButton(context.getString(android.R.string.ok),
                (ColorEnvelopeListener) (envelope, fromUser) -> {
                    // The colour is stored before onChosen runs, so anything the callback triggers
                    // that reads the store sees the new value.
                    AppPreferences.getInstance(context).putInt(envelope.getColor(), key);
                    onChosen.accept(envelope.getColor());
                });
        builder.setNegativeButton(context.getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }
}
