/*
 * Receives conversation list changes, removals and sync progress. A removal carries the partner id
 * and the ErrorCode of the attempt. Sync progress carries a status and a finished flag.
 */
package ctrip.android.imlib.sdk.listener;

import java.util.List;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.model.IMConversation;

/**
 * Told when conversations change, go away or finish syncing.
 */
public interface IMConversationManagerListener {
    void onConversationChanged(List<IMConversation> list);

    void onConversationRemove(String partnerId, IMResultCallBack.ErrorCode code);

    void onConversationSyncStatusChange(int status, boolean finished);
}
