/*
 * Carries the home screen's views: the root, the ad frame, the cards and the toolbar binding.
 * Unlike EdgeBinding it has no inflate, so whoever builds it must look up each view and pass it
 * in. The constructor only stores them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import appbar.ToolbarBinding;

/** Binding of activity_home: the four cards, the ad slot and the toolbar. */
public final class HomeBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final FrameLayout viewAd;
    public final RelativeLayout viewAdvanceSetting;
    public final RelativeLayout viewIncoming;
    public final RelativeLayout viewRate;
    public final RelativeLayout viewRound;
    public final ToolbarBinding toolbarLayout;

    /**
     * Views are stored in argument order. Swapping two RelativeLayout arguments still compiles but
     * wires the wrong card.
     */
    public HomeBinding(ConstraintLayout root, FrameLayout mViewAd, RelativeLayout mViewAdvanceSetting, RelativeLayout mViewIncoming,
            RelativeLayout mViewRate, RelativeLayout mViewRound, ToolbarBinding toolbarLayout) {
        this.root = root;
        this.viewAd = mViewAd;
        this.viewAdvanceSetting = mViewAdvanceSetting;
        this.viewIncoming = mViewIncoming;
        this.viewRate = mViewRate;
        this.viewRound = mViewRound;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
