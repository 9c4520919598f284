/*
 * Defines the callbacks a video player raises toward its page (state, immersive and window-mode
 * changes, progress, video size, completion and control clicks), with every hook empty.
 */
package ctrip.base.ui.videoplayer.player;

/**
 * Player events. Each hook does nothing here; a listener overrides the ones it needs.
 */
public class CTVideoPlayerEvent {
    public void onPlayerStateChanged(String playerState) {
    }

    public void onPlayerImmersiveChanged(boolean immersive) {
    }

    public void onVideoPlayerPlayOrPauseClick(boolean play) {
    }

    /**
     * Both values come straight from the player, and their unit is the caller's to know.
     */
    public void onProgressChanged(long currentTime, long totalTime) {
    }

    public void onVideoSizePresent(int width, int height) {
    }

    /**
     * Takes no count, so a page tracking repeats must count the calls itself.
     */
    public void onPlayCompletedOnce() {
    }

    public void onFunctionButtonClick() {
    }

    public void onClickToHorizontalScreen() {
    }

    public void onClickToVerticalScreen() {
    }

    public void onEmbedWindowBackBtnClick() {
    }

    public void onWindowClickInEmbed() {
    }

    public void onMuteBtnClick(boolean mute) {
    }

    public void onWindowModeChanged(String windowModeName) {
    }
}
