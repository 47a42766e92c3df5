package app.voice.reverse.share.listener;

import android.view.View;
import android.widget.TextView;

import black.orange.voice.reverse.corner.R;
import black.orange.voice.reverse.corner.Share_Voice_Reverse;
import h.c.b.a.a.t.j;

/**
 * Shows a loaded native ad in the share screen's ad card: its headline in layout, the card shown.
 */
public class NativeAdLoadedListener implements j.a {
    public Share_Voice_Reverse screen;

    public NativeAdLoadedListener(Share_Voice_Reverse screen) {
        this.screen = screen;
    }

    @Override
    public void a(j ad) {
        screen.layout = screen.findViewById(R.id.ad_layout);
        screen.cardView = screen.findViewById(R.id.cardView);
        TextView headline = new TextView(screen);
        headline.setText(ad.a());
        screen.layout.removeAllViews();
        screen.layout.addView(headline);
        screen.cardView.setVisibility(View.VISIBLE);
    }
}
