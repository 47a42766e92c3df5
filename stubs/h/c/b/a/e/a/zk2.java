package h.c.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the ad SDK's task that makes a native ad loader builder.
 */
public class zk2 {
    public zk2(tk2 clientFactory, Context context, String adUnitId, db adapterCreator) {
    }

    public Object a(Context context, boolean remote) {
        return new pl2();
    }
}
