/*
 * Plays the reversed recording temp_audio_rev.wav through a VideoView, with a seek bar and elapsed
 * and total time labels. The user can copy the recording to a named WAV in the save folder or send
 * it through a share chooser. onCreate wires every widget and listener, and it also starts a
 * loader with NativeAdLoadedListener and ShareAdListener attached. Playback state lives in public
 * fields that the inline listeners and the PlayButtonClickListener built with this activity share:
 * duration, playing, idle, saved and the file references. The saved flag is set only after a
 * successful copy, and it decides what back, save and share do.
 */
package black.orange.voice.reverse.corner;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import f.b.k.g_2;
import f.b.k.h_2;
import f.b.k.r;

import app.voice.reverse.share.listener.NativeAdLoadedListener;
import app.voice.reverse.share.listener.PlayButtonClickListener;
import app.voice.reverse.share.listener.ShareAdListener;

import h.c.b.a.a.d;
import h.c.b.a.a.e;
import h.c.b.a.a.t.c;
import h.c.b.a.e.a.ak2;
import h.c.b.a.e.a.db;
import h.c.b.a.e.a.e5;
import h.c.b.a.e.a.el2;
import h.c.b.a.e.a.j2;
import h.c.b.a.e.a.pl2;
import h.c.b.a.e.a.rn2;
import h.c.b.a.e.a.tk2;
import h.c.b.a.e.a.zk2;

import java.io.File;
import java.io.IOException;
import java.text.Normalizer;
import java.text.ParseException;

import org.apache.commons.io.FileUtils;

/**
 * The activity is registered as its own seek bar listener in onCreate, and only
 * onStopTrackingTouch acts, so dragging moves the thumb without seeking until the finger lifts.
 */
public class Share_Voice_Reverse extends h_2 implements
        SeekBar.OnSeekBarChangeListener {
    public VideoView videoView;
    public ImageView screenImage;
    public ImageView waveImage;
    public SeekBar seekBar;
    public TextView startTimeText, endTimeText;
    public ImageView playButton;
    public ImageView backButton;
    public ImageView saveButton;
    public ImageView shareButton;
    /**
     * Length of the reversed audio in milliseconds, 0 until onPrepared fills it. It is also the
     * seek bar maximum, so seek bar progress and player positions share the same millisecond unit.
     */
    public int duration = 0;
    public Handler handler = new Handler();
    public File savedFile;
    /**
     * Both flags start in the not-playing state, and the completion listener restores them.
     * onStopTrackingTouch resumes playback only when playing is true.
     */
    public boolean idle = true;
    public boolean playing = false;
    public File reversedFile;
    /**
     * Keeps the seek bar and elapsed label in step with playback: while the VideoView plays, it
     * copies the current position and reposts itself every 500 ms. Once playback is not running,
     * it shows the full duration and removes its own pending posts.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                int tempCurrentPosition = videoView.getCurrentPosition();
                seekBar.setProgress(tempCurrentPosition);
                try {
                    startTimeText.setText(formatTime(tempCurrentPosition));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A position exactly equal to duration is treated as the end: the bar and label go
                // back to zero and no further update is posted.
                if (tempCurrentPosition == duration) {
                    seekBar.setProgress(0);
                    startTimeText.setText("00:00");
                    handler.removeCallbacks(progressUpdater);
                    return;
                }
                handler.postDelayed(progressUpdater, 500);
            } else {

                // When the player is not running, the bar is pinned to the end and the label shows
                // the total length, e.g. 65000 ms shows 01:05.
                seekBar.setProgress(duration);
                try {
                    startTimeText.setText(formatTime(duration));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                handler.removeCallbacks(progressUpdater);
            }
        }
    };
    /**
     * When run, it only clears its own pending posts and touches no views.
     */
    public Runnable stopUpdater = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(stopUpdater);
        }
    };
    /**
     * Becomes true only after FileUtils.copyFile succeeds in the save dialog and is never reset
     * here, so a second save attempt only gets a toast.
     */
    public boolean saved = false;
    /**
     * These URIs are rebuilt on each share tap, one for the saved copy and one for the temp
     * reversed file.
     */
    public Uri savedFileUri;
    public Uri tempFileUri;
    public LinearLayout layout;
    public CardView cardView;

    @Override
    public void onBackPressed() {
        // Once the audio is saved, back calls VoiceReverse.showAd() and closes without asking.
        // Otherwise a yes/no dialog is built through the builder.a fields and b(), and only Yes
        // finishes the activity.
        if (saved) {
            VoiceReverse.showAd();
            finish();

        } else {

            g_2.a builder = new g_2.a(
                    Share_Voice_Reverse.this);
            builder.a.f = "Save Voice Reverse";
            builder.a.h = "Do you want to without save reverse your audio?";
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();

                }
            };
            builder.a.i = "Yes";
            builder.a.j = positiveListener;
            DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            builder.a.k = "No";
            builder.a.l = negativeListener;
            builder.b();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which is why these window
        // calls come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.save_voice_reverse);

        // The IDs come from string resources. The loader then gets three attachments in turn:
        // NativeAdLoadedListener, options with videoOptionsBuilder.a set to false, and
        // ShareAdListener. Each RemoteException is logged through r.d, so a failed step does not
        // stop the rest of onCreate or the player setup below.
        String appId = getResources().getString(R.string.google_ID);
        rn2.c().a(this, appId, null);
        Context applicationContext = getApplicationContext();
        String nativeAdUnitId = getString(R.string.google_native);
        r.b(applicationContext, "context cannot be null");
        tk2 clientFactory = el2.j.b;
        db adapterCreator = new db();
        pl2 adLoaderBuilder = (pl2) new zk2(clientFactory, applicationContext, nativeAdUnitId, adapterCreator)
                .a(applicationContext, false);
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
        try {
            adLoaderBuilder.a(new e5(nativeAdListener));
        } catch (RemoteException e) {
            r.d("Failed to add google native ad listener", e);
        }
        h.c.b.a.a.r.a videoOptionsBuilder = new h.c.b.a.a.r.a();
        videoOptionsBuilder.a = false;
        h.c.b.a.a.r videoOptions = new h.c.b.a.a.r(videoOptionsBuilder, null);
        c.a nativeOptionsBuilder = new c.a();
        nativeOptionsBuilder.e = videoOptions;
        c nativeAdOptions = nativeOptionsBuilder.a();
        try {
            adLoaderBuilder.a(new j2(nativeAdOptions));
        } catch (RemoteException e) {
            r.d("Failed to specify native ad options", e);
        }
        ShareAdListener adListener = new ShareAdListener(this);
        try {
            adLoaderBuilder.a(new ak2(adListener));
        } catch (RemoteException e) {
            r.d("Failed to set AdListener.", e);
        }
        // The request goes out only after all attachments are in place. A failure here is logged
        // through r.c, and the player, save and share still work.
        try {
            d adLoader = new d(applicationContext, adLoaderBuilder.e1());
            adLoader.a(new e.a().a());
        } catch (RemoteException e) {
            r.c("Failed to build AdLoader.", e);
        }

        videoView = findViewById(R.id.vvScreen);
        screenImage = findViewById(R.id.ivScreen);
        waveImage = findViewById(R.id.img_wave);
        h.b.a.b.b(this).a(this).b().a(R.drawable.gif).a(screenImage);
        seekBar = findViewById(R.id.sbVideo);
        seekBar.setOnSeekBarChangeListener(this);
        startTimeText = findViewById(R.id.tvStartVideo);
        endTimeText = findViewById(R.id.tvEndVideo);
        playButton = findViewById(R.id.btnPlayVideo);
        // Play and pause are handled by PlayButtonClickListener, which receives this activity and
        // so can reach its public fields and progressUpdater.
        playButton.setOnClickListener(new PlayButtonClickListener(
                this
        ));
        // Both paths are built by plain string concatenation, so the carpetaTemp resource must
        // begin and end with a path separator; e.g. a value of /Dir/ gives the storage root
        // followed by /Dir/temp_audio_rev.wav.
        File sourceFile = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + getResources().getString(R.string.carpetaTemp)
                + "temp_audio.wav");
        reversedFile = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + getResources().getString(R.string.carpetaTemp)
                + "temp_audio_rev.wav");
        // The reversed WAV is loaded into the VideoView, which serves here as an audio player. The
        // seek bar stays at 0 until onPrepared sets its range.
        videoView.setVideoPath(reversedFile.getAbsolutePath());
        seekBar.setProgress(0);

        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener and the user sees only the toast.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(getApplicationContext(), "Video Player Not Supproting", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Duration is known only once the media is prepared. Making it the seek bar max
                // keeps progress in milliseconds, and the end label is formatted from it, e.g.
                // 3725000 becomes 01:02:05.
                duration = videoView.getDuration();
                seekBar.setMax(duration);

                startTimeText.setText("00:00");

                try {
                    endTimeText.setText(formatTime(duration));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });


        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // End of playback returns everything to the idle state: play icon, zero position,
                // no pending progress posts, both flags reset, and the wave image shown in place
                // of the screen image and VideoView.
                playButton.setBackgroundResource(R.drawable.ic_play_1);
                seekBar.setProgress(0);
                startTimeText.setText("00:00");
                handler.removeCallbacks(progressUpdater);
                playing = false;
                screenImage.setVisibility(View.GONE);
                waveImage.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                idle = true;
            }
        });

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Routing through onBackPressed makes the back arrow follow the same saved or
                // unsaved rule as the system back key.
                onBackPressed();
            }
        });
        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Saving is allowed once per visit, and later taps only show a toast.
                if (saved) {
                    Toast.makeText(Share_Voice_Reverse.this, "The file has already been saved", Toast.LENGTH_SHORT).show();
                } else {
                    g_2.a builder = new g_2.a(
                            Share_Voice_Reverse.this);
                    builder.a.f = "Save File";
                    LayoutInflater inflater = getLayoutInflater();
                    // custom_layout supplies the EditText for the file name. The view is stored in
                    // builder.a.t and builder.a.u is set false before the dialog is built with a()
                    // and shown.
                    final View dialogView = inflater.inflate(R.layout.custom_layout, null);
                    builder.a.t = dialogView;
                    builder.a.s = 0;
                    builder.a.u = false;


                    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EditText nameInput = dialogView.findViewById(R.id.editText);
                            // The name is trimmed, and spaces become hyphens. NFD then splits
                            // accented letters into a base letter plus a mark, and every non-ASCII
                            // character is dropped, so " My Café song " becomes My-Cafe-song.wav
                            // in the carpetaSave folder. An empty name gives a file named only
                            // .wav, and copyFile overwrites an existing file of the same name.
                            // savedFile is assigned before the copy, so it names the target even
                            // when copying fails.
                            savedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + getResources().getString(R.string.carpetaSave)
                                    + Normalizer.normalize(
                                    nameInput.getText().toString().trim().replace(" ", "-"),
                                    Normalizer.Form.NFD)
                                    .replaceAll("[^\\p{ASCII}]", "")
                                    + ".wav");
                            try {
                                // On IOException only the stack trace is printed and saved stays
                                // false, so back still asks for confirmation and share still sends
                                // the temp file.
                                FileUtils.copyFile(reversedFile, savedFile);
                                saved = true;

                                Toast.makeText(Share_Voice_Reverse.this, "Reverse audio is saved", Toast.LENGTH_SHORT).show();

                            } catch (IOException e) {

                                e.printStackTrace();
                            }

                        }
                    };
                    builder.a.i = "Save";
                    builder.a.j = positiveListener;
                    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    };
                    builder.a.k = "Cancel";
                    builder.a.l = negativeListener;
                    builder.a().show();
                }
            }
        });
        shareButton = findViewById(R.id.iv_share);
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {
                    // From API 23 the URI comes from FileProvider with this package's provider
                    // authority, which must match the authority declared for that provider. Older
                    // releases use a plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        savedFileUri = FileProvider.getUriForFile(Share_Voice_Reverse.this,
                                "black.orange.voice.reverse.corner.provider",
                                savedFile);


                    } else {
                        savedFileUri = Uri.fromFile(savedFile);

                    }

                } catch (Exception e) {
                    // savedFile stays null until the audio has been saved
                }
                // reversedFile is set in onCreate, so this URI is available whether or not a save
                // happened. An exception leaves tempFileUri as it was.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tempFileUri = FileProvider.getUriForFile(Share_Voice_Reverse.this,
                                "black.orange.voice.reverse.corner.provider",
                                reversedFile);
                    } else {
                        tempFileUri = Uri.fromFile(reversedFile);
                    }
                } catch (Exception e) {
                }


                Intent share;
                if (saved) {
                    share = new Intent(Intent.ACTION_SEND);
                    share.setType("audio/*");
                    share.putExtra(Intent.EXTRA_TEXT,
                            getResources().getString(
                                    R.string.app_name)
                                    + " Create By Sample Apps Studio : https://play.google.com/store/apps/details?id="
                                    + getApplicationContext().getPackageName());
                    share.putExtra(Intent.EXTRA_STREAM, savedFileUri);
                } else {
                    share = new Intent(Intent.ACTION_SEND);
                    share.setType("audio/*");
                    share.putExtra(Intent.EXTRA_TEXT,
                            getResources().getString(
                                    R.string.app_name)
                                    + " Create By Sample Apps Studio : https://play.google.com/store/apps/details?id="
                                    + getApplicationContext().getPackageName());
                    share.putExtra(Intent.EXTRA_STREAM, tempFileUri);
                }

                // The chooser lets the user pick the receiving app on each share instead of
                // reusing a default.
                startActivity(Intent.createChooser(share, "Share"));
            }
        });

    }

    /**
     * Formats milliseconds as mm:ss, adding an hh: prefix only from one hour up, with each part
     * zero-padded to two digits. For 3725000 ms: seconds is 3725, minutes 62 and hours 1, so 62-60
     * gives 2 minutes and 3725-3720 gives 5 seconds, printed as 01:02:05; 65000 gives 01:05. The
     * body throws nothing checked, but the declaration makes every caller catch ParseException.
     */
    @SuppressLint({"NewApi", "DefaultLocale"})
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String formatTime(int millis) throws ParseException {
        String output = "";
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = millis / (60 * 60 * 1000);
        int remainMinutes = minutes - (hours * 60);
        int remainSeconds = seconds - (minutes * 60);
        if (hours > 0) {
            output = String.format("%02d", hours) + ":";
        }
        output += String.format("%02d", remainMinutes) + ":"
                + String.format("%02d", remainSeconds);

        return output;

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The seek happens only when the finger lifts: the player jumps to the bar's millisecond
     * position and the elapsed label follows. Playback resumes only if the playing flag is set.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int seekPosition = seekBar.getProgress();
        videoView.seekTo(seekPosition);
        try {
            startTimeText.setText(formatTime(seekPosition));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (playing) {
            videoView.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
