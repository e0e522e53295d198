package appbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** Binding of the included toolbar layout, whose root is the toolbar itself. */
public final class ToolbarBinding implements ViewBinding {

    private final Toolbar root;
    public final Toolbar toolbar;

    public ToolbarBinding(Toolbar root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
