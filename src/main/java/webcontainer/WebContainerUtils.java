package webcontainer;

import android.text.TextUtils;

/**
 * Helpers of the web container beside app.webcontainer.WebContainerSwitches.
 */
public class WebContainerUtils {

    /**
     * A newly opened page must not see the answer the previous page left behind (e.g. after a
     * login), so the callback string is cleared for every page with a URL of its own.
     */
    public static boolean shouldResetCallbackString(String url) {
        return !TextUtils.isEmpty(url);
    }
}
