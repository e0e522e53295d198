/*
 * Binds the layout shared by both language pickers: the toolbar, the list and the loading spinner.
 * inflate builds the layout without a parent, finds the three views and passes them to the private
 * constructor. The load listeners later hide loadingView once the list arrives.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalleria.border.edgeround.screen.free.R;

import appbar.ToolbarBinding;

/** Binding of activity_language, the language pickers' layout. */
public final class LanguageBinding implements ViewBinding {
    private final LinearLayout root;
    public final ToolbarBinding toolbarLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;

    private LanguageBinding(LinearLayout root, ToolbarBinding toolbarLayout, RecyclerView recyclerView, ProgressBar loadingView) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    public static LanguageBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_language, null, false);
        // The toolbar is looked up once by id and then given as both arguments of ToolbarBinding.
        Toolbar toolbar = view.findViewById(R.id.mViewToolbar);
        // The layout's root must be a LinearLayout for this cast to succeed.
        return new LanguageBinding((LinearLayout) view, new ToolbarBinding(toolbar, toolbar),
                view.findViewById(R.id.mRecyclerView), view.findViewById(R.id.mViewLoading));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
