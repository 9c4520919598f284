/*
 * Hands a page's download request to the host's fragment delegate. The call's JSON is read on the
 * bridge thread, then the work runs on the main thread, which gives the delegate the activity and
 * the request's fields and answers the page.
 */
package ctrip.android.view.h5v2.plugin;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import ctrip.android.view.h5v2.H5Registry;

/**
 * Bridge object "Downloader_a": a page has a file downloaded by the app's H5 host.
 */
public class H5DownloaderPlugin extends H5Plugin {
    public String TAG = "Downloader_a";

    @JavascriptInterface
    public void downloadFile(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            // A url is the only required field; a missing mimeType, fileName or filePath is passed
            // on as the empty string.
            boolean ok = args != null && !args.optString("url").isEmpty() && h5Activity != null && H5Registry.getFragmentDelegate() != null;
            if (ok) {
                H5Registry.getFragmentDelegate().downloadFile(h5Activity, args.optString("url"), args.optString("mimeType"),
                        args.optString("fileName"), args.optString("filePath"));
            }
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(ok, null, ok ? null : "no url"));
        });
    }
}
