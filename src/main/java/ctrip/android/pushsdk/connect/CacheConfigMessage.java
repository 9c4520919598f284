/*
 * Holds a cache-configuration message (svc 2) parsed from JSON. acid is required and a missing one
 * throws JSONException, while alive, cacheIdExpire and cacheBodyExpire stay 0 when their keys are
 * absent.
 */
package ctrip.android.pushsdk.connect;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheConfigMessage extends BaseMessage {
    // *可选，未设置时为0
    int alive;
    // 缓存消息id的过期时间，*可选
    int cacheIdExpire;
    // 缓存消息体的过期时间，*可选
    int cacheBodyExpire;
    // 当前消息唯一的id值，字符串形式，*必须
    String acid;

    CacheConfigMessage(JSONObject json) throws JSONException {
        // Passes 2, the same value that PushProtocol's svc switch maps to this class.
        super(2);
        acid = json.getString("acid");
        if (json.has("alive")) {
            alive = json.getInt("alive");
        }
        if (json.has("cacheIdExpire")) {
            cacheIdExpire = json.getInt("cacheIdExpire");
        }
        if (json.has("cacheBodyExpire")) {
            cacheBodyExpire = json.getInt("cacheBodyExpire");
        }
    }
}
