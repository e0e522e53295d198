/*
 * Picks whether PickerTouchRunnable reports every touch or only the release.
 */
package colorpicker;

public enum ColorPickerUpdateMode {
    ALWAYS,
    LAST
}
