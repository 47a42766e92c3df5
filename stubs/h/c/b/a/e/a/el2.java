package h.c.b.a.e.a;

/**
 * Stand-in for the ad SDK's holder of its shared parts: j the instance, b its client factory.
 */
public class el2 {
    public static final el2 j = new el2();
    public final tk2 b = new tk2();
}
