/*
 * Opens the edge screen or the advanced settings screen from a home card, chosen by the index
 * fixed at construction.
 */
package homeclick;

import android.content.Intent;
import android.view.View;

import com.zalleria.border.edgeround.screen.free.ui.edge.EdgeActivity;
import com.zalleria.border.edgeround.screen.free.ui.enable.EnableActivity;
import com.zalleria.border.edgeround.screen.free.ui.home.HomeActivity;

/** Home cards: 0 incoming call and notification → EdgeActivity, 1 advanced settings → EnableActivity. */
public final class HomeNavigationListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int index;

    public HomeNavigationListener(HomeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 opens EdgeActivity. Any other value, negatives included, reaches default and
        // opens EnableActivity, with the home activity as the intent's context.
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, EdgeActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, EnableActivity.class));
        }
    }
}
