package c.c.c.r;

import android.content.Context;

import c.c.c.r.n.e_2;
import c.c.c.r.n.k;
import c.c.c.r.n.m;

/**
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig) under its obfuscated names, which no
 * registry serves here; only what SplashActivity touches: `a()` getInstance, `a` the context, `f`
 * the defaults cache, `g` the fetch handler, `i` the metadata client. Like the real one it needs
 * an initialized Firebase app (c.c.c.c_2.f()), and there is none here.
 */
public final class c_2 {

    public final Context a;
    public final e_2 f;
    public final k g;
    public final m i;

    c_2(Context context, e_2 defaults, k fetchHandler, m metadata) {
        a = context;
        f = defaults;
        g = fetchHandler;
        i = metadata;
    }

    /** getInstance(): the default app's instance; there is no Firebase app here to have one. */
    public static c_2 a() {
        throw new IllegalStateException("Default FirebaseApp is not initialized");
    }
}
