package h.c.b.a.a.t;

/**
 * Stand-in for the ad SDK's native ad (a(): its headline) and its loaded callback a.
 */
public class j {
    private final String headline;

    public j(String headline) {
        this.headline = headline;
    }

    public String a() {
        return headline;
    }

    public interface a {
        void a(j ad);
    }
}
