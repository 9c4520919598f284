/*
 * Writes the selected protocol into outgoing request headers and reads it back from response
 * headers, both under the same X-Ibu-Selected-Protocol key.
 */
package com.ctrip.ibu.network.servercall.header;

import android.text.TextUtils;

import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class IbuHttpXHeadHelper {
    private static final String HEADER_PROTOCAL = "X-Ibu-Selected-Protocol";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void addIbuXInfo(Map<String, String> headers, String protocol) {
        if (PatchProxy.proxy(new Object[]{headers, protocol}, null, changeQuickRedirect, true, 17223, new Class[]{Map.class, String.class}).isSupported) {
            return;
        }
        //http协议头不支持null
        if (headers == null) {
            return;
        }

        // A null or empty protocol leaves the map untouched, so no header with an empty value is
        // sent.
        if (!StringUtil.stringIsEmpty(protocol)) {
            headers.put(HEADER_PROTOCAL, protocol);
        }
    }

    public static String parseIbuResponseProtocolByHead(Map<String, String> responseHeaders) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{responseHeaders}, null, changeQuickRedirect, true, 17224, new Class[]{Map.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null or empty map, a missing key and an empty value all give the string "unknown"; the
        // lookup is an exact-key Map.get, so a header stored under different letter case is not
        // found.
        if (responseHeaders == null || responseHeaders.isEmpty()) {
            return "unknown";
        }

        String protocol = responseHeaders.get(HEADER_PROTOCAL);

        if (TextUtils.isEmpty(protocol)) {
            return "unknown";
        }

        return protocol;
    }
}
