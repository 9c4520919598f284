/*
 * Forwards metric and trace events from H5 pages to UBTLogUtil and acknowledges each one to the
 * page with a success envelope via callBackToH5. Both JavaScript entry points parse the command
 * string, then post the work to the main-thread handler. There argumentsDict supplies a name, a
 * number for metrics and an options object, which hashMapFromJSONObject flattens into string pairs
 * for the logger. A command without arguments is dropped: nothing is logged and no reply is sent.
 */
package com.eltatro.base.web.core.plugin;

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

public class H5HyLogPlugin extends H5Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "HyLog_a";
    /**
     * Main-looper handler, so logging and replies run on the UI thread rather than the JavaScript
     * thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public H5HyLogPlugin() {
        AppMethodBeat.i(72918);
        AppMethodBeat.o(72918);
    }

    @JavascriptInterface
    public void logMetric(String str) {
        AppMethodBeat.i(72919);
        // A hot patch, when present, replaces the whole body, including the posting.
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 11526, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72919);
            return;
        }
        final H5URLCommand h5URLCommand = new H5URLCommand(str);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                AppMethodBeat.i(72916);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11530, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(72916);
                    return;
                }
                JSONObject argumentsDict = h5URLCommand.getArgumentsDict();
                // Without arguments the Runnable only closes its trace; the page gets no reply.
                if (argumentsDict != null) {
                    // optString yields "" for a missing name and optDouble yields NaN for a
                    // missing number; e.g.
                    // {"name":"load","number":12.5,"options":{"page":"home","n":3}} logs metric
                    // "load" with 12.5 and {page=home, n=3}.
                    String optString = argumentsDict.optString("name");
                    Double valueOf = Double.valueOf(argumentsDict.optDouble("number"));
                    JSONObject optJSONObject = argumentsDict.optJSONObject("options");
                    UBTLogUtil.logMetric(optString, valueOf, H5HyLogPlugin.this.hashMapFromJSONObject(optJSONObject));
                    JSONObject jSONObject = new JSONObject();
                    try {
                        // Sent after the logger call returns, whatever the logger did with the
                        // event.
                        jSONObject.put("ret", true);
                        jSONObject.put("data", "");
                        jSONObject.put("errmsg", "");
                        jSONObject.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    H5HyLogPlugin.this.callBackToH5(h5URLCommand.getCallbackTagName(), jSONObject);
                }
                AppMethodBeat.o(72916);
            }
        });
        AppMethodBeat.o(72919);
    }

    @JavascriptInterface
    public void logTrace(String str) {
        AppMethodBeat.i(72920);
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 11527, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72920);
            return;
        }
        final H5URLCommand h5URLCommand = new H5URLCommand(str);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                AppMethodBeat.i(72917);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11531, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(72917);
                    return;
                }
                JSONObject argumentsDict = h5URLCommand.getArgumentsDict();
                if (argumentsDict != null) {
                    String optString = argumentsDict.optString("name");
                    // Same path as logMetric without a number; a missing "options" object reaches
                    // the logger as a null map.
                    UBTLogUtil.logTrace(optString, H5HyLogPlugin.this.hashMapFromJSONObject(argumentsDict.optJSONObject("options")));
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("ret", true);
                        jSONObject.put("data", "");
                        jSONObject.put("errmsg", "");
                        jSONObject.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    H5HyLogPlugin.this.callBackToH5(h5URLCommand.getCallbackTagName(), jSONObject);
                }
                AppMethodBeat.o(72917);
            }
        });
        AppMethodBeat.o(72920);
    }

    /**
     * Copies top-level keys into a map, turning each value into a string with toString, so 3
     * becomes "3" and a nested object becomes its JSON text. Null input returns null, and a
     * patched result is returned as is.
     */
    private HashMap<String, String> hashMapFromJSONObject(JSONObject jSONObject) {
        AppMethodBeat.i(72921);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 11528, new Class[]{JSONObject.class}, HashMap.class);
        if (patchProxyResult.isSupported) {
            HashMap<String, String> hashMap = (HashMap) patchProxyResult.result;
            AppMethodBeat.o(72921);
            return hashMap;
        } else if (jSONObject == null) {
            AppMethodBeat.o(72921);
            return null;
        } else {
            HashMap<String, String> hashMap2 = new HashMap<>();
            if (jSONObject != null) {
                Iterator keys = jSONObject.keys();
                if (keys != null) {
                    try {
                        while (keys.hasNext()) {
                            String str = (String) keys.next();
                            hashMap2.put(str, jSONObject.get(str).toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            AppMethodBeat.o(72921);
            return hashMap2;
        }
    }
}
