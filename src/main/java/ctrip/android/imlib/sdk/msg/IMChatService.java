package ctrip.android.imlib.sdk.msg;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.callback.IMSendMessageCallBack;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.llm.SendMessage;
import ctrip.android.imlib.sdk.listener.IMChatManagerListener;
import ctrip.android.imlib.sdk.manager.IMChatManager;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMThreadInfo;

/**
 * Chat functions of the IM SDK: chat listeners, threads and sending messages.
 */
public class IMChatService {
    /** The threads made, by id (the IM server keeps them). */
    private final java.util.Map<String, IMThreadInfo> threads = new java.util.concurrent.ConcurrentHashMap<>();

    public void addChatListener(IMChatManagerListener listener, String tag) {
        IMChatManager.instance().addListener(listener);
    }

    public void removeChatListener(IMChatManagerListener listener, String tag) {
        IMChatManager.instance().removeListener(listener);
    }

    /** A new thread gets an id from the client when it has none. */
    public void createThread(IMThreadInfo threadInfo, IMResultCallBack<IMThreadInfo> callBack) {
        if (threadInfo == null) {
            if (callBack != null) {
                callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, new IllegalArgumentException("no thread"));
            }
            return;
        }
        if (threadInfo.getThreadId() == null || threadInfo.getThreadId().isEmpty()) {
            threadInfo.setThreadId(java.util.UUID.randomUUID().toString());
        }
        threads.put(threadInfo.getThreadId(), threadInfo);
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, threadInfo, null);
        }
    }

    /** The thread of the id as it was made, null if none. */
    public IMThreadInfo threadInfo(String threadId) {
        return threadId == null ? null : threads.get(threadId);
    }

    /** Sends a plain message through the connection (or over HTTP while it is down); the conversation keeps it. */
    public void sendMessage(IMMessage message, IMSendMessageCallBack callBack) {
        CTChatMessageDbStore.instance().insertMessage(message);
        IMSendMessageManager.instance().sendMessageWithTcpPipe(message, callBack);
    }

    /**
     * Sends a message by the path its request names: an LLM agent request, an AI robot request
     * (media too), or else the plain path. allowShowAlert (the page's own failure alert) and
     * isSendLastWord (a last word to a visitor who has left) are the page's matters; the send itself
     * is the same.
     */
    public void sendMessage(IMMessage message, boolean allowShowAlert, boolean isSendLastWord, MediaMessageManager.MediaModel mediaModel,
                            RobotMessageAPI.RobotMessageRequest robotRequest, SendMessage.Request request, IMSendMessageCallBack callBack) {
        CTChatMessageDbStore.instance().insertMessage(message);
        if (request != null) {
            IMSendMessageManager.instance().sendLLMMessage(message, request, callBack);
        } else if (robotRequest != null) {
            IMSendMessageManager.instance().sendMediaMsgWithHttp(message, robotRequest, callBack);
        } else {
            IMSendMessageManager.instance().sendMessageWithTcpPipe(message, callBack);
        }
    }
}
