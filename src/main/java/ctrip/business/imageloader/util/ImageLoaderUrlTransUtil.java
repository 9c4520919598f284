package ctrip.business.imageloader.util;

import java.util.Map;

public class ImageLoaderUrlTransUtil {

    /**
     * The URL a hybrid page's image is loaded from: http is raised to https; the page's extra
     * values change nothing here.
     */
    public static String transCRNImageUrl(String url, Map<String, String> extraMap) {
        if (url != null && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }
}
