/*
 * Holds three fixed int arrays, named for the alpha slider, the brightness slider and the color
 * picker, shared as public static constants.
 */
package colorpicker;

public final class PickerStyleAttrs {
    public static final int[] ALPHA_SLIDER_ATTRS = {2130968731, 2130968735, 2130969650};
    public static final int[] BRIGHTNESS_SLIDER_ATTRS = {2130968732, 2130968736, 2130969651};
    public static final int[] COLOR_PICKER_ATTRS = {2130968594, 2130968672, 2130968673, 2130968997, 2130969518, 2130969558, 2130969648};
}
