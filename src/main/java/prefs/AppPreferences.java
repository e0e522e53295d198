package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one preference store, shared by every screen and service. The apps picked for
 * notification lighting are kept as a JSON array string.
 */
public final class AppPreferences {

    private static final String SELECTED_APPS = "SELECTED_APPS";

    public final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** A view of the store; the platform keeps one SharedPreferences per file, so all views agree. */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    /** The picked apps' package names, or null when none were ever stored. */
    public List<String> getSelectedApps() {
        String stored = preferences.getString(SELECTED_APPS, null);
        if (stored == null) {
            return null;
        }
        List<String> apps = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                apps.add(array.getString(i));
            }
        } catch (JSONException e) {
            return null;
        }
        return apps;
    }

    public void setSelectedApps(List<String> apps) {
        preferences.edit().putString(SELECTED_APPS, new JSONArray(apps).toString()).apply();
    }
}
