/*
 * Forwards a page's traces and metrics to UBTLogUtil: each call parses its JSON on the bridge
 * thread, then on the main thread logs the name with the options object flattened to a map, and
 * answers success.
 */
package ctrip.android.view.h5v2.plugin;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import ctrip.foundation.util.UBTLogUtil;

/**
 * Bridge object "Log_a": the page's traces and metrics go to the app's log.
 */
public class H5LogPlugin extends H5Plugin {
    public String TAG = "Log_a";

    @JavascriptInterface
    public void logTrace(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            if (args == null) {
                return;
            }
            // A missing options object gives an empty map, not null.
            UBTLogUtil.logTrace(args.optString("name"), PluginCalls.toMap(args.optJSONObject("options")));
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, null, null));
        });
    }

    @JavascriptInterface
    public void logMetric(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            if (args == null) {
                return;
            }
            // A missing or non-numeric number is logged as 0.
            UBTLogUtil.logMetric(args.optString("name"), args.optDouble("number", 0), PluginCalls.toMap(args.optJSONObject("options")));
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, null, null));
        });
    }
}
