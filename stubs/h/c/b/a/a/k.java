package h.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad. An ad service with no ad network here: every request
 * answers "no ad" (a(int) with ERROR_CODE_NO_FILL) on the main looper, so a() stays false and b()
 * shows nothing. requests and shows count the calls.
 */
public class k {
    public static final int ERROR_CODE_NO_FILL = 3;
    public String unitId;
    public c listener;
    public int requests;
    public int shows;

    public k(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(c listener) {
        this.listener = listener;
    }

    public void a(e request) {
        requests++;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Whether an ad is loaded: never, with no ad network. */
    public boolean a() {
        return false;
    }

    public void b() {
        shows++;
    }
}
