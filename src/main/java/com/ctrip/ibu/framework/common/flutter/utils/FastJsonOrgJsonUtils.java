/*
 * Converts JSON objects between fastjson and org.json by serializing one to a JSON string and
 * parsing that string with the other library. Values pass through text, so the returned object is
 * newly built and is not the input object. Each method first yields to an installed patch through
 * PatchProxy.
 */
package com.ctrip.ibu.framework.common.flutter.utils;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

public class FastJsonOrgJsonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static JSONObject fastJsonObjectToOrgJsonObject(com.alibaba.fastjson.JSONObject fastJsonObject) throws JSONException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fastJsonObject}, null, changeQuickRedirect, true, 13457, new Class[]{com.alibaba.fastjson.JSONObject.class});
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        // A null argument throws NullPointerException on this call. Text that org.json cannot
        // parse raises JSONException to the caller.
        String jsonString = fastJsonObject.toJSONString();
        return new JSONObject(jsonString);
    }

    public static com.alibaba.fastjson.JSONObject orgJsonObjectToFastJsonObject(JSONObject orgJsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orgJsonObject}, null, changeQuickRedirect, true, 13458, new Class[]{JSONObject.class});
        if (proxyResult.isSupported) {
            return (com.alibaba.fastjson.JSONObject) proxyResult.result;
        }
        String jsonString = orgJsonObject.toString();
        return JSON.parseObject(jsonString);
    }
}
