package h.c.b.a.a;

/**
 * Stand-in for the ad SDK's ad listener: d() an ad loaded, a() the ad closed, a(int) the load
 * failed with that error code.
 */
public abstract class c {
    public void d() {
    }

    public void a() {
    }

    public void a(int errorCode) {
    }
}
