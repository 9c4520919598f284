package ctrip.android.imkit.contract;

import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * A long press on a sender's avatar in a group chat (to mention them).
 */
public interface OnAvatarLongClickedListener {
    void onAvatarLongClicked(String userCode, IMMessage message);
}
