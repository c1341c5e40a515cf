// Stands in for the JieCao video player (JCVideoPlayer): a renderer, so a plain stand-in over
// android.media.MediaPlayer. The start button plays the URL set up on a SurfaceView, from the position saved when
// it was last released; it has no full-screen mode.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;

public class JCVideoPlayer extends FrameLayout {
    private static JCVideoPlayer current;
    private final SurfaceView surface;
    public ImageView thumbImageView;
    public ImageView startButton;
    public String url;
    public MediaPlayer mediaPlayer;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(v -> start());
    }

    public void setUp(String url, int screen, Object... objects) {
        // This stub ignores screen and objects, whereas JieCao's JCVideoPlayerStandard shows its
        // first object as the title.
        this.url = url;
    }

    private void start() {
        releaseAllVideos();
        current = this;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            return;
        }
        mediaPlayer.setDisplay(surface.getHolder());
        mediaPlayer.setOnPreparedListener(mp -> {
            thumbImageView.setVisibility(GONE);
            startButton.setVisibility(GONE);
            mp.seekTo(JCUtils.getSavedProgress(getContext(), url));
            mp.start();
        });
        mediaPlayer.prepareAsync();
    }

    /** Leaves full screen if the player is in it; this one never is. */
    public static boolean backPress() {
        return false;
    }

    /** Stops the playing video, saving where it was. */
    public static void releaseAllVideos() {
        if (current != null) {
            JCVideoPlayer player = current;
            if (player.mediaPlayer.isPlaying()) {
                JCUtils.saveProgress(player.getContext(), player.url, player.mediaPlayer.getCurrentPosition());
            }
            player.mediaPlayer.release();
            player.mediaPlayer = null;
            player.thumbImageView.setVisibility(VISIBLE);
            player.startButton.setVisibility(VISIBLE);
            current = null;
        }
    }
}
