package c.c.c.r.n;

import android.content.SharedPreferences;

import c.c.c.r.i_2;

/**
 * Stand-in (see c.c.c.r.c_2) for the metadata client: `a` its preferences, `a(settings)` stores
 * the settings, `b()` the info holding them.
 */
public final class m {

    public final SharedPreferences a;
    private i_2 settings;

    public m(SharedPreferences preferences) {
        a = preferences;
    }

    public void a(i_2 settings) {
        this.settings = settings;
    }

    public o b() {
        return new o(settings);
    }
}
