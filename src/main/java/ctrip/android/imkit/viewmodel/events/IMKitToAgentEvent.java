/*
 * Bundles a reason string with the chat message it concerns, and both are fixed at construction.
 * callAgentDuplicate starts false and is the only field that its setter can change afterwards.
 */
package ctrip.android.imkit.viewmodel.events;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;

/**
 * 转人工事件
 */
public class IMKitToAgentEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String reason;
    private ImkitChatMessage originMsg;
    private boolean callAgentDuplicate;

    /**
     * Neither argument is checked, so a null reason or message is kept as given and later returned
     * by the getters.
     */
    public IMKitToAgentEvent(String reason,ImkitChatMessage originMsg) {
        this.reason = reason;
        this.originMsg = originMsg;
    }

    public ImkitChatMessage getOriginMsg() {
        return originMsg;
    }

    public String getReason() {
        return reason;
    }

    public boolean isCallAgentDuplicate() {
        return callAgentDuplicate;
    }

    public void setCallAgentDuplicate(boolean callAgentDuplicate) {
        this.callAgentDuplicate = callAgentDuplicate;
    }
}
