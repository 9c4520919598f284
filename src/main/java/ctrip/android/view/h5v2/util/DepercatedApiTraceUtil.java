/*
 * Sends a dev trace named o_h5_deprecated_js when a page requests a JavaScript file whose path
 * contains one of three script names, recording the script URL and the page URL.
 */
package ctrip.android.view.h5v2.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

/**
 * Reports pages that still load the old (lizard) hybrid bridge scripts, so they can be moved to
 * the current bridge.
 */
public class DepercatedApiTraceUtil {
    private static final String[] DEPRECATED_SCRIPTS = {"lizard", "c.hybrid", "hybridcore"};

    public static void devJsTrace(String requestUrl, String pageUrl) {
        if (TextUtils.isEmpty(requestUrl)) {
            return;
        }
        String path = requestUrl.contains("?") ? requestUrl.substring(0, requestUrl.indexOf('?')) : requestUrl;
        String lower = path.toLowerCase();
        if (!lower.endsWith(".js")) {
            return;
        }
        for (String name : DEPRECATED_SCRIPTS) {
            if (lower.contains(name)) {
                Map<String, Object> data = new HashMap<>();
                data.put("jsUrl", requestUrl);
                data.put("pageUrl", pageUrl == null ? "" : pageUrl);
                UBTLogUtil.logDevTrace("o_h5_deprecated_js", data);
                return;
            }
        }
    }
}
