package ctrip.base.ui.videoplayer.player.event;

/**
 * Asked by the player when it may preload the videos around the current one.
 */
public interface CTPreloadListener {
    /**
     * @return whether a preload was started
     */
    boolean onStartPreload();
}
