/*
 * Walks through the app's screens one by one, starting from the manifest's launcher activity.
 * After building each screen it prints its visible app views, then idles the main looper until
 * that screen starts another activity, and builds that activity next. The walk ends when a screen
 * starts nothing within 10 s.
 */
package black.orange.voice.reverse.corner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as Android does: the Application from the manifest, then the
 * activity of the MAIN/LAUNCHER filter. Runs the main looper until each screen hands over to the
 * next (10 s at the most), and prints every screen it reaches.
 */
public class Start {
    public static void main(String[] args) {
        // Runs Run through JUnit so the Robolectric runner sets up the app; the exit code is 0
        // only when it passes.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null) {
                // Built with the intent itself, so each screen sees the extras it was started
                // with.
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                System.out.println("Screen: " + screen.getClass().getSimpleName());
                print(screen.getWindow().getDecorView());
                // Cleared so the loop below decides afresh whether this screen hands over.
                next = null;
                // Idles in 100 ms steps and stops at the first started activity, or after 10 s.
                for (int waited = 0; next == null && waited < 10000; waited += 100) {
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                    next = shadowOf(screen).getNextStartedActivity();
                }
            }
        }

        private static void print(View view) {
            // Hidden or gone views are skipped with all their children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Only ids whose top byte is 0x7f, the app's own resources, have entry names here;
            // framework ids and generated ids are skipped.
            if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
                String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
                System.out.println("  " + view.getResources().getResourceEntryName(view.getId())
                        + " (" + view.getClass().getSimpleName() + ")" + text);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
