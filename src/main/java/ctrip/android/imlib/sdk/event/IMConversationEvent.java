/*
 * Carries one conversation notification: the kind of change (Event), the conversation it concerns,
 * an optional list of affected conversations, a sync status and an error code. Instances are
 * either built empty and filled through setters, or built from an Event plus one conversation,
 * which is wrapped in a one-element list. Giving a new list to setConversationList empties the
 * list held before, so a list handed in earlier must not still be needed by whoever passed it.
 */
package ctrip.android.imlib.sdk.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.model.IMConversation;

import java.util.ArrayList;
import java.util.List;

// 包装了IMConversation的Event
public class IMConversationEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Event event;
    private String conversationId; // 操作发生的conversation
    private List<IMConversation> conversationList;
    private int syncStatus;
    private IMResultCallBack.ErrorCode errorCode;

    public enum Event {
        NONE,
        EVENT_CONVERSATION_CHANGE,
        EVENT_CONVERSATION_REMOVE, // 会话删除
        EVENT_CONVERSATION_SYNC;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public IMConversationEvent() {}

    public String getConversationId() {
        return conversationId;
    }

    public List<IMConversation> getConversationList() {
        return conversationList;
    }

    public IMResultCallBack.ErrorCode getErrorCode() {
        return errorCode;
    }

    public Event getEvent() {
        return event;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setConversationId(String id) {
        conversationId = id;
    }

    public void setConversationList(List<IMConversation> list) {
        // When the Robust PatchProxy reports this call as supported, the redirected code has
        // already run and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 42294, new Class[]{List.class}).isSupported) {
            return;
        }
        // The old list is emptied in place only when a different list replaces it. Passing the
        // same list again keeps its contents. For example, setting list A and then list B leaves A
        // empty, and setting null after A also empties A.
        if (conversationList != null && conversationList != list) {
            conversationList.clear();
        }
        conversationList = list;
    }

    public void setErrorCode(IMResultCallBack.ErrorCode code) {
        errorCode = code;
    }

    public void setEvent(Event e) {
        event = e;
    }

    public void setSyncStatus(int status) {
        syncStatus = status;
    }

    public IMConversationEvent(Event e) {
        event = e;
    }

    public IMConversationEvent(Event e, IMConversation conversation) {
        event = e;
        // Capacity 1 because exactly one conversation is wrapped; a null conversation is still
        // added as a null element.
        conversationList = new ArrayList<>(1);
        conversationList.add(conversation);
    }
}
