/*
 * Shows an animated splash while interstitialAd is requested, then opens MainActivity exactly
 * once. Navigation can come from the callback a(), from a(int) after 3 seconds, or from a
 * 10-second fallback. Whichever path runs first sets canNavigate to false, so the others do
 * nothing, and onDestroy clears the flag and all pending posts.
 */
package black.orange.voice.reverse.corner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import h.b.a.b;
import h.c.b.a.a.c;
import h.c.b.a.a.e;
import h.c.b.a.a.k;

public class Splash extends Activity {
    public ImageView splashGif;
    public k interstitialAd;
    /**
     * One-shot guard that is set true once the request is sent and cleared before each
     * startActivity.
     */
    public boolean canNavigate = false;
    public Handler handler = new Handler();

    static {
        // Loads native-lib when the class is first initialised, which must happen before any of
        // the three native methods below is called.
        System.loadLibrary("native-lib");
    }

    public static native String stringOrangeJNIExit();
    public static native String stringOrangeJNIHome();
    public static native String stringOrangeJNIPrivacy();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);
        splashGif = findViewById(R.id.splash_gif);
        b.a(this)
                .b()
                .a(R.drawable.splash)
                .a(splashGif);
        interstitialAd = new k(this);
        interstitialAd.a(getString(R.string.google_full_id));
        interstitialAd.a(new e.a().a());
        canNavigate = true;



        interstitialAd.a(new c() {
            @Override
            public void d() {
                // d() calls b() only if interstitialAd.a() is true and nothing has navigated yet.
                if (interstitialAd.a() && canNavigate) {
                    interstitialAd.b();
                    // The ad leads on through a(), so no timer may open MainActivity under it.
                    handler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void a() {
                if (canNavigate){
                    Intent intent = new Intent(Splash.this, MainActivity.class);
                    canNavigate =false;
                    startActivity(intent);
                    finish();

                }
            }

            @Override
            public void a(int errorCode) {


                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (canNavigate){
                            Intent intent = new Intent(Splash.this, MainActivity.class);
                            canNavigate = false;
                            startActivity(intent);
                            finish();
                        }

                    }
                }, 3000);

            }
        });
        // If nothing has navigated or shown the ad within 10 seconds, move on anyway.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canNavigate)
                {
                    Intent intent = new Intent(Splash.this, MainActivity.class);
                    canNavigate = false;
                    startActivity(intent);
                    finish();
                }
            }
        }, 10000);


    }

    @Override
    public void onDestroy() {
        // Once the splash is gone, nothing pending may open MainActivity or hold this activity.
        canNavigate = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
