/*
 * Forwards page script log requests to UBTLogUtil: logMetric sends a name, a number and options,
 * and logTrace sends a name and options. Both parse the arguments, then post the work to a
 * main-looper handler, where hashMapFromJSONObject turns the options object into a
 * string-to-string map before logging. After logging, each method replies through callBackToH5
 * with the ret/data/errmsg/errcode envelope. A call without an args dict is neither logged nor
 * answered.
 */
package com.eltatro.base.component.web.core.plugin;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志相关插件
 */
public class H5HyLogPlugin extends H5Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "HyLog_a";

    /**
     * Main-looper handler created in the constructor. Both log methods post here, so logging and
     * the reply happen on the main thread after the JavascriptInterface call has returned.
     */
    protected Handler mHandler;

    public H5HyLogPlugin() {
        AppMethodBeat.i(2029);
        this.mHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(2029);
    }

    /**
     * Flattens a JSONObject one level by calling toString on each value. For example,
     * {"a":1,"b":{"c":2}} becomes a mapped to "1" and b mapped to the text {"c":2}. A null object
     * gives null rather than an empty map.
     */
    @SuppressWarnings("unchecked")
    private HashMap<String, String> hashMapFromJSONObject(JSONObject options) {
        AppMethodBeat.i(2032);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 20956, new Class[]{JSONObject.class});
        // When PatchProxy handles the call, its result object is cast and returned in place of a
        // built map.
        if (result.isSupported) {
            HashMap<String, String> patched = (HashMap<String, String>) result.result;
            AppMethodBeat.o(2032);
            return patched;
        }
        if (options == null) {
            AppMethodBeat.o(2032);
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> it = options.keys();
        try {
            if (it != null) {
                while(it.hasNext()) {
                    String key = it.next();
                    String value = options.get(key).toString();
                    map.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2032);
        return map;
    }

    /**
     * Log the number
     */
    @JavascriptInterface
    public void logMetric(String arguments) {
        AppMethodBeat.i(2030);
        if (PatchProxy.proxy(new Object[]{arguments}, this, changeQuickRedirect, false, 20954, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2030);
            return;
        }
        final H5URLCommand command = new H5URLCommand(arguments);
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(2027);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20958, new Class[0]).isSupported) {
                    AppMethodBeat.o(2027);
                    return;
                }
                JSONObject params = command.getArgumentsDict();

                // Without an args dict nothing is logged and no callback is sent.
                if (params != null) {
                    String name = params.optString("name");
                    // optDouble gives NaN when number is missing or not numeric, and that NaN is
                    // what gets logged.
                    Double number = params.optDouble("number");
                    JSONObject optionsJSON = params.optJSONObject("options");

                    // When options is absent, hashMapFromJSONObject returns null, and that null is
                    // passed on to logMetric.
                    UBTLogUtil.logMetric(name, number, hashMapFromJSONObject(optionsJSON));

                    JSONObject json = new JSONObject();
                    try {
                        json.put("ret", true);
                        json.put("data", "");
                        json.put("errmsg", "");
                        json.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Sent whenever params exist, even if building the envelope threw, so the
                    // reply may be only partly filled.
                    H5HyLogPlugin.this.callBackToH5(command.getCallbackTagName(), json);
                }
                AppMethodBeat.o(2027);
            }
        });
        AppMethodBeat.o(2030);
    }

    /**
     * Track the medium log
     */
    @JavascriptInterface
    public void logTrace(String arguments) {
        AppMethodBeat.i(2031);
        if (PatchProxy.proxy(new Object[]{arguments}, this, changeQuickRedirect, false, 20955, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2031);
            return;
        }
        final H5URLCommand command = new H5URLCommand(arguments);
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(2028);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20959, new Class[0]).isSupported) {
                    AppMethodBeat.o(2028);
                    return;
                }
                JSONObject params = command.getArgumentsDict();

                // Same rule as logMetric: no args dict means no log entry and no reply.
                if (params != null) {
                    String name = params.optString("name");
                    JSONObject optionsJSON = params.optJSONObject("options");

                    // The trace carries only the name and the flattened options; a missing options
                    // object again reaches logTrace as null.
                    UBTLogUtil.logTrace(name, hashMapFromJSONObject(optionsJSON));

                    JSONObject json = new JSONObject();
                    try {
                        json.put("ret", true);
                        json.put("data", "");
                        json.put("errmsg", "");
                        json.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    H5HyLogPlugin.this.callBackToH5(command.getCallbackTagName(), json);
                }
                AppMethodBeat.o(2028);
            }
        });
        AppMethodBeat.o(2031);
    }
}
