package h.c.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the ad SDK's singleton that starts the SDK: with no ad network, a() only keeps the
 * app id.
 */
public class rn2 {
    private static final rn2 INSTANCE = new rn2();
    public String appId;

    public static rn2 c() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object settings) {
        this.appId = appId;
    }
}
