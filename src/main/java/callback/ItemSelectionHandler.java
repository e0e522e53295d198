package callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalleria.border.edgeround.screen.free.ui.language.LanguageActivity;
import com.zalleria.border.edgeround.screen.free.ui.language.LanguageHomeActivity;

import java.util.ArrayList;

import model.LanguageItem;

/**
 * Index-dispatch callback: 6 is the result callback the app.base screens register; 7 and 8 are
 * the row taps of LanguageActivity and LanguageHomeActivity.
 */
public final class ItemSelectionHandler implements ActivityResultCallback<ActivityResult> {
    public final int index;
    public final Object target;

    public ItemSelectionHandler(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (index) {
            default:
                // 6: the bases register it for a launcher they never launch, so it ignores the result.
                return;
        }
    }

    /** 7 and 8: the tapped row becomes the one chosen language of the picker. */
    public final void onItemSelected(int position) {
        switch (index) {
            case 7: {
                LanguageActivity activity = (LanguageActivity) target;
                choose(activity.languages, position);
                activity.adapter.notifyDataSetChanged();
                return;
            }
            case 8: {
                LanguageHomeActivity activity = (LanguageHomeActivity) target;
                choose(activity.languages, position);
                activity.adapter.notifyDataSetChanged();
                return;
            }
            default:
        }
    }

    private static void choose(ArrayList languages, int position) {
        for (int i = 0; i < languages.size(); i++) {
            ((LanguageItem) languages.get(i)).selected = i == position;
        }
    }
}
