/*
 * Splits the part of a URL after the first '?' into a key-to-value map, URL-decoding each value as
 * UTF-8 except the value under mapParam, which is stored as it stands. The Uri overload turns the
 * Uri into a string and delegates. Any exception while parsing is logged, and the pairs collected
 * up to that point are returned, so the result is never null.
 */
package com.ctrip.ibu.framework.router;

import android.net.Uri;
import android.text.TextUtils;

import com.ctrip.ibu.utility.CTLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Map<String, String> getQueryMap(Uri urlUri) {
        // PatchProxy.proxy lets an installed Robust patch take over this method; when isSupported
        // is true the patch's result is returned instead of the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{urlUri}, null, changeQuickRedirect, true, 15321,
                new Class[]{Uri.class});
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        return getQueryMap(urlUri.toString());
    }

    public static Map<String, String> getQueryMap(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 15322,
                new Class[]{String.class});
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        Map<String, String> query_pairs = new HashMap<>();
        try {
            if (url != null && url.contains("?") && url.length() > 1) {
                String query = url.substring(url.indexOf("?") + 1, url.length());
                String[] pairs = query.split("&");
                for (String pair : pairs) {
                    if (TextUtils.isEmpty(pair)) {
                        continue;
                    }
                    // Traced cases: "x=1" gives key x and value 1; "k=" gives key k and a null
                    // value; "=v" gives a null key and value v; "k" with no '=' gives a null key
                    // and a null value. The HashMap accepts a null key, and when a key repeats,
                    // the later pair wins.
                    int idx = pair.indexOf("=");
                    String[] params = new String[2];
                    if (idx > 0 && idx < pair.length()) {
                        params[0] = pair.substring(0, idx);
                    }
                    idx++;
                    if (idx > 0 && idx < pair.length()) {
                        params[1] = pair.substring(idx, pair.length());
                    }
                    // mapParam 保持原样，其他参数按 UTF-8 解码
                    if ("mapParam".equals(params[0])) {
                        query_pairs.put(params[0], params[1]);
                    } else {
                        query_pairs.put(params[0], (params[1] != null) ? URLDecoder.decode(params[1], "utf-8") : null);
                    }
                }
            }
        } catch (Exception e) {
            CTLog.e("error when parse querymap", e);
        }

        return query_pairs;
    }

}
