/*
 * Hosts the rating pages in a child container: the faces page first, then a rating page that
 * replaces it once a face is chosen.
 */
package com.zalleria.border.edgeround.screen.free.ui.rating;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalleria.border.edgeround.screen.free.R;
import com.zalleria.border.edgeround.screen.free.ui.review.FirstFragment;
import com.zalleria.border.edgeround.screen.free.ui.review.SecondFragment;

/** The review flow: the three faces first, then the page of the chosen rating. */
public class ReviewHomeFragment extends Fragment {

    public ReviewHomeFragment() {
        super(R.layout.fragment_review_home);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the child fragment manager restores the shown page itself; adding the
        // faces again would throw away a chosen rating page.
        if (savedInstanceState == null) {
            show(new FirstFragment());
        }
    }

    /**
     * The arguments 0, 1 and 2 follow the order of ReviewRating's constants.
     */
    public void onBadSelected() {
        show(SecondFragment.newInstance(0));
    }

    public void onGoodSelected() {
        show(SecondFragment.newInstance(1));
    }

    public void onExcellentSelected() {
        show(SecondFragment.newInstance(2));
    }

    private void show(Fragment page) {
        // No back-stack entry is added, so Back does not return to the faces page.
        getChildFragmentManager().beginTransaction().replace(R.id.mReviewContent, page).commit();
    }
}
