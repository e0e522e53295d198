/*
 * Starts another screen from a home card, chosen by the index fixed at construction.
 */
package homeclick;

import android.content.Intent;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.ui.home.HomeActivity;
import com.zalleria.border.edgeround.screen.free.ui.review.ReviewActivity;
import com.zalleria.border.edgeround.screen.free.ui.round.RoundActivity;

/** Home cards: 0 round corners → RoundActivity, 1 rate → ReviewActivity. */
public final class HomeActionListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int index;

    public HomeActionListener(HomeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 opens RoundActivity. Every other index falls to default and opens
        // ReviewActivity, not just 1, so reusing this class with a new index also opens
        // ReviewActivity.
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, RoundActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, ReviewActivity.class));
        }
    }
}
