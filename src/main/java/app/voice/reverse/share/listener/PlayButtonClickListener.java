package app.voice.reverse.share.listener;

import android.view.View;

import black.orange.voice.reverse.corner.R;
import black.orange.voice.reverse.corner.Share_Voice_Reverse;

/**
 * Plays and pauses the reversed recording. The first tap from the idle look shows the video view
 * and the screen image over the wave; playing starts the screen's progressUpdater, pausing stops it.
 */
public class PlayButtonClickListener implements View.OnClickListener {
    public Share_Voice_Reverse screen;

    public PlayButtonClickListener(Share_Voice_Reverse screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (screen.playing) {
            screen.videoView.pause();
            screen.playing = false;
            screen.playButton.setBackgroundResource(R.drawable.ic_play_1);
            screen.handler.removeCallbacks(screen.progressUpdater);
        } else {
            if (screen.idle) {
                screen.videoView.setVisibility(View.VISIBLE);
                screen.screenImage.setVisibility(View.VISIBLE);
                screen.waveImage.setVisibility(View.GONE);
                screen.idle = false;
            }
            screen.videoView.start();
            screen.playing = true;
            screen.playButton.setBackgroundResource(R.drawable.ic_pause_1);
            screen.handler.post(screen.progressUpdater);
        }
    }
}
