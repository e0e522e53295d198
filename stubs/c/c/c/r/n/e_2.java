package c.c.c.r.n;

/**
 * Stand-in (see c.c.c.r.c_2) for a config cache: `c(container)` and `a(container, write)` store
 * the container, `b()` reads it back as a task. It lives in memory only.
 */
public final class e_2 {

    private f_2 container;

    public void c(f_2 container) {
        this.container = container;
    }

    public ConfigTask a(f_2 container, boolean writeToDisk) {
        this.container = container;
        return ConfigTask.of(container);
    }

    public ConfigTask b() {
        return ConfigTask.of(container);
    }
}
