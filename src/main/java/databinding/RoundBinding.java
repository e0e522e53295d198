/*
 * Holds the rounded corners screen's controls: three sliders, the on/off switch, four text labels
 * and the ad frame. There is no inflate, so the caller looks up every view and passes it to the
 * public constructor. The constructor only stores the views, so a null argument stays null in its
 * field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of activity_round, the rounded corners screen; RoundActivity looks the views up. */
public final class RoundBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final SeekBar seekBarNotch;
    public final SeekBar seekBarRadius;
    public final SeekBar seekBarScreen;
    public final Switch switchRound;
    public final AppCompatTextView tvColorNotch;
    public final AppCompatTextView tvColorScreen;
    public final AppCompatTextView tvNotch;
    public final AppCompatTextView tvScreen;
    public final FrameLayout viewAd;

    /**
     * Three SeekBar parameters and four AppCompatTextView parameters sit side by side, so argument
     * order alone decides which field gets which view.
     */
    public RoundBinding(ConstraintLayout root, SeekBar seekBarNotch, SeekBar seekBarRadius,
            SeekBar seekBarScreen, Switch switchRound, AppCompatTextView tvColorNotch,
            AppCompatTextView tvColorScreen, AppCompatTextView tvNotch, AppCompatTextView tvScreen,
            FrameLayout viewAd) {
        this.root = root;
        this.seekBarNotch = seekBarNotch;
        this.seekBarRadius = seekBarRadius;
        this.seekBarScreen = seekBarScreen;
        this.switchRound = switchRound;
        this.tvColorNotch = tvColorNotch;
        this.tvColorScreen = tvColorScreen;
        this.tvNotch = tvNotch;
        this.tvScreen = tvScreen;
        this.viewAd = viewAd;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
