/*
 * Checks the interstitial's request cycle at app start and the splash screen's hand-over to
 * MainActivity. The hand-over is driven either by a 3 s timer or by the ad closing, and whichever
 * comes first must start MainActivity only once. A splash screen destroyed early must start
 * nothing.
 */
package black.orange.voice.reverse.corner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import h.c.b.a.a.k;

/** The app start and the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartRequestsTheInterstitialAndAgainAfterItCloses() {
        // The app start, which Robolectric runs before each test, is expected to have requested
        // one ad.
        k ad = VoiceReverse.interstitialAd;
        assertEquals(1, ad.requests);
        // Since k.a() always reports no ad, showAd is expected not to call b().
        VoiceReverse.showAd();
        assertEquals(0, ad.shows);
        // a() is the ad-closed callback; closing is expected to load the next ad.
        ad.listener.a();
        assertEquals(2, ad.requests);
    }

    @Test
    public void splashShowsItsImageAndOpensMainOnce3sAfterTheAdFails() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(R.drawable.splash, shadowOf(splash.splashGif.getDrawable()).getCreatedFromResId());
        // At 2.9 s nothing has started yet; the next 0.2 s crosses 3 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertOpensMainOnce(splash);
    }

    @Test
    public void splashOpensMainAtOnceWhenTheAdCloses() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.interstitialAd.listener.a();
        assertOpensMainOnce(splash);
    }

    @Test
    public void splashLeftBeforeItsTimersOpensNothing() {
        // Destroyed before any timer fires, so 10 s of looper time is expected to start nothing.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().pause().stop().destroy().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static void assertOpensMainOnce(Splash splash) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Another 10 s lets the other path, timer or ad close, fire too, and it must not start
        // MainActivity again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
