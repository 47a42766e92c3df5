package f.b.k;

import android.util.Log;

/**
 * Stand-in for the support library's null check and logging helpers.
 */
public class r {
    private static final String TAG = "Ads";

    public static void b(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void c(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void d(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
