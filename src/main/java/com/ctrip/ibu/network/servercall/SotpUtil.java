/*
 * Helpers that turn the tcp reply's header JSON into a case-insensitive map, then read and test
 * its status code.
 */
package com.ctrip.ibu.network.servercall;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.servercall.header.IbuHttpXHeadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;
import java.util.TreeMap;

public class SotpUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Transport info for "tcp" is added first, then every JSON key is copied as a string. A JSON
     * header with the same name in any case therefore replaces an entry the helper added. A null
     * or empty object leaves only the helper's entries.
     */
    public static Map<String, String> convertToResponseHeaderMap(JSONObject jSONObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jSONObject}, null, changeQuickRedirect, true, 17221, new Class[]{JSONObject.class});
        if (result.isSupported) {
            return (Map) result.result;
        }
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        IbuHttpXHeadHelper.addIbuXInfo(treeMap, "tcp");
        if (jSONObject != null && !jSONObject.isEmpty()) {
            for (String str : jSONObject.keySet()) {
                treeMap.put(str, jSONObject.getString(str));
            }
        }
        return treeMap;
    }

    /**
     * The lookup ignores case because the map is a case-insensitive TreeMap. A missing or
     * non-numeric value makes parseInt throw NumberFormatException, not IbuNetworkError.
     */
    public static int getStatus(Map<String, String> map) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 17222, new Class[]{Map.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return Integer.parseInt(map.get("Status"));
    }

    /**
     * True for 200 through 299 inclusive, e.g. 299 passes and 300 fails.
     */
    public static boolean isSuccessful(int i) {
        return i >= 200 && i < 300;
    }
}
