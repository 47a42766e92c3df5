package h.c.b.a.e.a;

import h.c.b.a.a.c;

/**
 * Stand-in for the ad SDK's wrapper of an ad listener.
 */
public class ak2 {
    public final c a;

    public ak2(c a) {
        this.a = a;
    }
}
