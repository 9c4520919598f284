package ctrip.business.videoupload.util;

import android.net.Uri;
import android.text.TextUtils;

import ctrip.foundation.config.AppInfoConfig;

/**
 * Helpers for videos uploaded as files that are read only with authorization.
 */
public class VideoUploadCommonUtil {

    /**
     * Adds the signed-in user's auth token and the uploading channel to the URL of such a video,
     * so the file server lets the user read it. Without a URL or a signed-in user the URL stays
     * as it is.
     */
    public static String appendAuth(String url, String channel) {
        String auth = AppInfoConfig.getUserAuth();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(auth)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("auth", auth);
        if (!TextUtils.isEmpty(channel)) {
            builder.appendQueryParameter("channel", channel);
        }
        return builder.build().toString();
    }
}
