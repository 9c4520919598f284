/*
 * Lets page script ask the app to open a URL. openURL parses the argument string into an
 * H5URLCommand and passes its url and optional meta object to openUrlImpl, which routes through
 * UrlRouter2 from the current activity. Past the PatchProxy check, each path answers the page
 * through callBackToH5 with the command's callback tag and null data.
 */
package com.eltatro.base.component.web.core.plugin;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.foundation.FoundationContextHolder;

import app.router.UrlRouter2;

import org.json.JSONObject;

public class H5CtripApplicationPlugin extends H5Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "Application_a";

    /**
     * Opens the url given in the command arguments.
     */
    @JavascriptInterface
    public void openURL(String arguments) {
        AppMethodBeat.i(2014);
        // When PatchProxy reports the call as supported, the body is skipped. The AppMethodBeat
        // exit call is still made before returning, so the i/o pair stays balanced. Most methods
        // in these plugins open with the same guard.
        if (PatchProxy.proxy(new Object[]{arguments}, this, changeQuickRedirect, false, 20942, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2014);
            return;
        }
        H5URLCommand command = new H5URLCommand(arguments);
        JSONObject params = command.getArgumentsDict();
        if (params != null) {
            openUrlImpl(params.optString("url"), params.optJSONObject("meta"), command);
        } else {
            // Without an args dict nothing is opened, but the page is still answered, with null
            // data.
            callBackToH5(command.getCallbackTagName(), null);
        }
        AppMethodBeat.o(2014);
    }

    public void openUrlImpl(String url, JSONObject meta, H5URLCommand command){
        AppMethodBeat.i(2015);
        if (PatchProxy.proxy(new Object[]{url, meta, command}, this, changeQuickRedirect, false, 20943, new Class[]{String.class, JSONObject.class, H5URLCommand.class}).isSupported) {
            AppMethodBeat.o(2015);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            callBackToH5(command.getCallbackTagName(), null);
            AppMethodBeat.o(2015);
            return;
        }
        UrlRouter2.RouteBuilder builder = UrlRouter2.newBuilder(FoundationContextHolder.getCurrentActivity())
                .setPage(url);
        // Only a meta object whose useDefaultBrowser is true adds externalBrowser=1 to the route.
        // A missing meta object or a missing key keeps the default of false.
        if (meta != null && meta.optBoolean("useDefaultBrowser", false)){
            builder.addParam("externalBrowser", "1");
        }
        builder.launch();
        // The reply goes out right after launch is requested and carries no outcome of the
        // navigation.
        callBackToH5(command.getCallbackTagName(), null);
        AppMethodBeat.o(2015);
    }

}
