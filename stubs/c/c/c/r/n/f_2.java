package c.c.c.r.n;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in (see c.c.c.r.c_2) for the config container: `a()` its builder, whose `a` is the
 * key/value JSON and `a()` builds it.
 */
public final class f_2 {

    public final JSONObject configs;

    private f_2(JSONObject configs) {
        this.configs = configs;
    }

    public static b_2 a() {
        return new b_2();
    }

    public static final class b_2 {
        public JSONObject a = new JSONObject();

        /** Builds the container; the real one reads the JSON here and may fail. */
        public f_2 a() throws JSONException {
            return new f_2(new JSONObject(a.toString()));
        }
    }
}
