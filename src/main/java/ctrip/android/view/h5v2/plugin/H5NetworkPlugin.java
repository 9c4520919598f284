/*
 * Answers getNetworkInfo on the main thread with a successful answer whose data is what
 * H5Util.getNetworkInfo returns; the call's arguments are read only for the callback's tag name.
 */
package ctrip.android.view.h5v2.plugin;

import android.webkit.JavascriptInterface;

import ctrip.android.view.h5v2.util.H5Util;

/**
 * Bridge object "Network_a": the device's network state.
 */
public class H5NetworkPlugin extends H5Plugin {
    public String TAG = "Network_a";

    @JavascriptInterface
    public void getNetworkInfo(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, H5Util.getNetworkInfo(), null)));
    }
}
