package h.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import h.c.b.a.a.t.j;
import h.c.b.a.e.a.pl2;

/**
 * Stand-in for the ad SDK's native ad loader. An ad service with no ad network here: a(e) answers
 * "no ad" through the builder's ad listener on the main looper. Only a test delivers an ad, with
 * deliver on lastLoader, the loader built last.
 */
public class d {
    public static d lastLoader;
    private final pl2 builder;

    public d(Context context, pl2 builder) {
        this.builder = builder;
        lastLoader = this;
    }

    public void a(e request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.adListener != null) {
                    builder.adListener.a.a(k.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void deliver(j ad) {
        builder.nativeAdListener.a.a(ad);
    }
}
