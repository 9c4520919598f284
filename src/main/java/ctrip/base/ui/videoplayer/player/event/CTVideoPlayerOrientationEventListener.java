package ctrip.base.ui.videoplayer.player.event;

/**
 * Told when the user asks the player to change between portrait and landscape, or leaves the
 * embedded full-screen window with its back button.
 */
public interface CTVideoPlayerOrientationEventListener {
    void onClickToHorizontalScreen();

    void onClickToVerticalScreen();

    void onEmbedWindowBackBtnClick();
}
