/*
 * Lets a page enter itself in H5PageManager under a name, and lets it close its activity; both
 * calls run on the main thread.
 */
package ctrip.android.view.h5v2.plugin;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

/**
 * Bridge object "Page_a": the page names itself (for "back to page") and closes itself.
 */
public class H5PagePlugin extends H5Plugin {
    public String TAG = "Page_a";

    @JavascriptInterface
    public void setPageName(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            boolean ok = args != null && h5Fragment != null;
            if (ok) {
                // A missing pageName registers the page under the empty string.
                H5PageManager.pushH5PageToList(args.optString("pageName"), h5Fragment);
            }
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(ok, null, ok ? null : "no page"));
        });
    }

    @JavascriptInterface
    public void closePage(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            // The answer goes out before finish, while the web view still exists to deliver it;
            // the isFinishing test skips finish when the activity is already closing.
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, null, null));
            if (h5Activity != null && !h5Activity.isFinishing()) {
                h5Activity.finish();
            }
        });
    }
}
