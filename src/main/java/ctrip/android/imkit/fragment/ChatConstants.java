/*
 * Process-wide singleton holding the current chat's start options and presenter, plus the newest
 * flowing message id. Calling clean() drops the options and presenter but keeps the message id.
 * getSessionId and getOrderId read through the presenter and give null when none is set.
 */
package ctrip.android.imkit.fragment;

import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imlib.sdk.utils.StringUtil;

public class ChatConstants {

    private String currentFlowingMsgId;
    private static volatile ChatConstants instance;
    private ChatStartOptions chatOptions;
    private ChatDetailContact.IPresenter chatPresenter;

    private ChatConstants() {
        //底层单例，私有构造
    }

    /**
     * Double-checked locking; the volatile field keeps another thread from seeing a partly built
     * instance.
     */
    public static ChatConstants instance() {
        if (instance == null) {
            synchronized (ChatConstants.class) {
                if (instance == null) {
                    instance = new ChatConstants();
                }
            }
        }
        return instance;
    }

    public void clean() {
        chatOptions = null;
        chatPresenter = null;
    }

    public ChatStartOptions getChatOptions() {
        return chatOptions;
    }

    public void setChatOptions(ChatStartOptions chatOptions) {
        this.chatOptions = chatOptions;
    }

    public ChatDetailContact.IPresenter getChatPresenter() {
        return chatPresenter;
    }

    public void setChatPresenter(ChatDetailContact.IPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }

    public String getCurrentFlowingMsgId(){
        return currentFlowingMsgId;
    }

    public void setCurrentFlowingMsgId(String currentFlowingMsgId){
        // Empty or non-numeric ids count as 0. With the current id "200", a new "100" (0 < 100 <
        // 200) is ignored and "300" replaces it. A null or non-numeric new value gives 0, skips
        // the check and overwrites.
        final long currentFlowingMsgIdLong = StringUtil.toLong(currentFlowingMsgId, 0L);
        final long flowingMsgIdLong = StringUtil.toLong(this.currentFlowingMsgId, 0L);
        if(currentFlowingMsgIdLong >0 && currentFlowingMsgIdLong < flowingMsgIdLong){
            // 比当前更早的消息id不覆盖当前值
            return;
        }
        this.currentFlowingMsgId = currentFlowingMsgId;
    }

    public String getSessionId() {
        if (chatPresenter != null) {
            return chatPresenter.getSessionId();
        }
        return null;
    }

    public String getOrderId() {
        if (chatPresenter != null) {
            // Assumes the presenter's getView() is non-null.
            return chatPresenter.getView().getOrderIdStr();
        }
        return null;
    }
}
