package ctrip.android.imkit.contract;

import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * The user tapped the failed mark of a message to send it again.
 */
public interface OnReSendClickedListener {
    void onReSend(IMMessage message);
}
