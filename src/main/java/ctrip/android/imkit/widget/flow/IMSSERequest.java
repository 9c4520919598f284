package ctrip.android.imkit.widget.flow;

/**
 * What opens the event stream of one streamed AI answer: the chat and the answer's message id,
 * the chat's kind ("chat" or "groupchat") and its business type. IMSSEManager sends its public
 * fields as the request body.
 */
public class IMSSERequest {
    public String gid;
    public String msgId;
    public String type;
    public int bizType;

    public IMSSERequest(String gid, String msgId) {
        this.gid = gid;
        this.msgId = msgId;
    }
}
