package ctrip.android.imbridge.callback;

import ctrip.android.imbridge.model.voip.VoIPResultType;

/**
 * How a voice call started from the chat ended.
 */
public interface CTIMVoIPCallback {
    void onCallEnd(VoIPResultType resultType, String extra);
}
