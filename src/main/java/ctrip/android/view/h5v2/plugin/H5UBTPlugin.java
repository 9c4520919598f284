package ctrip.android.view.h5v2.plugin;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import ctrip.foundation.util.UBTLogUtil;

/**
 * Bridge object "UBT_a": page views and user actions of the page for the app's behaviour tracking.
 */
public class H5UBTPlugin extends H5Plugin {
    public String TAG = "UBT_a";

    @JavascriptInterface
    public void logPageView(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            if (args == null) {
                return;
            }
            UBTLogUtil.logPageView(args.optString("pageId"), PluginCalls.toMap(args.optJSONObject("data")));
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, null, null));
        });
    }

    @JavascriptInterface
    public void logAction(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            if (args == null) {
                return;
            }
            UBTLogUtil.logAction(args.optString("name"), PluginCalls.toMap(args.optJSONObject("data")));
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, null, null));
        });
    }
}
