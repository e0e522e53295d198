package core;

/**
 * Stand-in for PremiumHelper's singleton (reached through its Kotlin companion), which no registry
 * serves here; only what PermissionActivity uses. `listenerSettings.notifyEnabled` marks that the
 * app is leaving for a system settings screen, so that the return is not taken for a new app
 * start; `refresh()`, called on the return, uses that mark up.
 */
public final class AppSingletons {

    public static final Companion Companion = new Companion();
    private static final AppSingletons INSTANCE = new AppSingletons();

    public final ListenerSettings listenerSettings = new ListenerSettings();

    public void refresh() {
        listenerSettings.notifyEnabled = false;
    }

    public static final class Companion {
        public AppSingletons get() {
            return INSTANCE;
        }
    }

    public static final class ListenerSettings {
        public boolean notifyEnabled;
    }
}
