package h.c.b.a.e.a;

import h.c.b.a.a.t.c;

/**
 * Stand-in for the ad SDK's wrapper of native ad options.
 */
public class j2 {
    public final c a;

    public j2(c a) {
        this.a = a;
    }
}
