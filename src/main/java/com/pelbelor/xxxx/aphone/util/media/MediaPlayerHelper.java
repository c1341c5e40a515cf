/*
 * Wraps at most one MediaPlayer at a time. play releases any earlier player, builds a new one,
 * loads the source asynchronously and starts it once prepared. pause, resume and setSpeed act on
 * that player, and the paused flag and the stored speed carry over between calls. stop and release
 * both drop the player, but only stop tells the PlayListener; the per-play PlaybackListener hears
 * only completion.
 */
package com.pelbelor.xxxx.aphone.util.media;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.pelbelor.xxxx.aphone.util.LogUtil;

/** Plays one sound at a time (a file path or a URL) over android.media.MediaPlayer. */
public class MediaPlayerHelper {
    private MediaPlayer player;
    private PlayListener playListener;
    /**
     * Kept across plays, so each later start applies it again.
     */
    private float speed = 1f;
    /**
     * Set only by pause and cleared by start and release, so resume works only after a pause of
     * the current player.
     */
    private boolean paused;

    public interface PlayListener {
        void onCompletion();

        void onPause();

        void onStart();

        void onStop();
    }

    public interface PlaybackListener {
        void onComplete();
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void play(String url, PlaybackListener listener) {
        play(url, listener, 0);
    }

    /** Drops what plays and plays url from startMs once it is prepared. */
    public void play(String url, final PlaybackListener listener, final int startMs) {
        // Dropping the earlier player first keeps one MediaPlayer alive and silences its
        // listeners.
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // An offset of 0 or less starts from the beginning without a seek.
                if (startMs > 0) {
                    mp.seekTo(startMs);
                }
                start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onComplete();
                }
                if (playListener != null) {
                    playListener.onCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener; stop releases the player and reports onStop instead.
                stop();
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.log(e);
            // A bad path or URL fails here, before any listener runs; stop then releases the
            // half-built player and reports onStop.
            stop();
        }
    }

    private void start() {
        // At the default speed the params are left untouched; any other stored speed is applied
        // before every start, including after resume.
        if (speed != 1f) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
        player.start();
        paused = false;
        if (playListener != null) {
            playListener.onStart();
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            paused = true;
            if (playListener != null) {
                playListener.onPause();
            }
        }
    }

    /** Goes on with what pause stopped. */
    public void resume() {
        if (paused) {
            start();
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // While paused or idle the speed is only stored, and start applies it on the next start.
        if (isPlaying()) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    public void stop() {
        if (player != null) {
            // stop reports onStop only when a player existed; release alone tells no listener.
            release();
            if (playListener != null) {
                playListener.onStop();
            }
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
    }
}
