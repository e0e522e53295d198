package com.zalleria.border.edgeround.screen.free.ui.review;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.z_2;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.zalleria.border.edgeround.screen.free.R;

import base.BaseActivity;

import databinding.ReviewBinding;

import fragment.ReviewFragment;

import utils.ToolbarHelper;

import views.ToolbarBinding;

/**
 * Screen that shows a ReviewFragment inside mFmContent under a toolbar with the app name.
 */
public class ReviewActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public final r1.a_2 inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_review, null, false);
        int id = R.id.card_view;
        if ((CardView) z_2.x(R.id.card_view, view) != null) {
            id = R.id.mCardView;
            if ((CardView) z_2.x(R.id.mCardView, view) != null) {
                id = R.id.mFmContent;
                FrameLayout fmContent = (FrameLayout) z_2.x(R.id.mFmContent, view);
                if (fmContent != null) {
                    id = R.id.mNativeAdContainer;
                    FrameLayout nativeAdContainer = (FrameLayout) z_2.x(R.id.mNativeAdContainer, view);
                    if (nativeAdContainer != null) {
                        id = R.id.mViewToolbar;
                        View toolbarView = z_2.x(R.id.mViewToolbar, view);
                        if (toolbarView != null) {
                            Toolbar toolbarWidget = (Toolbar) toolbarView;
                            ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarWidget, toolbarWidget);
                            return new ReviewBinding((ConstraintLayout) view, fmContent, nativeAdContainer,
                                    toolbarBinding);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id then holds that view's resource ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initToolbar() {
        ToolbarHelper.setup(toolbar, this);
        toolbar.setTitle(R.string.app_name);
    }

    @Override
    public final void bindViews() {
        // The toolbar binding wraps the same Toolbar twice, so either field gives this view.
        toolbar = ((ReviewBinding) binding).toolbarBinding.toolbar;
    }

    @Override
    public final void setListeners() {

    }

    @Override
    public final void onLayoutReady(int layoutId) {

    }

    @Override
    public final void initContent(Bundle savedInstanceState) {
        ReviewFragment fragment = new ReviewFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        fragmentTransaction.d(R.id.mFmContent, fragment);
        fragmentTransaction.f(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts like the back button; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
