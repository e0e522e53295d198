/*
 * Holds the edge lighting screen's controls, each found once by id when the binding is built.
 * inflate builds the layout without a parent and hands its root to the private constructor, which
 * looks up every control. Callers then read the public fields and attach the root through getRoot.
 * The sliders, switches, radio group and colour labels here are the views the edge screen's
 * listeners read and change.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalleria.border.edgeround.screen.free.R;

/** Binding of activity_edge, the edge lighting screen. */
public final class EdgeBinding implements ViewBinding {
    /**
     * The inflated layout's root. It must be a ScrollView, or the cast in inflate throws
     * ClassCastException.
     */
    private final ScrollView root;
    public final Switch mSwitchEdge;
    public final RadioGroup mRadioGroup;
    public final SeekBar mSeekBarThickness;
    public final SeekBar mSeekBarOpacity;
    public final SeekBar mSeekSpeed;
    public final SeekBar mSeekDuration;
    public final SeekBar mSeekBarRoundCorner;
    public final AppCompatImageView mImgFlash;
    public final AppCompatImageView mImgFlashBlinking;
    public final AppCompatTextView mTvColor;
    public final AppCompatTextView mTvColorMix;
    public final Switch mSwitchMixColor;
    public final RelativeLayout mViewColorMix;
    public final RelativeLayout mViewFlash;
    public final AppCompatTextView mTvStyle;
    public final AppCompatTextView mTvCustomize;
    public final AppCompatTextView mTvColorLine;
    public final AppCompatTextView mTvAdvance;
    public final AppCompatTextView mTvDurationMin;
    public final AppCompatTextView mTvDurationMax;

    /**
     * Each lookup searches the whole tree under root. An id that is not in the layout leaves its
     * field null, and that only shows up when a caller uses the field.
     */
    private EdgeBinding(ScrollView root) {
        this.root = root;
        mSwitchEdge = root.findViewById(R.id.mSwitchEdge);
        mRadioGroup = root.findViewById(R.id.mRadioGroup);
        mSeekBarThickness = root.findViewById(R.id.mSeekBarThickness);
        mSeekBarOpacity = root.findViewById(R.id.mSeekBarOpacity);
        mSeekSpeed = root.findViewById(R.id.mSeekSpeed);
        mSeekDuration = root.findViewById(R.id.mSeekDuration);
        mSeekBarRoundCorner = root.findViewById(R.id.mSeekBarRoundCorner);
        mImgFlash = root.findViewById(R.id.mImgFlash);
        mImgFlashBlinking = root.findViewById(R.id.mImgFlashBlinking);
        mTvColor = root.findViewById(R.id.mTvColor);
        mTvColorMix = root.findViewById(R.id.mTvColorMix);
        mSwitchMixColor = root.findViewById(R.id.mSwitchMixColor);
        mViewColorMix = root.findViewById(R.id.mViewColorMix);
        mViewFlash = root.findViewById(R.id.mViewFlash);
        mTvStyle = root.findViewById(R.id.mTvStyle);
        mTvCustomize = root.findViewById(R.id.mTvCustomize);
        mTvColorLine = root.findViewById(R.id.mTvColorLine);
        mTvAdvance = root.findViewById(R.id.mTvAdvance);
        mTvDurationMin = root.findViewById(R.id.mTvDurationMin);
        mTvDurationMax = root.findViewById(R.id.mTvDurationMax);
    }

    public static EdgeBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent and attachToRoot false, so the tree is not
        // added anywhere and the caller must attach getRoot itself. The root element's layout
        // params are not resolved against a parent.
        return new EdgeBinding((ScrollView) inflater.inflate(R.layout.activity_edge, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
