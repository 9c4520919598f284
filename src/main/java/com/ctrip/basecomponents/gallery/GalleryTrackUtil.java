/*
 * Builds the tracking parameter map for gallery events from a CustomViewConfig.
 */
package com.ctrip.basecomponents.gallery;

import com.ctrip.basecomponents.gallery.model.CustomViewConfig;

import java.util.HashMap;
import java.util.Map;

public class GalleryTrackUtil {
    /**
     * 填充埋点参数
     */
    static Map<String, Object> buildParams(CustomViewConfig customViewConfig) {
        // A null config yields an empty map; otherwise biztype is the config footer and pageid
        // comes from getPageId.
        Map<String, Object> params = new HashMap<>();
        if (customViewConfig != null) {
            params.put("biztype", customViewConfig.getFooter());
            params.put("pageid", getPageId(customViewConfig));
        }
        return params;
    }

    /**
     * Returns the same page id for any config, including null.
     */
    static String getPageId(CustomViewConfig config) {
        return "platform_medialist";
    }
}
