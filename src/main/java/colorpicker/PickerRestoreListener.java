/*
 * Puts the picker's selector and color back in place after its first layout. With a preference
 * name, the saved color and point come from PickerPreferences, and the point defaults to the
 * view's centre. Without one, the centre point goes through z_2.A and the color is read there with
 * f. Both paths then set b, c and d and make the same calls i, e, g and h, in that order.
 */
package colorpicker;

import android.graphics.Point;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.z_2;

import com.skydoves.colorpickerview.ColorPickerView;

import prefs.PickerPreferences;

public final class PickerRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorPickerView pickerView;

    public PickerRestoreListener(ColorPickerView colorPickerView) {
        this.pickerView = colorPickerView;
    }

    @Override
    public final void onGlobalLayout() {
        ColorPickerView colorPickerView = this.pickerView;
        // Runs only once, and only after layout, because the measured width and height are needed
        // for the centre point.
        colorPickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int i = ColorPickerView.t;
        if (colorPickerView.getPreferenceName() != null) {
            PickerPreferences pickerPreferences = PickerPreferences.getInstance(colorPickerView.getContext());
            pickerPreferences.getClass();
            if (colorPickerView.getPreferenceName() != null) {
                String preferenceName = colorPickerView.getPreferenceName();
                // The key is the name plus "_COLOR", so the name "picker" reads "picker_COLOR"; a
                // missing key gives -1.
                colorPickerView.setPureColor(pickerPreferences.sharedPreferences.getInt(preferenceName + "_COLOR", -1));
                // The fallback selector point is the centre: a 400 by 300 view gives (200, 150).
                Point point = new Point(colorPickerView.getMeasuredWidth() / 2, colorPickerView.getMeasuredHeight() / 2);
                colorPickerView.i(pickerPreferences.getSelectorPoint(preferenceName, point).x, pickerPreferences.getSelectorPoint(preferenceName, point).y);
                int x = pickerPreferences.getSelectorPoint(preferenceName, point).x;
                int y = pickerPreferences.getSelectorPoint(preferenceName, point).y;
                int color = pickerPreferences.sharedPreferences.getInt(preferenceName + "_COLOR", -1);
                colorPickerView.b = color;
                colorPickerView.c = color;
                if (colorPickerView.getAlphaSlideBar() != null) {
                    colorPickerView.getAlphaSlideBar().c();
                    // Each slider may replace c after c() is called on it; when both sliders
                    // exist, the brightness slider runs last and its value wins.
                    colorPickerView.c = colorPickerView.getAlphaSlideBar().a();
                }
                if (colorPickerView.getBrightnessSlider() != null) {
                    colorPickerView.getBrightnessSlider().c();
                    colorPickerView.c = colorPickerView.getBrightnessSlider().a();
                }
                colorPickerView.d = new Point(x, y);
                colorPickerView.i(x, y);
                colorPickerView.e(colorPickerView.getColor(), false);
                colorPickerView.g(colorPickerView.d);
                colorPickerView.h();
                return;
            }
            return;
        }
        Point center = z_2.A(colorPickerView, new Point(colorPickerView.getMeasuredWidth() / 2, colorPickerView.getMeasuredHeight() / 2));
        int color = colorPickerView.f(center.x, center.y);
        colorPickerView.c = color;
        colorPickerView.b = color;
        colorPickerView.d = new Point(center.x, center.y);
        colorPickerView.i(center.x, center.y);
        colorPickerView.e(colorPickerView.getColor(), false);
        colorPickerView.g(colorPickerView.d);
        colorPickerView.h();
    }
}
