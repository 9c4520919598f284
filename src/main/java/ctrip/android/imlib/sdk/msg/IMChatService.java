package ctrip.android.imlib.sdk.msg;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.listener.IMChatManagerListener;
import ctrip.android.imlib.sdk.manager.IMChatManager;
import ctrip.android.imlib.sdk.model.IMThreadInfo;

/**
 * Chat functions of the IM SDK: chat listeners and threads.
 */
public class IMChatService {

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
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, threadInfo, null);
        }
    }
}
