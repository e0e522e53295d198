/*
 * Holds the permission screen's views, taking them under their layout names and exposing them
 * under readable ones. The constructor only stores them, and getRoot returns the private root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import appbar.ToolbarBinding;

/** Binding of activity_permission: a check mark and a card for each permission, and Continue. */
public final class ActivityPermissionBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatImageView cameraCheck;
    public final AppCompatImageView notifyCheck;
    public final AppCompatImageView overlayCheck;
    public final AppCompatImageView phoneCheck;
    public final CardView cameraCard;
    public final CardView continueCard;
    public final CardView notifyCard;
    public final CardView overlayCard;
    public final CardView phoneCard;
    /**
     * The toolbar is a nested binding, not a view.
     */
    public final ToolbarBinding toolbarBinding;

    /**
     * The mapping is by position: the four image views come in camera, notify, overlay, phone
     * order, then the five cards in camera, continue, notify, overlay, phone order. Same-typed
     * arguments swapped by mistake still compile.
     */
    public ActivityPermissionBinding(ConstraintLayout root, AppCompatImageView mCbxCamera, AppCompatImageView mCbxNotify,
            AppCompatImageView mCbxOverlay, AppCompatImageView mCbxPhone, CardView mViewCamera, CardView mViewContinue,
            CardView mViewNotify, CardView mViewOverlay, CardView mViewPhone, ToolbarBinding toolbarBinding) {
        this.root = root;
        this.cameraCheck = mCbxCamera;
        this.notifyCheck = mCbxNotify;
        this.overlayCheck = mCbxOverlay;
        this.phoneCheck = mCbxPhone;
        this.cameraCard = mViewCamera;
        this.continueCard = mViewContinue;
        this.notifyCard = mViewNotify;
        this.overlayCard = mViewOverlay;
        this.phoneCard = mViewPhone;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
