/*
 * Wraps one packed ARGB color int, stored unchanged in argb; any int is accepted, since every
 * 32-bit value is a valid ARGB color.
 */
package colorpicker;

import android.graphics.Color;

import java.util.Locale;

public final class ArgbHex {
    public final int argb;

    public ArgbHex(int color) {
        this.argb = color;
        String.format(Locale.getDefault(), "%02X%02X%02X%02X", new Object[]{Integer.valueOf(Color.alpha(color)), Integer.valueOf(Color.red(color)), Integer.valueOf(Color.green(color)), Integer.valueOf(Color.blue(color))});
        Color.alpha(color);
        Color.red(color);
        Color.green(color);
        Color.blue(color);
    }
}
