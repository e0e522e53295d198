/*
 * Stores the help layout's root and container, and getRoot returns the root typed as a plain View.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of activity_draw_help; the root is also the touch container. */
public final class DrawHelpBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout container;

    public DrawHelpBinding(ConstraintLayout root, ConstraintLayout container) {
        this.root = root;
        // Both fields keep the caller's values as given; nothing checks that they are the same
        // view.
        this.container = container;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
