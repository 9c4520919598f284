package ctrip.base.ui.mediatools.util;

import android.text.TextUtils;

/**
 * Small helpers of the media tools.
 */
public class CTMediaToolsUtil {

    /**
     * A local file path as the image loader takes it (file://...); a URL is returned as it is.
     */
    public static String getLocalImgUrl(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path;
        }
        return "file://" + path;
    }
}
