package h.c.b.a.e.a;

import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's native ad loader builder: keeps what it is given; e1() builds.
 */
public class pl2 {
    public e5 nativeAdListener;
    public j2 options;
    public ak2 adListener;

    public void a(e5 nativeAdListener) throws RemoteException {
        this.nativeAdListener = nativeAdListener;
    }

    public void a(j2 options) throws RemoteException {
        this.options = options;
    }

    public void a(ak2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public pl2 e1() throws RemoteException {
        return this;
    }
}
