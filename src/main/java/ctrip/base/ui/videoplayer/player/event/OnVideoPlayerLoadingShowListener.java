package ctrip.base.ui.videoplayer.player.event;

/**
 * Told when the player starts and stops showing its loading state.
 */
public interface OnVideoPlayerLoadingShowListener {
    void onShow();

    void onHide();
}
