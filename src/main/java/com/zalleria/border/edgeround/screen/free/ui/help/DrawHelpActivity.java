package com.zalleria.border.edgeround.screen.free.ui.help;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.z_2;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalleria.border.edgeround.screen.free.R;

import base.BaseActivity;

import databinding.DrawHelpBinding;

import drawhelp.DrawTouchListener;

/**
 * Screen whose root layout forwards every touch to a DrawTouchListener; the layout holds no other
 * wired behaviour.
 */
public class DrawHelpActivity extends BaseActivity {

    public ConstraintLayout rootLayout;

    @Override
    public final r1.a_2 createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_draw_help, null, false);
        // Every required child view must be present, otherwise the missing id is reported
        int id = R.id.animation_view;
        // The checks run in a fixed order and id always holds the view being checked, so the
        // exception names the first missing view.
        if ((LottieAnimationView) z_2.x(R.id.animation_view, view) != null) {
            id = R.id.mImgIcon;
            if ((CardView) z_2.x(R.id.mImgIcon, view) != null) {
                id = R.id.mTvTest;
                if ((AppCompatTextView) z_2.x(R.id.mTvTest, view) != null) {
                    // The inflated root itself is the container, so the same layout is passed as
                    // both root and container of the binding.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    id = R.id.mViewFind;
                    if ((AppCompatTextView) z_2.x(R.id.mViewFind, view) != null) {
                        id = R.id.mViewTest;
                        if ((CardView) z_2.x(R.id.mViewTest, view) != null) {
                            return new DrawHelpBinding(layout, layout);
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; id still names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupToolbar() {

    }

    @Override
    public final void initViews() {
        rootLayout = ((DrawHelpBinding) this.binding).container;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void setup(Bundle savedInstanceState) {
        rootLayout.setOnTouchListener(new DrawTouchListener(this));
    }

    @Override
    public final void onStateChanged(int uiState) {

    }

    @Override
    public final void bindListeners() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // On API level 26 only, the requested orientation is set to -1 before the base onCreate
        // runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //noinspection ResourceType
            setRequestedOrientation(-1);
        }
        // Called after the orientation request so the base class sets up the binding with that
        // orientation already in place.
        super.onCreate(savedInstanceState);
    }
}
