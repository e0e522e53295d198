package loader;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.zalleria.border.edgeround.screen.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import model.LanguageItem;

/**
 * Worker of the language pickers: while running, it takes each listener put on the queue, builds
 * the language list (the stored or current language pre-selected) and hands it to the listener on
 * the UI thread.
 */
public final class LanguageLoader implements Runnable {

    public final Activity activity;
    public final BlockingQueue<Listener> queue = new LinkedBlockingQueue<>();
    public volatile boolean running;

    public LanguageLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            while (running) {
                Listener listener = queue.poll(100, TimeUnit.MILLISECONDS);
                if (listener != null) {
                    List<LanguageItem> languages = load();
                    activity.runOnUiThread(() -> listener.onLoaded(languages));
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private List<LanguageItem> load() {
        String current = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("Selected_Language", Locale.getDefault().getLanguage());
        String[] codes = activity.getResources().getStringArray(R.array.language_codes);
        String[] names = activity.getResources().getStringArray(R.array.language_names);
        List<LanguageItem> languages = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            languages.add(new LanguageItem(codes[i], names[i], codes[i].equals(current)));
        }
        return languages;
    }

    /** Receives the loaded list on the UI thread. */
    public interface Listener {
        void onLoaded(List<LanguageItem> languages);
    }
}
