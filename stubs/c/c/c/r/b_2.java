package c.c.c.r;

import c.c.c.r.n.ConfigTask;

/**
 * Stand-in (see c_2) for the fetch's last step: `a` turns a finished fetch into an empty result.
 */
public final class b_2 implements ConfigTask.SuccessContinuation {

    public static final b_2 a = new b_2();

    @Override
    public ConfigTask then(Object result) {
        return ConfigTask.of(null);
    }
}
