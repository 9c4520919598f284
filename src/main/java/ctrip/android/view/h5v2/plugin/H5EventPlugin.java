/*
 * Broadcasts a page's event: after checking for a name, it walks the H5PageManager list, hands the
 * name and data to the web view of each listed page that an H5Fragment hosts, then answers the
 * sender.
 */
package ctrip.android.view.h5v2.plugin;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import ctrip.android.view.h5v2.view.H5Fragment;

/**
 * Bridge object "Event_a": a page sends a named event with data to every open H5 page.
 */
public class H5EventPlugin extends H5Plugin {
    public String TAG = "Event_a";

    @JavascriptInterface
    public void sendEvent(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            if (args == null || args.optString("name").isEmpty()) {
                callBackToH5(command.getCallbackTagName(), PluginCalls.result(false, null, "no event name"));
                return;
            }
            // Only pages that have named themselves through Page_a are in this list, so the sender
            // gets its own event if it is listed; a missing data value is passed as null.
            for (H5PageObject page : H5PageManager.getH5PageList()) {
                if (page.h5Container instanceof H5Fragment && ((H5Fragment) page.h5Container).mWebView != null) {
                    ((H5Fragment) page.h5Container).mWebView.eventCallBackToH5(args.optString("name"), null, args.opt("data"));
                }
            }
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, null, null));
        });
    }
}
