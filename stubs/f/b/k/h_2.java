package f.b.k;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base that the screens extend: a plain
 * android.app.Activity.
 */
public class h_2 extends Activity {
}
