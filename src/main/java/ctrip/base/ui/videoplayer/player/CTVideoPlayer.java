/*
 * Drives one MediaPlayer per video through an int state that each playback call checks and that
 * setState reports to the model's event. setPlayerParams releases and resets; play or
 * prepareBuffer then call open, which builds a player, wires its listeners and prepares it
 * asynchronously. The prepared listener starts playback when playWhenPrepared is set. The
 * TextureView's surface may arrive before or after the player, so open and
 * onSurfaceTextureAvailable both attach it. While playing, progressTask reposts itself on the
 * main-thread handler to report the position, and forcePause, pausedByBackground and focusPlayer
 * decide whether a return from the background resumes.
 */
package ctrip.base.ui.videoplayer.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ctrip.base.ui.videoplayer.player.event.CTPreloadListener;
import ctrip.base.ui.videoplayer.player.event.CTVideoPlayerOrientationEventListener;
import ctrip.base.ui.videoplayer.player.event.CTVideoPlayerViewTouchEvent;
import ctrip.base.ui.videoplayer.player.event.OnVideoPlayerLoadingShowListener;
import ctrip.base.ui.videoplayer.player.event.OnVideoPlayerProgressChangedListener;
import ctrip.base.ui.videoplayer.player.model.VideoBusinessInfo;
import ctrip.base.ui.videoplayer.player.model.VideoMetadata;
import ctrip.base.ui.videoplayer.player.view.loading.CTVideoPlayerLoadingView;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.foundation.util.UBTLogUtil;

/**
 * Video player view: plays the model's video through {@link MediaPlayer} on a
 * {@link TextureView}, with the cover image over it until the first frame, a loading overlay
 * while it buffers and a small time bar as its control view.
 */
public class CTVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * stateName reports any value not listed here as IDLE.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 7;

    /**
     * Progress listeners and the time text update twice a second.
     */
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final TextureView textureView;
    private final FrameLayout coverContainer;
    private final ImageView coverImageView;
    /**
     * Holds a still of the frame or the cover while showContainer(false) hides the live layers; it
     * is hidden otherwise.
     */
    private final ImageView animalImageView;
    private final CTVideoPlayerLoadingView loadingView;
    private final TextView timeView;
    private final TextView pageNumView;
    /**
     * Main-looper handler; progressTask and the error retry run on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * The current model's builder. Null means no video, and the log and event paths check it
     * before use.
     */
    private CTVideoPlayerModel.Builder params;
    private int state = STATE_IDLE;
    /**
     * Set when playback is asked for before the player is ready; the prepared listener consumes
     * it.
     */
    private boolean playWhenPrepared;
    private boolean looping = true;
    /**
     * Set by the user's pause and cleared by play(); while set, switchToForeground will not
     * resume.
     */
    private boolean forcePause;
    private boolean focusPlayer;
    /**
     * Set only when switchToBackgroundPause stopped playback, so switchToForeground resumes only
     * what the background paused.
     */
    private boolean pausedByBackground;
    /**
     * Whether this video's one automatic retry after an error has been spent; setPlayerParams
     * clears it.
     */
    private boolean retried;
    private boolean landscape;
    /**
     * Lets onPlayCompletedOnce fire once per video; setPlayerParams clears it.
     */
    private boolean playCompletedOnce;
    private CTVideoPlayerModel.ScalingModeInEmbedEnum scalingMode = CTVideoPlayerModel.ScalingModeInEmbedEnum.ASPECT_FIT;
    /**
     * Frame size used for scaling, taken from the model's metadata first and replaced by the
     * player's own size once reported; 0 means unknown.
     */
    private int videoWidth;
    private int videoHeight;
    private long startPosition;
    /**
     * Wall-clock start of the open play span. 0 means no span is open, which start() and
     * playTimeLog both check.
     */
    private long startTime;

    private OnVideoPlayerLoadingShowListener loadingShowListener;
    private OnVideoPlayerProgressChangedListener progressChangedListener;
    private CTPreloadListener preloadListener;
    private CTVideoPlayerOrientationEventListener orientationEventListener;
    private CTVideoPlayerViewTouchEvent viewTouchEvent;

    /**
     * Ends on its own once the player is gone or not playing, so a stale run after a pause posts
     * nothing more.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || state != STATE_PLAYING) {
                return;
            }
            long position = mediaPlayer.getCurrentPosition();
            long duration = mediaPlayer.getDuration();
            if (progressChangedListener != null) {
                progressChangedListener.onProgressChanged(position, duration, position);
            }
            CTVideoPlayerEvent event = getEvent();
            if (event != null) {
                event.onProgressChanged(position, duration);
            }
            updateTimeText(position, duration);
            // Next run in 500 ms; start() removes pending runs before posting, so only one loop
            // exists.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public CTVideoPlayer(Context context) {
        this(context, null);
    }

    public CTVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        // Children stack in the order they are added: video, cover, still, loading, then the time
        // and page number on top.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        coverContainer = new FrameLayout(context);
        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverContainer.addView(coverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(coverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        animalImageView = new ImageView(context);
        animalImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        animalImageView.setVisibility(GONE);
        addView(animalImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new CTVideoPlayerLoadingView(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // 8 dp of padding in pixels: 16 px at density 2.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        timeView.setPadding(pad, pad, pad, pad);
        timeView.setVisibility(GONE);
        // By default the time view only reports down and up to viewTouchEvent;
        // setVideoTimeLayoutOnTouchListener replaces this listener.
        timeView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                notifyBottomTouch(e);
                // false, so the touch is not consumed here.
                return false;
            }
        });
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        pageNumView = new TextView(context);
        pageNumView.setTextColor(Color.WHITE);
        pageNumView.setPadding(pad, pad, pad, pad);
        pageNumView.setVisibility(GONE);
        addView(pageNumView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    // ---- parameters and listeners ----

    /**
     * Takes a new video. Whatever played before is released; the new one opens on {@link #play()}
     * or {@link #prepareBuffer()}.
     */
    public void setPlayerParams(CTVideoPlayerModel model) {
        // Releasing first means the old player's callbacks can no longer act on the new video's
        // state.
        release();
        params = model != null ? model.mBuilder : null;
        retried = false;
        playCompletedOnce = false;
        videoWidth = 0;
        videoHeight = 0;
        if (params == null) {
            coverImageView.setImageDrawable(null);
            return;
        }
        looping = !params.isNotLooping;
        scalingMode = params.scalingModeInEmbed;
        VideoMetadata metadata = params.videoMetadata;
        // The metadata size lets scaling be right before the player reports a size; non-positive
        // values leave the size at 0.
        if (metadata != null && metadata.width > 0 && metadata.height > 0) {
            videoWidth = (int) metadata.width;
            videoHeight = (int) metadata.height;
        }
        // Cleared before loading so the previous video's cover does not show while the new one
        // loads.
        coverImageView.setImageDrawable(null);
        if (!TextUtils.isEmpty(params.coverImageUrl)) {
            CtripImageLoader.getInstance().displayImage(params.coverImageUrl, coverImageView);
        }
        coverContainer.setVisibility(VISIBLE);
        VideoBusinessInfo businessInfo = params.videoBusinessInfo;
        pageNumView.setVisibility(businessInfo != null && businessInfo.showPageNumTxt ? VISIBLE : GONE);
        // Only the always mode keeps the screen on while idle. Otherwise start() turns it on, and
        // pausing, completing or releasing turn it off.
        setKeepScreenOn(params.keepScreenOnType == CTVideoPlayerModel.KeepScreenOnType.KEEP_SCREEN_ON_ALWAYS);
        applyScaling();
    }

    public void setVideoPlayerLoadingShowListener(OnVideoPlayerLoadingShowListener listener) {
        this.loadingShowListener = listener;
    }

    public void setVideoPlayerProgressChangedListener(OnVideoPlayerProgressChangedListener listener) {
        this.progressChangedListener = listener;
    }

    public void setCTPreloadListener(CTPreloadListener listener) {
        this.preloadListener = listener;
    }

    public void setOrientationEventListener(CTVideoPlayerOrientationEventListener listener) {
        this.orientationEventListener = listener;
    }

    public void setViewTouchEvent(CTVideoPlayerViewTouchEvent event) {
        this.viewTouchEvent = event;
    }

    /**
     * notifyBottomTouch runs first, then the given listener decides whether the touch is consumed;
     * a null listener consumes nothing.
     */
    public void setVideoTimeLayoutOnTouchListener(final OnTouchListener listener) {
        timeView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                notifyBottomTouch(e);
                return listener != null && listener.onTouch(v, e);
            }
        });
    }

    public void setLooping(boolean looping) {
        // Applied to a live player as well; setPlayerParams resets it from the model.
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    /**
     * The focus player is the one the page shows now; only it comes back to play when the page
     * returns to the foreground.
     */
    public void setFocusPlayer(boolean focusPlayer) {
        this.focusPlayer = focusPlayer;
    }

    // ---- playback ----

    public void play() {
        // Any call to play() ends a user pause.
        forcePause = false;
        // Three cases. A ready, paused or completed player starts now; no player, or a failed one,
        // is opened to play once prepared; in any other state (preparing or already playing) only
        // playWhenPrepared is set.
        if (mediaPlayer != null && (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETED)) {
            start();
        } else if (mediaPlayer == null || state == STATE_ERROR) {
            open(true);
        } else {
            playWhenPrepared = true;
        }
    }

    /**
     * Pauses at the user's wish: the player stays paused until {@link #play()}.
     */
    public void pause() {
        // forcePause is set before pausing, so a later switchToForeground will not resume.
        forcePause = true;
        pauseInternal();
    }

    /**
     * Opens the video and buffers its start without playing it.
     */
    public void prepareBuffer() {
        // Acts only when there is no player; an existing one, even in ERROR, is left as it is.
        if (mediaPlayer == null) {
            open(false);
        }
    }

    public void seekToPosition(long positionMs) {
        // Before the player is prepared, or after an error, the seek is dropped, not queued. The
        // position is cast to int milliseconds.
        if (mediaPlayer != null && state != STATE_IDLE && state != STATE_PREPARING && state != STATE_ERROR) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPosition() {
        // Gives 0 in every state where seekToPosition refuses, so an unprepared player is never
        // asked for its position.
        if (mediaPlayer == null || state == STATE_IDLE || state == STATE_PREPARING || state == STATE_ERROR) {
            return 0L;
        }
        return mediaPlayer.getCurrentPosition();
    }

    public int getCurrentState() {
        return state;
    }

    public boolean isForcePauseStatus() {
        return forcePause;
    }

    public void release() {
        // The loop stops before the player goes, since the task reads mediaPlayer.
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            // Listeners are cleared before release, so no late callback can change this view's
            // state.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.setOnInfoListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playWhenPrepared = false;
        pausedByBackground = false;
        hideLoading();
        // The cover comes back, so the next start shows it instead of the last frame.
        coverContainer.setVisibility(VISIBLE);
        setState(STATE_IDLE);
        if (params == null || params.keepScreenOnType != CTVideoPlayerModel.KeepScreenOnType.KEEP_SCREEN_ON_ALWAYS) {
            setKeepScreenOn(false);
        }
    }

    /**
     * The page went to the background: a playing video pauses and is marked to resume.
     */
    public void switchToBackgroundPause(Map<String, Object> logExtra) {
        // A player that is still preparing, with playback asked for, counts as playing: that
        // request is cancelled, and pausedByBackground keeps it for the return.
        if (state == STATE_PLAYING || (state == STATE_PREPARING && playWhenPrepared)) {
            pausedByBackground = true;
            playWhenPrepared = false;
            pauseInternal();
            // Closes the open play span for logging; playTimeLog does nothing if no span is open.
            playTimeLog(logExtra);
        }
    }

    /**
     * The page is back: the focus player resumes if the background had paused it.
     */
    public void switchToForeground(Map<String, Object> logExtra) {
        // Needs all three: the background paused it, it is the focus player, and the user has not
        // paused. The new span starts at the current position, and start() keeps it because
        // startTime is already set.
        if (pausedByBackground && focusPlayer && !forcePause) {
            pausedByBackground = false;
            recordVideoStartTime(getCurrentPosition());
            play();
        }
    }

    /**
     * Back pressed on the page: a landscape player turns back to portrait and takes the press.
     */
    public boolean onBackPressed() {
        // In landscape the press is taken and the listener and event are told to turn portrait.
        // The landscape flag changes only when showVerticalScreenStyle is called.
        if (landscape) {
            if (orientationEventListener != null) {
                orientationEventListener.onClickToVerticalScreen();
            }
            CTVideoPlayerEvent event = getEvent();
            if (event != null) {
                event.onClickToVerticalScreen();
            }
            return true;
        }
        return false;
    }

    // ---- look ----

    public void showControlView() {
        // Refreshes the text from a prepared player first, so it is current the moment it appears.
        if (mediaPlayer != null && state != STATE_IDLE && state != STATE_PREPARING) {
            updateTimeText(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
        }
        timeView.setVisibility(VISIBLE);
    }

    public void hideControlView() {
        timeView.setVisibility(GONE);
    }

    public void showHorizontalScreenStyle() {
        setIsLandscapeOrientation(true);
    }

    public void showVerticalScreenStyle() {
        setIsLandscapeOrientation(false);
    }

    public void setIsLandscapeOrientation(boolean landscape) {
        // The same orientation again does nothing, so the event hears only real changes.
        if (this.landscape == landscape) {
            return;
        }
        this.landscape = landscape;
        CTVideoPlayerEvent event = getEvent();
        if (event != null) {
            event.onWindowModeChanged(landscape ? "landscape" : "portrait");
        }
        // Landscape always fits; the fill mode applies only in portrait.
        applyScaling();
    }

    public void updateScalingModeInEmbed(CTVideoPlayerModel.ScalingModeInEmbedEnum mode) {
        if (mode != null) {
            scalingMode = mode;
            applyScaling();
        }
    }

    public void setBgTransparent() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setPageNumText(CharSequence text) {
        pageNumView.setText(text);
    }

    /**
     * Shows or hides the player's own layers (video, cover, time) while a page animates a still
     * of it in their place.
     */
    public void showContainer(boolean show) {
        int visibility = show ? VISIBLE : INVISIBLE;
        textureView.setVisibility(visibility);
        // The cover returns with the layers only when no frame is on screen, that is, when not
        // playing or paused.
        coverContainer.setVisibility(show && state != STATE_PLAYING && state != STATE_PAUSED ? VISIBLE : GONE);
        if (!show) {
            // Showing again leaves the time view hidden until showControlView.
            timeView.setVisibility(GONE);
        }
        animalImageView.setVisibility(show ? GONE : VISIBLE);
    }

    public ImageView getAnimalImageView() {
        return animalImageView;
    }

    public View getCoverImageViewContainer() {
        return coverContainer;
    }

    /**
     * The frame now on screen, or null before the first frame.
     */
    public Bitmap getCurrentBitmap() {
        // Also null while the texture has no surface. Otherwise TextureView.getBitmap makes a new
        // bitmap each call.
        if (!textureView.isAvailable() || state == STATE_IDLE || state == STATE_PREPARING || state == STATE_ERROR) {
            return null;
        }
        return textureView.getBitmap();
    }

    public void setAnimalImageViewBitmap() {
        Bitmap bitmap = getCurrentBitmap();
        if (bitmap != null) {
            animalImageView.setImageBitmap(bitmap);
        } else {
            // Without a frame the cover's drawable stands in, which is null if no cover has
            // loaded.
            animalImageView.setImageDrawable(coverImageView.getDrawable());
        }
    }

    /**
     * Whether the video was paused when the page's close animation began, so it stays paused if
     * the animation is undone.
     */
    public boolean isPauseStateFroAnimal() {
        // Any pause counts, whether by the user or by the background; a completed video does not.
        return state == STATE_PAUSED;
    }

    /**
     * The gallery selected this page again: it starts from the beginning, not paused.
     */
    public void onGalleryViewSelectedResetState() {
        forcePause = false;
        pausedByBackground = false;
        // Only rewinds: playback is not started, and before the player is prepared nothing is
        // sought.
        if (mediaPlayer != null && state != STATE_IDLE && state != STATE_PREPARING && state != STATE_ERROR) {
            mediaPlayer.seekTo(0);
        }
    }

    // ---- logs ----

    public void recordVideoStartTime(long positionMs) {
        startPosition = positionMs;
        startTime = System.currentTimeMillis();
    }

    /**
     * Logs how long and over which part of the video it played since {@link #recordVideoStartTime}.
     */
    public void playTimeLog(Map<String, Object> logExtra) {
        // Needs an open span and a model. startTime is reset after logging, so a second call logs
        // nothing until a new span opens.
        if (startTime == 0 || params == null) {
            return;
        }
        Map<String, Object> data = baseLogData(logExtra);
        data.put("startPosition", startPosition);
        // 0 when the player is not prepared, through getCurrentPosition.
        data.put("endPosition", getCurrentPosition());
        data.put("playTime", System.currentTimeMillis() - startTime);
        startTime = 0;
        UBTLogUtil.logTraceWithOption("c_video_play_time", data, params.ubtOption);
    }

    public void videoDragSpeedLog() {
        dragLog("forward");
    }

    public void videoDragBackoffLog() {
        dragLog("backward");
    }

    private void dragLog(String direction) {
        if (params == null) {
            return;
        }
        Map<String, Object> data = baseLogData(null);
        data.put("direction", direction);
        data.put("position", getCurrentPosition());
        UBTLogUtil.logTraceWithOption("c_video_drag", data, params.ubtOption);
    }

    /**
     * The model's extras go in first, then the caller's, then bizType and videoUrl, so later keys
     * overwrite earlier ones. Callers have already checked params for null.
     */
    private Map<String, Object> baseLogData(Map<String, Object> extra) {
        Map<String, Object> data = new HashMap<>();
        if (params.logExtra != null) {
            data.putAll(params.logExtra);
        }
        if (extra != null) {
            data.putAll(extra);
        }
        data.put("bizType", params.bizType);
        data.put("videoUrl", params.videoUrl);
        return data;
    }

    // ---- inside ----

    private CTVideoPlayerEvent getEvent() {
        return params != null ? params.ctVideoPlayerEvent : null;
    }

    private void open(boolean playWhenReady) {
        // Without a model or a URL nothing changes, and no player is made.
        if (params == null || TextUtils.isEmpty(params.videoUrl)) {
            return;
        }
        // release also clears playWhenPrepared, so it is set again right after.
        release();
        playWhenPrepared = playWhenReady;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(looping);
        // A surface that already exists is attached now; otherwise onSurfaceTextureAvailable
        // attaches it later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            setState(STATE_PREPARED);
            hideLoading();
            // A request made through play() during preparation takes effect here.
            if (playWhenPrepared) {
                playWhenPrepared = false;
                start();
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            // Zero or negative sizes are ignored, keeping the metadata size.
            if (width <= 0 || height <= 0) {
                return;
            }
            videoWidth = width;
            videoHeight = height;
            applyScaling();
            CTVideoPlayerEvent event = getEvent();
            if (event != null) {
                event.onVideoSizePresent(width, height);
            }
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                showLoading();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                hideLoading();
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // The cover hides at the first drawn frame, not at start(), so it stays up until
                // there is a picture.
                coverContainer.setVisibility(GONE);
                if (preloadListener != null) {
                    preloadListener.onStartPreload();
                }
            }
            // false leaves the info unhandled for MediaPlayer.
            return false;
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Playback stopped, so the progress loop ends here.
            handler.removeCallbacks(progressTask);
            if (!playCompletedOnce) {
                playCompletedOnce = true;
                CTVideoPlayerEvent event = getEvent();
                if (event != null) {
                    event.onPlayCompletedOnce();
                }
            }
            // A looping player keeps its state. Otherwise COMPLETED lets play() restart it through
            // start().
            if (!mp.isLooping()) {
                setState(STATE_COMPLETED);
                if (params == null || params.keepScreenOnType != CTVideoPlayerModel.KeepScreenOnType.KEEP_SCREEN_ON_ALWAYS) {
                    setKeepScreenOn(false);
                }
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            // One retry per video, and only when autoLoopRetries is set. retried turns true on the
            // first error either way, so a second error stays in ERROR.
            boolean retry = params != null && params.autoLoopRetries && !retried;
            retried = true;
            hideLoading();
            if (retry) {
                // Posted so open(), which releases this player, runs after its error callback has
                // returned.
                handler.post(() -> open(true));
            }
            // true marks the error handled, so MediaPlayer does not also call the completion
            // listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(params.videoUrl);
            // PREPARING is set only after the data source is accepted; a rejected URL lands in the
            // catch.
            setState(STATE_PREPARING);
            showLoading();
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
            hideLoading();
        }
    }

    private void start() {
        // Callers reach this only with a player that is prepared, paused or completed.
        mediaPlayer.start();
        setState(STATE_PLAYING);
        setKeepScreenOn(true);
        // A span that is already open is kept, as after switchToForeground; otherwise a new one
        // starts at the current position.
        if (startTime == 0) {
            recordVideoStartTime(mediaPlayer.getCurrentPosition());
        }
        // Removing before posting keeps a single progress loop when start() runs twice.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void pauseInternal() {
        // Also cancels a play request still waiting on preparation.
        playWhenPrepared = false;
        // Only a playing player pauses; other states stay as they are, but the loop still stops
        // and the screen may turn off.
        if (mediaPlayer != null && state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
        handler.removeCallbacks(progressTask);
        if (params == null || params.keepScreenOnType != CTVideoPlayerModel.KeepScreenOnType.KEEP_SCREEN_ON_ALWAYS) {
            setKeepScreenOn(false);
        }
    }

    private void setState(int newState) {
        // A repeated state is not reported to the event.
        if (state == newState) {
            return;
        }
        state = newState;
        CTVideoPlayerEvent event = getEvent();
        if (event != null) {
            event.onPlayerStateChanged(stateName(newState));
        }
    }

    private static String stateName(int state) {
        switch (state) {
            case STATE_ERROR:
                return "ERROR";
            case STATE_PREPARING:
                return "PREPARING";
            case STATE_PREPARED:
                return "PREPARED";
            case STATE_PLAYING:
                return "PLAYING";
            case STATE_PAUSED:
                return "PAUSED";
            case STATE_COMPLETED:
                return "COMPLETED";
            default:
                return "IDLE";
        }
    }

    private void showLoading() {
        VideoBusinessInfo businessInfo = params != null ? params.videoBusinessInfo : null;
        // The text shows only when the business info asks for it; the spinner always shows.
        if (businessInfo != null && businessInfo.showLoadingTxt) {
            loadingView.showLoadingText();
        }
        loadingView.showLoading();
        if (loadingShowListener != null) {
            loadingShowListener.onShow();
        }
    }

    private void hideLoading() {
        // Does nothing when the loading view is not visible, so onHide is not sent again for an
        // overlay already hidden.
        if (loadingView.getVisibility() != VISIBLE) {
            return;
        }
        loadingView.dismissLoading();
        if (loadingShowListener != null) {
            loadingShowListener.onHide();
        }
    }

    private void updateTimeText(long position, long duration) {
        timeView.setText(formatTime(position) + " / " + formatTime(duration));
    }

    private static String formatTime(long ms) {
        // Minutes do not wrap into hours: 3725000 ms reads 62:05. Negative values clamp to 00:00.
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void notifyBottomTouch(MotionEvent e) {
        if (viewTouchEvent == null) {
            return;
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            viewTouchEvent.onBottomActionViewTouchDown();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            viewTouchEvent.onBottomActiontViewTouchUp();
        }
    }

    /**
     * Fits or fills the frame into the view by scaling the texture, keeping the video's ratio.
     */
    private void applyScaling() {
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();
        // While any size is unknown, the transform is cleared and the video fills the view
        // stretched.
        if (viewWidth == 0 || viewHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            textureView.setTransform(null);
            return;
        }
        // Example: view 1080x1920, video 1920x1080, so scaleX is 0.5625 and scaleY about 1.778.
        // Fit takes 0.5625, giving a 1080x607.5 frame centred; fill takes 1.778, giving about
        // 3413x1920, cropped at the sides.
        float scaleX = (float) viewWidth / videoWidth;
        float scaleY = (float) viewHeight / videoHeight;
        boolean fill = !landscape && scalingMode == CTVideoPlayerModel.ScalingModeInEmbedEnum.ASPECT_DYNAMIC_FILL;
        float scale = fill ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        Matrix matrix = new Matrix();
        // the texture is stretched to the view first; undo that and scale by the one factor
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        textureView.setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so it runs after layout, once the texture view has its new size.
        post(this::applyScaling);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops only the progress updates; the player itself runs on until release().
        handler.removeCallbacks(progressTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Kept so that a player created later attaches it in open().
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
        applyScaling();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        applyScaling();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached before the surface it draws to is released.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
