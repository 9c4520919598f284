/*
 * Shows a black image with a VideoEditorPlayerTextureView above it, and plays a muted, looping
 * MediaPlayer onto that texture. Callers set the URL and then call startPrepare. That creates the
 * player and the texture view, and preparing waits until a SurfaceTexture exists. When the first
 * video frame renders, the player pauses, so getCurrentBitmap can capture that frame. seekTo moves
 * the frame, and reset and release tear the player down.
 */
package com.ctrip.basecomponents.videoeditor.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatro.train.R;

public class VideoEditorPlayerView extends FrameLayout {

    private MediaPlayer mediaPlayer;
    private String videoUrl;
    private VideoEditorPlayerTextureView textureView;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private boolean paused;
    /**
     * Set once the first frame has drawn. Until then getCurrentBitmap returns null, and reset
     * clears it.
     */
    private boolean frameRendered;
    private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // On first availability the texture is kept and preparing starts. Later, the stored
            // texture is reattached so the existing surface keeps working.
            if (VideoEditorPlayerView.this.surfaceTexture == null) {
                VideoEditorPlayerView.this.surfaceTexture = surface;
                VideoEditorPlayerView.this.prepareMediaPlayer();
            } else {
                VideoEditorPlayerView.this.textureView.setSurfaceTexture(VideoEditorPlayerView.this.surfaceTexture);
            }
        }

        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false keeps the SurfaceTexture alive for reuse. After release() clears the
            // field, it returns true so the view frees it.
            return VideoEditorPlayerView.this.surfaceTexture == null;
        }

        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            mp.setVolume(0.0F, 0.0F);
            mp.start();
        }
    };
    private MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // Passes the decoded size to the texture view so it can measure to the video's aspect
            // ratio.
            textureView.adaptVideoSize(width, height);
        }
    };
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int what, int extra) {

            // Returning true marks the error as handled for MediaPlayer.
            return true;
        }
    };
    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Pause as soon as the first video frame has been rendered.
            if (what == 3) {
                frameRendered = true;
                pausePlayer();
            }

            return true;
        }
    };

    public VideoEditorPlayerView(@NonNull Context context) {
        super(context);
        addBlackBackground();
    }

    public VideoEditorPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addBlackBackground();
    }

    public VideoEditorPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addBlackBackground();
    }

    private void addBlackBackground() {
        ImageView blackBack = new ImageView(getContext());
        blackBack.setImageResource(R.drawable.basecomp_common_black_bg);
        blackBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Index 0 keeps the background below the texture view, which is added at index 1.
        this.addView(blackBack, 0, layoutParams);
    }

    private void initMediaPlayer() {
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    private void initTextureView() {
        if (this.textureView == null) {
            this.textureView = new VideoEditorPlayerTextureView(this.getContext());
            LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
            this.textureView.setSurfaceTextureListener(this.surfaceTextureListener);
            this.addView(this.textureView, 1, layoutParams);
        }

    }

    private void prepareMediaPlayer() {
        // Listeners are attached before the data source, so prepare and info events are not
        // missed.
        this.mediaPlayer.setOnPreparedListener(this.preparedListener);
        this.mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeChangedListener);
        this.mediaPlayer.setOnErrorListener(this.errorListener);
        this.mediaPlayer.setOnInfoListener(this.infoListener);

        try {
            // The Surface is built once per SurfaceTexture and reused across prepares.
            if (this.surface == null) {
                this.surface = new Surface(this.surfaceTexture);
            }

            this.mediaPlayer.setSurface(this.surface);
            this.mediaPlayer.setLooping(true);
            this.mediaPlayer.setDataSource(this.getContext(), Uri.parse(this.videoUrl));
            // Asynchronous. preparedListener later starts playback, and infoListener pauses it on
            // the first frame. Any exception is only printed, and the player stays unprepared.
            this.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pausePlayer() {
        try {
            this.mediaPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Bitmap getCurrentBitmap() {
        if (this.textureView != null && this.frameRendered) {
            // getBitmap returns a new bitmap of the texture's current content.
            Bitmap bitmap = this.textureView.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        }

        return null;
    }

    public void pause() {
        this.paused = true;
        this.pausePlayer();
    }

    public void release() {
        // The texture is cleared first, so onSurfaceTextureDestroyed lets the view free it.
        this.paused = true;
        this.surfaceTexture = null;
        this.mediaPlayer.release();
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
    }

    public void reset() {
        this.paused = true;
        // Clearing this makes getCurrentBitmap return null until a frame renders again. Exceptions
        // from reset are ignored.
        this.frameRendered = false;

        try {
            this.mediaPlayer.reset();
        } catch (Exception exception) {
        }

    }

    public void seekTo(int time) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.seekTo(time);
        }

    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Call after setVideoUrl. It is safe to call again because the player and texture view are
     * created only once.
     */
    public void startPrepare() {
        this.paused = false;
        this.initMediaPlayer();
        this.initTextureView();
        // If the surface is not ready yet, onSurfaceTextureAvailable starts preparing instead.
        if (this.surfaceTexture != null) {
            this.prepareMediaPlayer();
        }

    }
}
