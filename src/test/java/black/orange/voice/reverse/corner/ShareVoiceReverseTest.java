/*
 * Exercises the share screen through its views and dialogs. It covers the player's prepare, play,
 * pause, seek, completion and error callbacks, and time formatting. It also covers saving under a
 * cleaned name, sharing the temporary or saved file, the back confirmation and the ad card. Each
 * test starts from a fresh screen with a reversed file already on disk.
 */
package black.orange.voice.reverse.corner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import h.c.b.a.a.d;
import h.c.b.a.a.t.j;

/** The share screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareVoiceReverseTest {
    /**
     * Only the 44 header bytes; saved copies are compared byte for byte, so the content need not
     * be playable.
     */
    private static final byte[] WAV = MainActivity.wavHeader(4);
    private Share_Voice_Reverse screen;

    @Before
    public void startWithAReversedRecording() throws Exception {
        screen = Robolectric.buildActivity(Share_Voice_Reverse.class).setup().get();
        screen.reversedFile.getParentFile().mkdirs();
        // Written after setup, before any save or share reads it.
        Files.write(screen.reversedFile.toPath(), WAV);
    }

    @Test
    public void playPauseAndCompletionFollowThePlayer() throws Exception {
        ShadowVideoView video = shadowOf(screen.videoView);
        // 65000 ms is 1 min 5 s, expected as the seek bar's maximum and as "01:05".
        video.setDuration(65000);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(65000, screen.seekBar.getMax());
        assertEquals("01:05", screen.endTimeText.getText().toString());

        screen.playButton.performClick();
        assertTrue(screen.videoView.isPlaying());
        assertEquals(View.VISIBLE, screen.videoView.getVisibility());
        assertEquals(View.GONE, screen.waveImage.getVisibility());
        assertEquals(R.drawable.ic_pause_1, shadowOf(screen.playButton.getBackground()).getCreatedFromResId());
        // Setting the bar's progress alone does not seek; the stop-of-touch callback is expected
        // to move the video and the start time.
        screen.seekBar.setProgress(5000);
        screen.onStopTrackingTouch(screen.seekBar);
        assertEquals(5000, screen.videoView.getCurrentPosition());
        assertEquals("00:05", screen.startTimeText.getText().toString());

        // A pause and then a resume, to check the state flips both ways.
        screen.playButton.performClick();
        assertFalse(screen.videoView.isPlaying());
        assertEquals(R.drawable.ic_play_1, shadowOf(screen.playButton.getBackground()).getCreatedFromResId());
        screen.playButton.performClick();
        assertTrue(screen.playing);

        // Completion is expected to return to the idle look: wave shown, video hidden, time back
        // at zero.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(screen.idle);
        assertFalse(screen.playing);
        assertEquals(View.VISIBLE, screen.waveImage.getVisibility());
        assertEquals(View.GONE, screen.videoView.getVisibility());
        assertEquals("00:00", screen.startTimeText.getText().toString());
    }

    @Test
    public void formatTimeAddsHoursOnlyFromOneHour() throws Exception {
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s. 3599999 ms truncates to 3599 s, or 59:59, so
        // hours appear only from 3600000.
        assertEquals("01:02:05", Share_Voice_Reverse.formatTime(3725000));
        assertEquals("59:59", Share_Voice_Reverse.formatTime(3599999));
    }

    @Test
    public void aPlayerErrorIsHandledWithAToast() {
        // Returning true marks the error handled.
        assertTrue(shadowOf(screen.videoView).getOnErrorListener().onError(null, 1, 0));
        assertEquals("Video Player Not Supproting", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveCopiesUnderTheCleanedNameOnce() throws Exception {
        // The name is expected to lose its accent and trailing space, with the inner space
        // becoming a hyphen.
        save("Café mix ");
        File copy = new File(Environment.getExternalStorageDirectory(), "VoiceReverse/Cafe-mix.wav");
        assertArrayEquals(WAV, Files.readAllBytes(copy.toPath()));
        assertEquals("Reverse audio is saved", ShadowToast.getTextOfLatestToast());
        // A second tap is expected only to show the already-saved toast.
        screen.saveButton.performClick();
        assertEquals("The file has already been saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCopySavesNothing() {
        // With the source gone the copy fails, so saved stays false and no toast is shown.
        screen.reversedFile.delete();
        save("mix");
        assertFalse(screen.saved);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheTemporaryFileThenTheSavedCopy() {
        // Before saving, the temporary file is shared; after, a content URI from the app's
        // provider for the saved copy.
        assertTrue(sharedStream().getPath().endsWith("/temp_audio_rev.wav"));
        save("mix");
        Uri saved = sharedStream();
        assertEquals("content", saved.getScheme());
        assertEquals("black.orange.voice.reverse.corner.provider", saved.getAuthority());
        assertTrue(saved.getPath().endsWith("/VoiceReverse/mix.wav"));
    }

    @Test
    public void backUnsavedAsksNoStaysYesCloses() {
        screen.backButton.performClick();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        // The system back is expected to ask just like the back button.
        screen.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backSavedClosesWithoutAsking() {
        save("mix");
        AlertDialog saveDialog = ShadowAlertDialog.getLatestAlertDialog();
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
        // The latest dialog is still the save dialog, so no back confirmation was shown.
        assertEquals(saveDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void adCardHidesWithNoAdAndShowsADeliveredOne() {
        // The loader's no-ad answer is expected to have hidden the card already.
        assertEquals(View.GONE, screen.findViewById(R.id.cardView).getVisibility());
        // Delivering an ad is expected to add its headline as the layout's only child and show the
        // card.
        d.lastLoader.deliver(new j("Headline"));
        assertEquals(View.VISIBLE, screen.cardView.getVisibility());
        assertEquals("Headline", ((TextView) screen.layout.getChildAt(0)).getText().toString());
    }

    private void save(String name) {
        screen.saveButton.performClick();
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editText)).setText(name);
        click(AlertDialog.BUTTON_POSITIVE);
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs work the click posted to the main looper before the assertions.
        shadowOf(getMainLooper()).idle();
    }

    private Uri sharedStream() {
        screen.shareButton.performClick();
        // Share is expected to start a chooser with the SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", send.getType());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }
}
