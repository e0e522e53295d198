package c.c.c.r;

/**
 * Stand-in for FirebaseRemoteConfigSettings (see c_2): `a` developer mode; `b_2` its builder.
 */
public final class i_2 {

    public final boolean a;

    public i_2(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static final class b_2 {
        public boolean a;
    }
}
