/*
 * Turns a page script's navigation bar description into the payload the web view's nav listener
 * expects. refresh posts its work to mHandler, reads the left and center objects and the right
 * array, wraps left and center in one-element arrays, and rewrites the keys of each right entry.
 * It adds the callback tag and an isHyPlugin marker, passes the whole object as a string to
 * h5Fragment.mWebView.getNavEventListener().refresh, and then answers the page with the
 * ret/data/errmsg/errcode envelope.
 */
package com.eltatro.base.component.web.core.plugin;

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

    /**
     * refresh navigation bar
     */
    @JavascriptInterface
    public void refresh(String arguments) {
        AppMethodBeat.i(2034);
        if (PatchProxy.proxy(new Object[]{arguments}, this, changeQuickRedirect, false, 20960, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2034);
            return;
        }
        final H5URLCommand command = new H5URLCommand(arguments);
        // The bar update and the reply both run later inside this runnable; refresh itself returns
        // before either happens.
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(2033);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20961, new Class[0]).isSupported) {
                    AppMethodBeat.o(2033);
                    return;
                }
                JSONObject params = command.getArgumentsDict();
                // A missing args dict is treated as an empty one. The bar is then still refreshed,
                // with null left and center entries and no right buttons.
                if (params == null) {
                    params = new JSONObject();
                }
                JSONObject leftJSON = params.optJSONObject("left");
                JSONObject centerJSON = params.optJSONObject("center");
                try {
                    JSONArray rightInArray = params.optJSONArray("right");

                    JSONArray rightsArray = new JSONArray();
                    JSONArray leftsArray = new JSONArray();
                    JSONArray centersArray = new JSONArray();
                    // JSONArray.put keeps a null left or center as an element, so each of these
                    // arrays holds exactly one entry.
                    leftsArray.put(leftJSON);
                    centersArray.put(centerJSON);

                    JSONObject rightJSON = null;
                    // Entries in right that are not objects are skipped. Each kept entry is
                    // rewritten: tagname and color are copied, title becomes value, and imageURL
                    // goes under httpImageUrl or imagePath.
                    for (int i = 0; rightInArray != null && i < rightInArray.length(); i++) {
                        JSONObject rightOriginalJSON = rightInArray.optJSONObject(i);
                        if (rightOriginalJSON == null) {
                            continue;
                        }
                        String imageUrl = rightOriginalJSON.optString("imageURL");

                        rightJSON = new JSONObject();
                        rightJSON.put("tagname", rightOriginalJSON.optString("tagname"));
                        rightJSON.put("color", rightOriginalJSON.optString("color"));
                        // Example: an imageURL starting with http, including https ones, goes
                        // under httpImageUrl; a bare name such as icon_back goes under imagePath.
                        if (imageUrl.startsWith("http")) {
                            rightJSON.put("httpImageUrl", rightOriginalJSON.optString("imageURL"));
                        } else {
                            rightJSON.put("imagePath", rightOriginalJSON.optString("imageURL"));
                        }
                        rightJSON.put("value", rightOriginalJSON.optString("title"));
                        rightsArray.put(rightJSON);
                    }

                    JSONObject allParams = new JSONObject();
                    allParams.put("left", leftsArray);
                    allParams.put("right", rightsArray);
                    allParams.put("center", centersArray);
                    // callback_tagname and isHyPlugin travel inside the payload itself, separately
                    // from the reply sent below.
                    allParams.put("callback_tagname", command.getCallbackTagName());
                    allParams.put("isHyPlugin", "true");

                    // The listener receives the payload as a JSON string, not as the object.
                    h5Fragment.mWebView.getNavEventListener().refresh(allParams.toString());
                    JSONObject json = new JSONObject();
                    try {
                        json.put("ret", true);
                        json.put("data", "");
                        json.put("errmsg", "");
                        json.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The success reply goes out only after the listener call returns. A
                    // JSONException while building the right entries or allParams jumps to the
                    // outer catch, and the page then gets no reply.
                    H5HyNavigatorPlugin.this.callBackToH5(command.getCallbackTagName(), json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(2033);
            }
        });
        AppMethodBeat.o(2034);
    }
}
