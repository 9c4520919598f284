/*
 * Converts raw push-channel bytes into message objects and builds the JSON strings the client
 * sends. parseMessage decodes UTF-8 bytes, reads the svc field and picks a BaseMessage subclass.
 * Each create method starts from createBaseJson, which sets ver to 1, then adds svc and its own
 * fields before serialising. Every method first asks the Robust PatchProxy whether a redirect is
 * installed and, if so, returns that result instead of running its body.
 */
package ctrip.android.pushsdk.connect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final public class PushProtocol {
    /**
     * Hook field that PatchProxy.proxy reads at the start of each method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static BaseMessage parseMessage(byte[] body) throws ProtocolException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, null, changeQuickRedirect, true, 48105,
                new Class[]{byte[].class});
        if (result.isSupported) {
            return (BaseMessage) result.result;
        }
        String str = null;
        try {
            str = new String(body, "UTF-8"); // String.getBytes("UTF-8"); 什么编码──> 就解码(new String(byte[])的时候) 什么编码。
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset. UTF-8 must be supported on every Java
            // platform, so this branch is not expected to run.
            str = new String(body);
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            // getInt throws JSONException when svc is absent or not numeric, so a malformed frame
            // surfaces as ProtocolException rather than as null.
            int svc = jsonObject.getInt("svc");
            // Example: {"svc":4} yields a HeartbeatMessage. An svc of 1 or 7, the values this
            // class itself sends, has no case and falls through to return null.
            switch (svc) {
                case 2:// 缓存配置消息
                    return new CacheConfigMessage(jsonObject);
                case 3:// 业务消息的ACK消息
                    return new AckMessage(jsonObject);
                case 4:// 心跳消息
                    return new HeartbeatMessage();
                case 6:// 服务器下行通知消息
                    return new DataMessage(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Also wraps JSONExceptions thrown by the message constructors for missing required
            // keys, so callers handle a single exception type.
            throw new ProtocolException(e);
        }
        // Reached for well-formed JSON whose svc has no case above, so callers must handle null.
        return null;
    }

    // 心跳消息
    static String createHeartbeat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 48103, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = createBaseJson();
            jsonObject.put("svc", 4); // SVC_HEARTBEAT
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example result: {"ver":1,"svc":4}. Key order in the string is up to JSONObject.
        return jsonObject.toString();
    }

    // 客户端向服务器注册推送消息的接口
    static String createRegisterRequest(String appkey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appkey}, null, changeQuickRedirect, true, 48102,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = createBaseJson();
            jsonObject.put("svc", 1); // SVC_SERVICE_REGISTER_REQUEST
            // The appkey is sent under the key acid. If appkey is null, JSONObject.put removes the
            // key instead of writing a null value.
            jsonObject.put("acid", appkey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * <p>消息绑定请求</p>
     *
     * @param aid 注册认证id
     * @param mid 设备标识id
     */
    static String createBindRequest(String aid, String mid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aid, mid}, null, changeQuickRedirect, true, 48104,
                new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = createBaseJson();
            jsonObject.put("svc", 7); // SVC_BIND_REQUEST
            jsonObject.put("acid", aid);
            // Example: aid "a1" and mid "m1" give {"ver":1,"svc":7,"acid":"a1","mid":"m1"}, with
            // key order up to JSONObject.
            jsonObject.put("mid", mid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    // 生成基础格式消息json
    private static JSONObject createBaseJson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 48101, new Class[0]);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        // A new object on every call, so the create methods never share mutable JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ver", 1); // VER
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
