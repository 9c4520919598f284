/*
 * Reads and writes the boolean isAudioText flag kept inside an IMMessage's JSON extend string.
 */
package ctrip.android.imkit.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.model.IMMessage;

import org.json.JSONObject;

/**
 * 消息工具
 */
public class ChatMessageUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns false for a null message, an empty extend, malformed JSON or a missing key.
     */
    public static boolean isAudio2Text(IMMessage message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 38711, new Class[]{IMMessage.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (message == null) {
            return false;
        }
        String extend = message.getExtend();
        if (TextUtils.isEmpty(extend)) {
            return false;
        }
        try {
            return new JSONObject(extend).optBoolean("isAudioText", false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * message must not be null. Keeps any other keys already in extend and sets only isAudioText;
     * if extend is empty or is not valid JSON, a new object replaces it. For extend {"a":1} and
     * true the result is {"a":1,"isAudioText":true}.
     */
    public static void setExtend(IMMessage message, boolean isAudioText) {
        if (PatchProxy.proxy(new Object[]{message, new Byte(isAudioText ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 38710, new Class[]{IMMessage.class, Boolean.TYPE}).isSupported) {
            return;
        }
        String extend = message.getExtend();
        JSONObject object = null;
        try {
            object = new JSONObject(extend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (object == null) {
                object = new JSONObject();
            }
            object.put("isAudioText", isAudioText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        message.setExtend(object.toString());
    }
}
