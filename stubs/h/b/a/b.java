package h.b.a;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image loader: b.a(activity) or b.b(context).a(activity), then .b().a(resource)
 * .a(view) shows that drawable in the view.
 */
public class b {
    public static a a(Activity activity) {
        return new a();
    }

    public static c b(Context context) {
        return new c();
    }

    public static class c {
        public a a(Activity activity) {
            return new a();
        }
    }

    public static class a {
        private Integer resource;

        /** Asks for the image as an animation; a still drawable is shown as it is. */
        public a b() {
            return this;
        }

        public a a(Integer resource) {
            this.resource = resource;
            return this;
        }

        public void a(ImageView view) {
            view.setImageResource(resource);
        }
    }
}
