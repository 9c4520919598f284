/*
 * Extends the base IM message with per-row display state for a chat list: timestamp flags, avatar
 * merging, bottom spacing, group, leader and pinning flags, sender info and speech status. parse
 * (and copy, which calls it) builds one from a plain IMMessage. sameItem and sameContent compare
 * two rows through equals. The setters for the timestamp, merge, avatar and bottom flags raise
 * uiStatusChanged only when the value really changes. Each patched method first asks PatchProxy
 * and, if the call is supported there, returns that result instead of running its own body.
 */
package ctrip.android.imkit.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.model.ChatUserInfo;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * 聊天界面的消息model
 */
public class ImkitChatMessage extends IMMessage implements Cloneable {
    /**
     * Marks messages whose row needs special handling; msgType stays null for every other message.
     */
    public enum SpecialUIMsgType{
        SPEECH,//语音
        EBK_CARD,//商家卡片
        YO_YO;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private String bindSessionId;
    private boolean needTimeStamp = true;
    private boolean shouldShowTimeStamp = false;
    private boolean hideAvatar;
    private boolean uiStatusChanged;
    private boolean mergeUserInfo;
    private boolean isGroupChat;
    private ChatUserInfo userInfo;
    private boolean stayOnTop;
    private boolean isLeader;
    public SpecialUIMsgType msgType = null;
    /**
     * Starts at -1 so that a message with no speech state set yet differs from any real status
     * value.
     */
    public int speechStatus = -1;
    public int currentHolderStatus = 0;
    /**
     * A second holder state kept with the message, apart from currentHolderStatus: the translation
     * holder sets 1 while the message shows its translation and 0 when it shows the original.
     */
    public int currentHolderStatus2 = 0;
    /**
     * Copies the stored IMMessage fields one by one into a new instance. The kit-only fields keep
     * their defaults: needTimeStamp and decreaseBottom are true, the other flags are false,
     * userInfo is null and speechStatus is -1.
     */
    public static ImkitChatMessage parse(IMMessage message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 40631, new Class[]{IMMessage.class});
        if(result.isSupported) {
            return (ImkitChatMessage)result.result;
        }

        // A null message fails here with a NullPointerException, before any field is read.
        LogUtil.d("ImkitChatMessage parse & messageid = " + message.getMessageId());
        ImkitChatMessage newMessage = new ImkitChatMessage();
        newMessage.setId(message.getId());
        newMessage.setSendStatus(message.getSendStatus());
        newMessage.setReceivedTime(message.getReceivedTime());

        newMessage.setContent(message.getContent());
        newMessage.setConversationType(message.getConversationType());
        newMessage.setExtend(message.getExtend());
        newMessage.setLocalId(message.getLocalId());
        newMessage.setMessageDirection(message.getMessageDirection());
        newMessage.setMessageId(message.getMessageId());
        newMessage.setPartnerJId(message.getPartnerJId());
        newMessage.setPlayStatus(message.getPlayStatus());
        newMessage.setReceivedStatus(message.getReceivedStatus());
        newMessage.setSenderJId(message.getSenderJId());
        newMessage.setThreadId(message.getThreadId());
        newMessage.setSentTime(message.getSentTime());
        newMessage.setBizType(message.getBizType());

        newMessage.setInDb(message.getIsInDb());
        newMessage.setFromTCP(message.getFromTCP());
        return newMessage;
    }

    /**
     * Gives a fresh object built by parse rather than a clone, so the display state of any
     * existing ImkitChatMessage is not carried over.
     */
    public static ImkitChatMessage copy(IMMessage message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 40632, new Class[]{IMMessage.class});
        if(result.isSupported) {
            return (ImkitChatMessage)result.result;
        }
        return parse(message);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 40633, new Class[]{Object.class});
        if(result.isSupported) {
            return (Boolean)result.result;
        }
        if (obj == this) {
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40634, new Class[0]);
        if(result.isSupported) {
            return result.result;
        }
        return super.clone();
    }

    /**
     * Stricter than sameItem: for two messages that are equal but whose send status differs (for
     * example sending versus sent), this returns false, while sameItem returns true.
     */
    public boolean sameContent(ImkitChatMessage message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 40635, new Class[]{ImkitChatMessage.class});
        if(result.isSupported) {
            return (Boolean)result.result;
        }
        boolean isEqual = equals(message);
        if (isEqual && getSendStatus() != message.getSendStatus()) {
            return false;
        }
        return isEqual;
    }

    public boolean isNeedTimeStamp() {
        return needTimeStamp;
    }

    public boolean isShouldShowTimeStamp() {
        return shouldShowTimeStamp;
    }

    /**
     * uiStatusChanged is only raised on a real change, so setting true on a message that already
     * needs a timestamp leaves the flag as it was.
     */
    public void setNeedTimeStamp(boolean needTimeStamp) {
        if (this.needTimeStamp != needTimeStamp) {
            uiStatusChanged = true;
        }
        this.needTimeStamp = needTimeStamp;
    }

    /**
     * Either flag is enough, so hideAvatar true with mergeUserInfo false still reports true; there
     * is no getter for hideAvatar alone.
     */
    public boolean isMergeUserInfo() {
        return hideAvatar || mergeUserInfo;
    }

    public void setMergeUserInfo(boolean mergeUserInfo) {
        if (this.mergeUserInfo != mergeUserInfo) {
            uiStatusChanged = true;
        }
        this.mergeUserInfo = mergeUserInfo;
    }

    public void setHideAvatar(boolean hideAvatar) {
        if (this.hideAvatar != hideAvatar) {
            uiStatusChanged = true;
        }
        this.hideAvatar = hideAvatar;
    }

    /**
     * Unlike setNeedTimeStamp, this setter never touches uiStatusChanged.
     */
    public void setShouldShowTimeStamp(boolean shouldShowTimeStamp) {
        this.shouldShowTimeStamp = shouldShowTimeStamp;
    }

    public void setGroupChat(boolean groupChat) {
        isGroupChat = groupChat;
    }

    public boolean isGroupChat() {
        return isGroupChat;
    }

    public void setUserInfo(ChatUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ChatUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Uses identity as defined by equals, so a status update of the same message still counts as
     * the same item.
     */
    public boolean sameItem(ImkitChatMessage message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 40636, new Class[]{ImkitChatMessage.class});
        if(result.isSupported) {
            return (Boolean)result.result;
        }
        return equals(message);
    }

    /**
     * Defaults to true, like needTimeStamp, and parse does not change it.
     */
    private boolean decreaseBottom = true;

    public boolean isDecreaseBottom() {
        return decreaseBottom;
    }

    public void setDecreaseBottom(boolean decreaseBottom) {
        if (this.decreaseBottom != decreaseBottom) {
            uiStatusChanged = true;
        }
        this.decreaseBottom = decreaseBottom;
    }

    public String getBindSessionId() {
        return bindSessionId;
    }

    public void setBindSessionId(String bindSessionId) {
        this.bindSessionId = bindSessionId;
    }

    public void setStayOnTop(boolean stayOnTop) {
        this.stayOnTop = stayOnTop;
    }

    public boolean isStayOnTop() {
        return stayOnTop;
    }

    public boolean isLeader() {
        return isLeader;
    }

    public void setLeader(boolean leader) {
        isLeader = leader;
    }
}
