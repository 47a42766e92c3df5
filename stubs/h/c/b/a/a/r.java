package h.c.b.a.a;

/**
 * Stand-in for the ad SDK's video options and their builder a (a: start muted).
 */
public class r {
    public final boolean a;

    public r(a builder, Object unused) {
        this.a = builder.a;
    }

    public static class a {
        public boolean a = true;
    }
}
