/*
 * Holds the review screen's root, the frame its content goes in, the native ad frame and the
 * toolbar binding. There is no inflate, so the caller looks the views up and passes them to the
 * public constructor, which only stores them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import appbar.ToolbarBinding;

/** Binding of activity_review: the review flow's container, the ad slot and the toolbar. */
public final class ReviewBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final FrameLayout fmContent;
    public final FrameLayout nativeAdContainer;
    public final ToolbarBinding toolbarBinding;

    public ReviewBinding(ConstraintLayout root, FrameLayout fmContent, FrameLayout nativeAdContainer, ToolbarBinding toolbarBinding) {
        this.root = root;
        this.fmContent = fmContent;
        this.nativeAdContainer = nativeAdContainer;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
