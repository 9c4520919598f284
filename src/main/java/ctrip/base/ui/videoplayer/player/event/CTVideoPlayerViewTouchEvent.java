package ctrip.base.ui.videoplayer.player.event;

/**
 * Told when a finger goes down on and leaves the player's bottom bar (time and progress), so a
 * parent that moves on drags can stand still meanwhile.
 */
public interface CTVideoPlayerViewTouchEvent {
    void onBottomActionViewTouchDown();

    void onBottomActiontViewTouchUp();
}
