/*
 * Hosts a ReviewHomeFragment in a content frame below a toolbar, and closes itself when the
 * feedback callback reports that feedback is done. createBinding inflates the layout and checks
 * every required child view. setupListeners takes the toolbar from the binding, setupViews then
 * configures it, and initData swaps the fragment into mFmContent. Both the toolbar's home item and
 * onFeedbackDone lead out of the screen.
 */
package com.zalleria.border.edgeround.screen.free.ui.review;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.rating.ReviewHomeFragment;
import com.zalleria.border.edgeround.screen.free.util.ToolbarHelper;

import app.base.BaseActivity;

import databinding.ReviewBinding;

import appbar.ToolbarBinding;

/**
 * Screen that shows a ReviewHomeFragment inside mFmContent under a toolbar with the app name.
 */
public class ReviewActivity extends BaseActivity<ReviewBinding> implements SecondFragment.FeedbackCallback {

    public Toolbar toolbar;

    @Override
    public final ReviewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_review, null, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below names that exact view; for example, if mNativeAdContainer is absent, id
        // is mNativeAdContainer when the chain falls through.
        int id = R.id.card_view;
        // card_view and mCardView are only checked for presence and are not passed into the
        // binding.
        if ((CardView) ViewBindings.findChildViewById(view, R.id.card_view) != null) {
            id = R.id.mCardView;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.mCardView) != null) {
                id = R.id.mFmContent;
                FrameLayout fmContent = ViewBindings.findChildViewById(view, R.id.mFmContent);
                if (fmContent != null) {
                    id = R.id.mNativeAdContainer;
                    FrameLayout nativeAdContainer = ViewBindings.findChildViewById(view, R.id.mNativeAdContainer);
                    if (nativeAdContainer != null) {
                        id = R.id.mViewToolbar;
                        View toolbarView = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
                        if (toolbarView != null) {
                            Toolbar toolbarWidget = (Toolbar) toolbarView;
                            // The same Toolbar instance is passed as both constructor arguments.
                            ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarWidget, toolbarWidget);
                            return new ReviewBinding((ConstraintLayout) view, fmContent, nativeAdContainer,
                                    toolbarBinding);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // toolbar is assigned only in setupListeners, so that method must have run before this one
        // or toolbar is null here.
        ToolbarHelper.setup(toolbar, this);
        toolbar.setTitle(R.string.app_name);
    }

    @Override
    public final void setupListeners() {
        toolbar = binding.toolbarBinding.toolbar;
    }

    @Override
    public final void setupObservers() {

    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        ReviewHomeFragment fragment = new ReviewHomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes the fragments already added to mFmContent, so running initData again
        // leaves one ReviewHomeFragment instead of stacking them.
        fragmentTransaction.replace(R.id.mFmContent, fragment);
        // The commit still goes through after state has been saved, but it may then be lost if the
        // activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button is handled like back and consumed by returning true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFeedbackDone() {
        finish();
    }
}
