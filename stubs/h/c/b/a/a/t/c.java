package h.c.b.a.a.t;

import h.c.b.a.a.r;

/**
 * Stand-in for the ad SDK's native ad options and their builder a (e: the video options).
 */
public class c {
    public final r e;

    private c(r e) {
        this.e = e;
    }

    public static class a {
        public r e;

        public c a() {
            return new c(e);
        }
    }
}
