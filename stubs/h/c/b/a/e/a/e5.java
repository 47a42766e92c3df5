package h.c.b.a.e.a;

import h.c.b.a.a.t.j;

/**
 * Stand-in for the ad SDK's wrapper of a native-ad-loaded callback.
 */
public class e5 {
    public final j.a a;

    public e5(j.a a) {
        this.a = a;
    }
}
