package ctrip.android.imkit.manager;

import android.content.Context;

import ctrip.android.imlib.sdk.support.audio.CTChatPlayerManager;

/**
 * The chat kit's side of voice playback: the player itself is CTChatPlayerManager.
 */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    public static AudioPlayManager instance() {
        return INSTANCE;
    }

    /** Stops any voice message that is playing, whoever started it. */
    public void stopAnyway(Context context) {
        CTChatPlayerManager.getInstance(context).stop();
    }
}
