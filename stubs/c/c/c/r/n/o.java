package c.c.c.r.n;

import c.c.c.r.i_2;

/** Stand-in (see c.c.c.r.c_2) for the config info: `a` the settings in force. */
public final class o {

    public final i_2 a;

    public o(i_2 settings) {
        a = settings;
    }
}
