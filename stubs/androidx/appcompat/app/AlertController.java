package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the support library's alert controller: only the params that the dialog builder
 * f.b.k.g_2.a fills.
 */
public class AlertController {
    public static class AlertParams {
        /** Title and message. */
        public CharSequence f, h;
        /** Positive button text and listener, then the negative ones. */
        public CharSequence i, k;
        public DialogInterface.OnClickListener j, l;
        /** Custom view; s (its layout id) and u (its spacing flag) are set and left unused. */
        public View t;
        public int s;
        public boolean u;
    }
}
