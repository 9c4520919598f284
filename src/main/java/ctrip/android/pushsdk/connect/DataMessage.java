/*
 * Holds a downstream notification message (svc 6) parsed from JSON. acid, mid, expired and body
 * are required, and any missing one throws JSONException, while title and ext stay null unless
 * present.
 */
package ctrip.android.pushsdk.connect;

import org.json.JSONException;
import org.json.JSONObject;

public class DataMessage extends BaseMessage {

    // 当前消息唯一的id值，字符串形式
    String acid;
    // 消息id，字符串形式
    String mid;

    // 消息失效时间，字符串形式
    String expired;
    // 推送消息体
    String body;

    /**
     * <p>以下为可选推送内容（如果提供）
     */
    String title;
    String ext;


    // 服务器下发的推送消息体
    DataMessage(JSONObject json) throws JSONException {
        // Passes 6, the svc value that PushProtocol's switch maps to this class.
        super(6);
        acid = json.getString("acid");
        mid = json.getString("mid");
        expired = json.getString("expired");
        body = json.getString("body");
        if (json.has("title")) {
            title = json.getString("title");
        }
        if (json.has("ext")) {
            ext = json.getString("ext");
        }
    }
}
