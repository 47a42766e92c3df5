package app.voice.reverse.share.listener;

import android.view.View;

import black.orange.voice.reverse.corner.R;
import black.orange.voice.reverse.corner.Share_Voice_Reverse;
import h.c.b.a.a.c;

/**
 * Hides the share screen's ad card when no native ad loads.
 */
public class ShareAdListener extends c {
    public Share_Voice_Reverse screen;

    public ShareAdListener(Share_Voice_Reverse screen) {
        this.screen = screen;
    }

    @Override
    public void a(int errorCode) {
        screen.cardView = screen.findViewById(R.id.cardView);
        screen.cardView.setVisibility(View.GONE);
    }
}
