/*
 * Drives a real record-and-stop cycle against a fed audio source and checks both WAV files byte by
 * byte, then the denied-permission path. Recording runs on its own thread, so the test polls the
 * file size before the second tap.
 */
package black.orange.voice.reverse.corner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** Record the voice and write it reversed. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Four little-endian 16-bit samples: 1, 2, 3 and -4.
     */
    private static final byte[] SAMPLES = {1, 0, 2, 0, 3, 0, -4, -1};

    @Test
    public void recordsThenWritesTheSamplesReversedAndOpensTheShareScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Feeds the samples on the first read only; every later read returns 0 bytes, so the loop
        // writes nothing more until stopped.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            boolean fed;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                if (fed) {
                    return 0;
                }
                fed = true;
                System.arraycopy(SAMPLES, 0, data, offset, SAMPLES.length);
                return SAMPLES.length;
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            main.recordButton.performClick();
            // The recording thread writes on its own, so this polls for up to 5 s until the file
            // holds the header plus the samples; stopping sooner could record nothing.
            for (int waited = 0; main.tempFile.length() < 44 + SAMPLES.length && waited < 5000; waited += 10) {
                Thread.sleep(10);
            }
            // The second tap runs stopRecording on this thread, so both files exist when it
            // returns.
            main.recordButton.performClick();
        } finally {
            ShadowAudioRecord.clearSource();
        }
        byte[] recorded = Files.readAllBytes(main.tempFile.toPath());
        byte[] reversed = Files.readAllBytes(main.reversedFile.toPath());
        assertHeader(recorded);
        assertHeader(reversed);
        assertArrayEquals(SAMPLES, Arrays.copyOfRange(recorded, 44, recorded.length));
        // The samples in reverse order, each pair's byte order kept.
        assertArrayEquals(new byte[]{-4, -1, 3, 0, 2, 0, 1, 0}, Arrays.copyOfRange(reversed, 44, reversed.length));
        assertEquals(Share_Voice_Reverse.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutThePermissionAsksForItAndRecordsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.recordButton.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(main.recording);
        // No permission means no recorder and no file.
        assertFalse(main.tempFile.exists());
    }

    private static void assertHeader(byte[] file) {
        ByteBuffer header = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(file, 0, 4));
        // Offsets: 4 RIFF size, 22 channel count, 24 sample rate, 34 bits per sample, 40 data
        // size.
        assertEquals(36 + SAMPLES.length, header.getInt(4));
        assertEquals("WAVEfmt ", new String(file, 8, 8));
        assertEquals(1, header.getShort(22));
        assertEquals(44100, header.getInt(24));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(file, 36, 4));
        assertEquals(SAMPLES.length, header.getInt(40));
    }
}
