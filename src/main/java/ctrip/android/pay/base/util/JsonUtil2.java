/*
 * Converts the value stored under a key of an org.json JSONObject into typed objects. It
 * serializes the value back to JSON text and parses that text with fastjson into the requested
 * class.
 */
package ctrip.android.pay.base.util;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Never returns null: a missing key, a non-array value, an empty array or a null parse result
     * all yield a new empty list. The json argument must not be null, since has is called on it
     * directly.
     */
    public static <T> ArrayList<T> parseJsonArray(JSONObject json, String key, Class<T> clazz) {
        JSONArray array;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, key, clazz}, null, changeQuickRedirect, true, 45336, new Class[]{JSONObject.class, String.class, Class.class});
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList<T> arrayList = new ArrayList<>();
        if (json.has(key)) {
            array = json.optJSONArray(key);
        } else {
            array = null;
        }
        if (array != null && array.length() > 0) {
            List parsed = JSON.parseArray(array.toString(), clazz);
            if (parsed != null) {
                arrayList = (ArrayList) parsed;
            }
        }
        return arrayList;
    }

    /**
     * Returns null for a null object, a missing key or an explicit JSON null. Otherwise the
     * value's toString text is handed to fastjson, so a nested object such as {"id":3} parses into
     * clazz.
     */
    public static <T> T parseJsonObject(JSONObject json, String key, Class<T> clazz) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, key, clazz}, null, changeQuickRedirect, true, 45337, new Class[]{JSONObject.class, String.class, Class.class});
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        if (json != null && !json.isNull(key)) {
            Object value = json.opt(key);
            if (value == null) {
                return null;
            }
            return (T) JSON.parseObject(value.toString(), clazz);
        }
        return null;
    }
}
