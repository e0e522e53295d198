package c.c.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase App (FirebaseApp) under its obfuscated name, which no registry serves
 * here. `f()` is getApps(): the initialized Firebase apps. There is no Firebase project, so none
 * is ever initialized.
 */
public final class c_2 {

    private static final List<c_2> APPS = new ArrayList<>();

    public static List<c_2> f() {
        return new ArrayList<>(APPS);
    }
}
