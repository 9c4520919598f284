/*
 * Holds one instant-messaging message as a plain bean that fastjson reads through its getters and
 * setters. Most fields are stored and returned unchanged. The message type is the exception: it is
 * kept as a name string and converted to and from the Type enum on every setType and getType call.
 * toString serializes the whole bean to JSON. Each method that calls PatchProxy.proxy first offers
 * the call to that hook and, when the result reports isSupported, returns the hook's result
 * instead of running its own body.
 */
package ctrip.android.imlib.sdk.communication.json;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Locale;

public class JSONMessage {
    /**
     * Hook shared by the proxied instance methods of this class (getType, setType, toString), each
     * passing it to PatchProxy.proxy as its first check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int msgtype;
    private int transmit;
    private String tid;
    private String id;
    private String threadid;
    /**
     * 消息类型名称，对应 {@link Type}
     * */
    private String type;
    private String source;
    private String from;
    private String to;
    private String ts;
    private String localid;
    private String msg;
    private String tip;
    private String sourceGid;
    private String create_time;
    private String chattype;
    private int biztype;
    private String real_chat_type;
    private String isgroup;

    private int autoextend;

    private String fromName;

    private int error;

    private String reason;

    private String resource;

    /**
     * setUids stores, and getUids returns, the same list instance, so a caller that changes the
     * list after setting it changes this message too.
     */
    private List<String> uids;

    /**
     * Public and defaulting to 0, so the value reads as 0 until setMessageSendTime or direct field
     * access assigns it.
     */
    public long messageSendTime = 0;
    /**
     *
     * 交互中的消息类型
     *
     */
    public enum Type {
        normal,

        chat,

        groupchat,

        headline,

        error,

        muc_dismiss,

        muc_config,

        sys_mam,

        sys_muc,

        send,

        send_result,

        notify_ack,

        input_state,

        serverpush,

        serverpush_ack,

        serverpush_client,

        serverpush_client_ack;

        /**
         * Separate hook for the enum's static fromString, which passes a null target to PatchProxy
         * because there is no instance.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         *
         * 根据String返回Type
         *
         */
        public static Type fromString(String type) {
            // The true flag and null target mark this as a static-method proxy call; a supported
            // result skips the parsing below.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 41660, new Class[]{String.class});
            if (result.isSupported) {
                return (Type) result.result;
            }
            // Lowercasing with Locale.US makes the match independent of the device locale, so
            // "GroupChat" or "GROUPCHAT" both become "groupchat" and map to Type.groupchat. A name
            // with no matching constant throws IllegalArgumentException, and a null argument
            // throws NullPointerException, so callers must handle both.
            return Type.valueOf(type.toLowerCase(Locale.US));
        }
    }

    public int getAutoextend() {
        return autoextend;
    }

    public int getBiztype() {
        return biztype;
    }

    public String getChattype() {
        return chattype;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getError() {
        return error;
    }

    public String getFrom() {
        return from;
    }

    public String getFromName() {
        return fromName;
    }

    public String getId() {
        return id;
    }

    public String getIsgroup() {
        return isgroup;
    }

    public String getLocalid() {
        return localid;
    }

    public long getMessageSendTime() {
        return messageSendTime;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public String getReal_chat_type() {
        return real_chat_type;
    }

    public String getReason() {
        return reason;
    }

    public String getResource() {
        return resource;
    }

    public String getSource() {
        return source;
    }

    public String getSourceGid() {
        return sourceGid;
    }

    public String getThreadid() {
        return threadid;
    }

    public String getTid() {
        return tid;
    }

    public String getTip() {
        return tip;
    }

    public String getTo() {
        return to;
    }

    public int getTransmit() {
        return transmit;
    }

    public String getTs() {
        return ts;
    }

    /**
     *
     * 获取消息类型
     *
     */
    public Type getType() {
        // A supported patch result replaces the name parsing below entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41655, new Class[0]);
        if (result.isSupported) {
            return (Type) result.result;
        }
        // The stored name is parsed on every call; a type that was never set, or that arrived
        // with a name outside Type, returns null.
        if (this.type == null) {
            return null;
        }
        try {
            // Because fromString lowercases, a name received in any letter case, such as
            // "SEND_RESULT", still resolves to Type.send_result.
            return JSONMessage.Type.fromString(this.type);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public List<String> getUids() {
        return uids;
    }

    public void setAutoextend(int autoextend) {
        this.autoextend = autoextend;
    }

    public void setBiztype(int biztype) {
        this.biztype = biztype;
    }

    public void setChattype(String chattype) {
        this.chattype = chattype;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsgroup(String isgroup) {
        this.isgroup = isgroup;
    }

    public void setLocalid(String localid) {
        this.localid = localid;
    }

    public void setMessageSendTime(long messageSendTime) {
        this.messageSendTime = messageSendTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public void setReal_chat_type(String real_chat_type) {
        this.real_chat_type = real_chat_type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceGid(String sourceGid) {
        this.sourceGid = sourceGid;
    }

    public void setThreadid(String threadid) {
        this.threadid = threadid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTransmit(int transmit) {
        this.transmit = transmit;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    /**
     *
     * 设置消息类型
     *
     */
    public void setType(Type type) {
        // When the hook handles the call, the stored name is left untouched.
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 41656, new Class[]{Type.class}).isSupported) {
            return;
        }
        // A null argument is ignored, so the previously stored name survives and this setter
        // cannot clear the type. For example, setType(Type.notify_ack) stores "notify_ack", which
        // getType later maps back to the same constant.
        if (type != null) {
            this.type = type.name();
        }
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    @NonNull
    @Override
    public String toString() {
        // A supported patch result is returned as the string form instead of the JSON below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41657, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // fastjson serializes through the public getters, so getType runs here as well.
        return JSON.toJSONString(this);
    }
}
