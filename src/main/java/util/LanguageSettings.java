package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/** The app's language. */
public final class LanguageSettings {

    /**
     * Switches the app to the language with the given code and stores it as "Selected_Language",
     * which the screens read for their layout direction.
     */
    public static void applyLanguage(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Selected_Language", code).apply();
    }
}
