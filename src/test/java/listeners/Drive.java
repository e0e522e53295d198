package listeners;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.skydoves.colorpickerview.ColorPickerView;

import org.robolectric.shadows.ShadowDialog;

/** Test driver: the colour picker the swatches open, a swatch's drawn colour, sliders, dialogs. */
public final class Drive {

    /** Moves the open picker to the colour and confirms it. */
    public static void choose(int color) {
        shadowOf(Looper.getMainLooper()).idle(); // lets the picker settle on the stored colour first
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView());
        picker.setPureColor(color); // as a tap on the palette: the slide bars work from the pure colour
        picker.fireColorListener(color, true);
        yes();
    }

    private static ColorPickerView find(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The colour the view's background draws (needs native graphics). */
    public static int drawn(View view) {
        Drawable background = view.getBackground();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        background.setBounds(0, 0, 8, 8);
        background.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }

    /** Presses Yes on the dialog shown last. */
    public static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the slider and lets go of it. */
    public static void release(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }
}
