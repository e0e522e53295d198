package c.c.c.r.n;

import java.util.concurrent.Executor;

/**
 * Stand-in (see c.c.c.r.c_2) for the fetch handler: `f` the fetched configs, `c_4` its executor,
 * `h` the metadata client, and `a(handler, interval, task)` the fetch itself. There is no Remote
 * Config server here, so every fetch fails.
 */
public final class k {

    public final e_2 f;
    public final Executor c_4;
    public final m h;

    public k(e_2 fetched, Executor executor, m metadata) {
        f = fetched;
        c_4 = executor;
        h = metadata;
    }

    public static ConfigTask a(k handler, long minimumFetchIntervalMillis, ConfigTask cached) {
        return ConfigTask.failed(new IllegalStateException("No Remote Config server to fetch from"));
    }
}
