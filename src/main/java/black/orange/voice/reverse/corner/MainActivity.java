/*
 * Turns a microphone recording into a reversed copy. The first tap on the record button starts an
 * AudioRecord and a background thread that streams 16-bit mono samples into temp_audio.wav. The
 * next tap clears the volatile recording flag, waits for that thread and releases the recorder. It
 * then reads the samples back and writes them in reverse into temp_audio_rev.wav, and opens the
 * share screen only once that file is written.
 */
package black.orange.voice.reverse.corner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import f.b.k.h_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records the microphone to temp_audio.wav while the record button is on, then writes
 * temp_audio_rev.wav, the same samples in reverse order, and opens Share_Voice_Reverse.
 */
public class MainActivity extends h_2 {
    /**
     * Used both to open the recorder and in every header, so both files state the rate the samples
     * were taken at.
     */
    public static final int SAMPLE_RATE = 44100;
    /**
     * writeRecording and writeReversed skip exactly this many bytes to reach the samples.
     */
    public static final int HEADER_SIZE = 44;
    public Button recordButton;
    /**
     * Written on the main thread and read by the recording thread's loop; volatile so that thread
     * sees the stop.
     */
    public volatile boolean recording = false;
    public AudioRecord audioRecord;
    public Thread recordThread;
    public File tempFile;
    public File reversedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which fixes the window's features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // The resource is appended with no separator, so it has to end in one for the files to
        // land inside that folder.
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath()
                + getResources().getString(R.string.carpetaTemp);
        tempFile = new File(folder + "temp_audio.wav");
        reversedFile = new File(folder + "temp_audio_rev.wav");
        recordButton = findViewById(R.id.btnRecord);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recording) {
                    stopRecording();
                } else {
                    startRecording();
                }
            }
        });
    }

    public void startRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Returns without recording; recording stays false, so the next tap checks the
            // permission again.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        tempFile.getParentFile().mkdirs();
        // The smallest buffer the device accepts for this format; the thread reads in chunks of
        // this size.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.startRecording();
        recording = true;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    writeRecording(bufferSize);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        recordThread.start();
        recordButton.setText("Stop");
        recordButton.setBackgroundColor(Color.parseColor("#C62828"));
    }

    public void stopRecording() {
        recording = false;
        try {
            // Joining before stop and release lets the last read finish and the real sizes reach
            // the header before writeReversed reads the file.
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        recordButton.setText("Record");
        recordButton.setBackgroundColor(Color.parseColor("#2E7D32"));
        try {
            writeReversed();
        } catch (IOException e) {
            e.printStackTrace();
            // No share screen opens when the reversed file could not be written.
            return;
        }
        startActivity(new Intent(this, Share_Voice_Reverse.class));
    }

    /** Writes the header with the sizes at zero, the samples until recording stops, then the sizes. */
    public void writeRecording(int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        RandomAccessFile out = new RandomAccessFile(tempFile, "rw");
        try {
            // Truncates what an earlier, longer recording left, so length() counts only this
            // recording.
            out.setLength(0);
            out.write(wavHeader(0));
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // A negative count is an error code and zero means nothing new, so only positive
                // counts are written.
                if (read > 0) {
                    out.write(buffer, 0, read);
                }
            }
            out.seek(0);
            // The header is rewritten with the byte count after it; eight sample bytes give a data
            // size of 8.
            out.write(wavHeader((int) out.length() - HEADER_SIZE));
        } finally {
            out.close();
        }
    }

    /** Writes temp_audio_rev.wav: temp_audio.wav's header and its 16-bit samples, last first. */
    public void writeReversed() throws IOException {
        RandomAccessFile in = new RandomAccessFile(tempFile, "r");
        byte[] data;
        try {
            data = new byte[(int) in.length() - HEADER_SIZE];
            in.seek(HEADER_SIZE);
            in.readFully(data);
        } finally {
            in.close();
        }
        byte[] reversed = new byte[data.length];
        // Each sample's two bytes move together, so every little-endian sample keeps its byte
        // order: {1,0,2,0,3,0,-4,-1} becomes {-4,-1,3,0,2,0,1,0}.
        int samples = data.length / 2;
        for (int i = 0; i < samples; i++) {
            reversed[2 * i] = data[2 * (samples - 1 - i)];
            reversed[2 * i + 1] = data[2 * (samples - 1 - i) + 1];
        }
        RandomAccessFile out = new RandomAccessFile(reversedFile, "rw");
        try {
            out.setLength(0);
            out.write(wavHeader(reversed.length));
            out.write(reversed);
        } finally {
            out.close();
        }
    }

    /** The 44-byte header of a mono 16-bit PCM WAV file holding dataSize bytes of samples. */
    public static byte[] wavHeader(int dataSize) {
        ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        // 36 + dataSize is the whole file less the 8 bytes of RIFF id and size; dataSize 8 gives
        // 44.
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
        // Byte rate is SAMPLE_RATE * 2 = 88200 for one 2-byte channel, and the block align is 2.
        header.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataSize);
        return header.array();
    }
}
