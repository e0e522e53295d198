package com.zalleria.border.edgeround.screen.free.ui.rating;

import com.zalleria.border.edgeround.screen.free.ads.AdManager;
import com.zalleria.border.edgeround.screen.free.ui.review.ReviewExploreActivity;

/** The rate screen's ad listener: the screen shows nothing extra when its ad loads. */
public class ReviewStateListener implements AdManager.Listener {

    public final ReviewExploreActivity activity;

    public ReviewStateListener(ReviewExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }
}
