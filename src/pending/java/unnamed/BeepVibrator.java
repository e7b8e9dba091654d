/*
 * Plays a short, quiet beep from a raw resource and can vibrate for 200 ms. The constructor keeps
 * only the application context and routes the activity's volume keys to the music stream.
 * beepAndVibrate checks two flags; only the beep flag has a setter, and the vibrate flag starts
 * off false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;

/**
 * Manages beeps and vibrations.
 */
public final class BeepVibrator {

    private static final String TAG = "fx";

    private final Context context;
    private boolean beepEnabled = true;
    private boolean vibrateEnabled = false;

    public BeepVibrator(Activity activity) {
        // Volume control keys should control the stream that matches the notifications we're going to play
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Only the application context is kept, so this object does not hold a reference to the
        // activity.
        context = activity.getApplicationContext();
    }

    /**
     * Called from the completion listener so that every beep that finishes frees its own player.
     */
    private static void releasePlayer(MediaPlayer player) {
        player.stop();
        player.reset();
        player.release();
    }

    private static boolean onBeepError(MediaPlayer player, int what, int extra) {
        Log.w(TAG, "Failed to beep " + what + ", " + extra);
        // possibly media player error, so release it
        player.stop();
        player.reset();
        player.release();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener, which would release the player a second time.
        return true;
    }

    /**
     * Each call creates and starts its own MediaPlayer. It returns the player on success, and null
     * if the resource cannot be loaded or prepared.
     */
    public MediaPlayer playBeep() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mediaPlayer.setOnCompletionListener(player -> releasePlayer(player));
        mediaPlayer.setOnErrorListener((player, what, extra) -> onBeepError(player, what, extra));
        try {
            AssetFileDescriptor file = context.getResources().openRawResourceFd(RawResources.zxing_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // The descriptor is closed whether or not setDataSource succeeds.
                file.close();
            }
            // Both channels play at one tenth of full volume.
            mediaPlayer.setVolume(0.1f, 0.1f);
            // prepare() runs synchronously, so the beep starts before this method returns.
            mediaPlayer.prepare();
            mediaPlayer.start();
            return mediaPlayer;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            // On failure the player is reset and released right away, because it never reaches the
            // completion listener.
            mediaPlayer.reset();
            mediaPlayer.release();
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    public synchronized void beepAndVibrate() {
        if (beepEnabled) {
            playBeep();
        }
        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // getSystemService can return null, in which case the vibration is skipped.
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        }
    }

    public void setBeepEnabled(boolean enabled) {
        beepEnabled = enabled;
    }

}
