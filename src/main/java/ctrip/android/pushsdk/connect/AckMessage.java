/*
 * Holds a server acknowledgement message (svc 3) parsed by PushProtocol, keeping only the acid
 * string; a missing acid throws JSONException.
 */
package ctrip.android.pushsdk.connect;

import org.json.JSONException;
import org.json.JSONObject;

public class AckMessage extends BaseMessage {

    // 当前消息唯一的id值，字符串形式
    String acid;

    AckMessage(JSONObject json) throws JSONException {
        super(3);
        acid = json.getString("acid");
    }
}
