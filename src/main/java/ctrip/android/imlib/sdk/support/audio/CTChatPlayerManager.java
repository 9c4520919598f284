/*
 * Plays voice messages through one process-wide instance that getInstance creates lazily. play,
 * stop and isPlaying are synchronized on that instance and share the single player field. play
 * calls stop first, so at most one MediaPlayer is held at a time. When playback ends, the
 * completion callback releases the player before passing on to the caller's listener.
 */
package ctrip.android.imlib.sdk.support.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays the chat's voice messages, one at a time, on the music stream; the chat screen's volume
 * keys change that stream's volume.
 */
public class CTChatPlayerManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a half-built instance.
     */
    private static volatile CTChatPlayerManager instance;

    private final AudioManager audioManager;
    private MediaPlayer player;

    private CTChatPlayerManager(Context context) {
        // The application context is kept, so the singleton does not hold on to the calling
        // screen. getSystemService may return null, which the volume methods check.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Only the first call's context is used; later calls ignore their argument.
     */
    public static CTChatPlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CTChatPlayerManager.class) {
                if (instance == null) {
                    instance = new CTChatPlayerManager(context);
                }
            }
        }
        return instance;
    }

    /** Plays the audio file or URL, stopping whatever played before. */
    public synchronized void play(String path, MediaPlayer.OnCompletionListener listener) throws java.io.IOException {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            // stop runs before the caller's listener, so the MediaPlayer handed to that listener
            // is already released and must not be used.
            mediaPlayer.setOnCompletionListener(mp -> {
                stop();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (java.io.IOException | RuntimeException e) {
            mediaPlayer.release();
            throw e;
        }
        // The field is set only after start succeeds, so isPlaying never sees a half-prepared
        // player.
        player = mediaPlayer;
    }

    public synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Stops and releases the current playback, if any. */
    public synchronized void stop() {
        if (player != null) {
            // stop can throw IllegalStateException in some player states. That is ignored so
            // release and clearing the field still run.
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }

    /**
     * Changes the music stream's volume and shows the system volume UI. It does not need a player
     * to be active.
     */
    public void raiseVolume() {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void lowerVolume() {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }
}
