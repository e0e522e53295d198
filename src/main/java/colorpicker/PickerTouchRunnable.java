/*
 * Delivers a picker color update for one touch event by calling e with the current color and then
 * h.
 */
package colorpicker;

import android.view.MotionEvent;

import com.skydoves.colorpickerview.ColorPickerView;

public final class PickerTouchRunnable implements Runnable {
    public final MotionEvent event;
    public final ColorPickerView pickerView;

    public PickerTouchRunnable(ColorPickerView colorPickerView, MotionEvent motionEvent) {
        this.pickerView = colorPickerView;
        this.event = motionEvent;
    }

    @Override
    public final void run() {
        ColorPickerView colorPickerView = this.pickerView;
        // In LAST mode only action 1, MotionEvent.ACTION_UP, triggers the update, and down and
        // move events do nothing; ALWAYS updates on each run.
        if (colorPickerView.o == ColorPickerUpdateMode.LAST) {
            if (this.event.getAction() == 1) {
                colorPickerView.e(colorPickerView.getColor(), true);
                colorPickerView.h();
                return;
            }
            return;
        }
        colorPickerView.e(colorPickerView.getColor(), true);
        colorPickerView.h();
    }
}
