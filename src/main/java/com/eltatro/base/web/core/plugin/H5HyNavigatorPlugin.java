/*
 * Lets an H5 page rebuild the native navigation bar: refresh turns the page's left, center and
 * right button description into the JSON the web view's nav event listener takes, then
 * acknowledges the page. The work is posted to the inherited mHandler. Left and center pass
 * through as one-element arrays, while each right entry is rewritten field by field. The listener
 * also receives the callback tag and isHyPlugin "true". A JSONException while building this turns
 * the reply into ret false carrying the exception message.
 */
package com.eltatro.base.web.core.plugin;

import android.webkit.JavascriptInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H5HyNavigatorPlugin extends H5Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "HyNavigator_a";

    @JavascriptInterface
    public void refresh(String str) {
        AppMethodBeat.i(72924);
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 11532, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72924);
            return;
        }
        final H5URLCommand h5URLCommand = new H5URLCommand(str);
        // Posted through the handler inherited from H5Plugin; the fragment's web view is reached
        // only inside the Runnable.
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                AppMethodBeat.i(72923);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11533, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(72923);
                    return;
                }
                JSONObject argumentsDict = h5URLCommand.getArgumentsDict();
                // Missing arguments count as an empty object, so the refresh still runs with no
                // buttons described.
                if (argumentsDict == null) {
                    argumentsDict = new JSONObject();
                }
                JSONObject optJSONObject = argumentsDict.optJSONObject("left");
                JSONObject optJSONObject2 = argumentsDict.optJSONObject("center");
                try {
                    JSONArray jSONArray = argumentsDict.optJSONArray("right");
                    JSONArray jSONArray2 = new JSONArray();
                    JSONArray jSONArray3 = new JSONArray();
                    JSONArray jSONArray4 = new JSONArray();
                    jSONArray3.put(optJSONObject);
                    jSONArray4.put(optJSONObject2);
                    // The null check on the array sits in the loop condition, so an absent "right"
                    // simply gives an empty right list; entries that are not objects are skipped.
                    for (int i = 0; jSONArray != null && i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.optJSONObject(i);
                        if (jSONObject == null) {
                            continue;
                        }
                        // Example:
                        // {"tagname":"share","title":"Share","imageURL":"icons/share.png"} becomes
                        // {"tagname":"share","color":"","imagePath":"icons/share.png","value":"Share"};
                        // an imageURL starting with "http", "https" included, goes to httpImageUrl
                        // instead.
                        String optString = jSONObject.optString("imageURL");
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("tagname", jSONObject.optString("tagname"));
                        jSONObject2.put("color", jSONObject.optString("color"));
                        if (optString.startsWith("http")) {
                            jSONObject2.put("httpImageUrl", jSONObject.optString("imageURL"));
                        } else {
                            jSONObject2.put("imagePath", jSONObject.optString("imageURL"));
                        }
                        jSONObject2.put("value", jSONObject.optString("title"));
                        jSONArray2.put(jSONObject2);
                    }
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("left", jSONArray3);
                    jSONObject3.put("right", jSONArray2);
                    jSONObject3.put("center", jSONArray4);
                    jSONObject3.put("callback_tagname", h5URLCommand.getCallbackTagName());
                    jSONObject3.put("isHyPlugin", "true");
                    // The listener receives the layout as a JSON string, together with the
                    // callback tag it can use to route button events.
                    H5HyNavigatorPlugin.this.h5Fragment.mWebView.getNavEventListener().refresh(jSONObject3.toString());
                    JSONObject jSONObject4 = new JSONObject();
                    try {
                        // Success is reported only after the listener's refresh call has returned.
                        jSONObject4.put("ret", true);
                        jSONObject4.put("data", "");
                        jSONObject4.put("errmsg", "");
                        jSONObject4.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    H5HyNavigatorPlugin.this.callBackToH5(h5URLCommand.getCallbackTagName(), jSONObject4);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    JSONObject jSONObject5 = new JSONObject();
                    try {
                        jSONObject5.put("ret", false);
                        jSONObject5.put("data", "");
                        jSONObject5.put("errmsg", String.valueOf(e2.getMessage()));
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                    H5HyNavigatorPlugin.this.callBackToH5(h5URLCommand.getCallbackTagName(), jSONObject5);
                }
                AppMethodBeat.o(72923);
            }
        });
        AppMethodBeat.o(72924);
    }
}
