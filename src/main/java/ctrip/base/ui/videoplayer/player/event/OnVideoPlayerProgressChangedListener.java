package ctrip.base.ui.videoplayer.player.event;

/**
 * Told of the play position as the video plays; all values are in milliseconds.
 */
public interface OnVideoPlayerProgressChangedListener {
    void onProgressChanged(long position, long duration, long bufferedPosition);
}
