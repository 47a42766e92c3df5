/*
 * Keeps one app-wide interstitialAd, created and first requested when the application starts, with
 * a new request sent through loadAd each time its a() callback runs. showAd() calls b() only when
 * a() reports true, and relies on onCreate having set the static field.
 */
package black.orange.voice.reverse.corner;

import android.app.Application;

import h.c.b.a.a.c;
import h.c.b.a.a.e;
import h.c.b.a.a.k;

public class VoiceReverse extends Application {
    public static k interstitialAd;

    public static void showAd() {
        if (interstitialAd.a())
            interstitialAd.b();
    }

    public static void loadAd(VoiceReverse voiceReverse) {
        interstitialAd.a(new e.a().a());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new k(this);
        interstitialAd.a(getString(R.string.google_full_id));
        interstitialAd.a(new c() {
            @Override
            public void d() {

            }

            @Override
            public void a() {
                loadAd(VoiceReverse.this);
            }

            @Override
            public void a(int errorCode) {

            }
        });
        interstitialAd.a(new e.a().a());
    }
}
