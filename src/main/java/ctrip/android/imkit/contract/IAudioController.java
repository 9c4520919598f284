package ctrip.android.imkit.contract;

/**
 * A chat view that plays voice messages: ChatMessageManager keeps, per controller, which of its
 * voice messages are playing, and clears them all when the controller stops.
 */
public interface IAudioController {
}
