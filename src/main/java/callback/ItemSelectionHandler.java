package callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Index-dispatch callback: 6 is the result callback the app.base screens register. */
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
}
