/*
 * Shows a help screen whose root layout passes its touch events to a DrawTouchListener.
 * createBinding inflates the layout and confirms that the required children exist before wrapping
 * the root. setupListeners stores that root in rootLayout, and initData attaches the touch
 * listener to it, so initData depends on setupListeners having run first.
 */
package com.zalleria.border.edgeround.screen.free.ui.help;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalleria.border.edgeround.screen.free.R;

import app.base.BaseActivity;

import databinding.DrawHelpBinding;

import drawhelp.DrawTouchListener;

public class DrawHelpActivity extends BaseActivity<DrawHelpBinding> {

    public ConstraintLayout rootLayout;

    @Override
    public final DrawHelpBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_draw_help, null, false);
        // Every required child view must be present, otherwise the missing id is reported
        int id = R.id.animation_view;
        // id is reassigned just before each lookup, so when a lookup fails, the exception below
        // names that first missing view.
        if ((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view) != null) {
            id = R.id.mImgIcon;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.mImgIcon) != null) {
                id = R.id.mTvTest;
                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvTest) != null) {
                    // The root itself must be a ConstraintLayout; otherwise this cast throws
                    // ClassCastException before the remaining checks run.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    id = R.id.mViewFind;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mViewFind) != null) {
                        id = R.id.mViewTest;
                        if ((CardView) ViewBindings.findChildViewById(view, R.id.mViewTest) != null) {
                            // The same root view is passed twice, so the binding's root and its
                            // container field refer to one layout.
                            return new DrawHelpBinding(layout, layout);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupListeners() {
        rootLayout = this.binding.container;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void initData(Bundle savedInstanceState) {
        // rootLayout is still null here unless setupListeners has already run, and then this call
        // throws.
        rootLayout.setOnTouchListener(new DrawTouchListener(this));
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void setupObservers() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The requested orientation is reset only on API level 26 exactly, and the call comes
        // before super.onCreate; all other levels skip it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //noinspection ResourceType
            setRequestedOrientation(-1);
        }
        super.onCreate(savedInstanceState);
    }
}
