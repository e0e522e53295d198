/*
 * Fills the first-run language picker with the list the loader delivers on the UI thread.
 */
package languagelist;

import android.view.View;

import com.zalleria.border.edgeround.screen.free.ui.language.LanguageActivity;

import java.util.List;

import loader.LanguageLoader;
import model.LanguageItem;

/** Shows the loaded languages in the first-run picker. */
public final class LanguageLoadListener implements LanguageLoader.Listener {

    public final LanguageActivity activity;

    public LanguageLoadListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<LanguageItem> languages) {
        // Clearing before addAll means a second load shows each language once, not twice.
        activity.languages.clear();
        activity.languages.addAll(languages);
        activity.adapter.notifyDataSetChanged();
        activity.binding.loadingView.setVisibility(View.GONE);
        // Schedules the row animation for the next layout pass, which the data change above
        // triggers.
        activity.recyclerView.scheduleLayoutAnimation();
    }
}
