/*
 * Fills the in-app language picker once the loader hands over the list on the UI thread.
 */
package languagelist;

import android.view.View;

import com.zalleria.border.edgeround.screen.free.ui.language.LanguageHomeActivity;

import java.util.List;

import loader.LanguageLoader;
import model.LanguageItem;

/** Shows the loaded languages in the picker opened from inside the app. */
public final class LanguageHomeLoadListener implements LanguageLoader.Listener {

    public final LanguageHomeActivity activity;

    public LanguageHomeLoadListener(LanguageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<LanguageItem> languages) {
        // The list is cleared and refilled in place, so the activity keeps the same list object. A
        // repeated load replaces the entries instead of appending to them.
        activity.languages.clear();
        activity.languages.addAll(languages);
        activity.adapter.notifyDataSetChanged();
        // Hiding the spinner comes after the adapter is notified, so the rows are ready before the
        // list is uncovered.
        activity.binding.loadingView.setVisibility(View.GONE);
        activity.recyclerView.scheduleLayoutAnimation();
    }
}
