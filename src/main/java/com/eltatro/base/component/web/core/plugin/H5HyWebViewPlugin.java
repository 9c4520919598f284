/*
 * Exposes page-stack and page-state commands to the web page through the JavaScript bridge:
 * opening a new page by url, closing pages back to a named one, naming the current page, toggling
 * the loading view and toggling the back-swipe gesture. Every bridge method first runs a
 * PatchProxy check, then wraps its raw string in an H5URLCommand and hands the work to mHandler.
 * Most paths answer through callBackToH5 with the command's callback tag and a JSON object of ret,
 * data, errmsg and errcode. pop works on the shared page list from H5PageManager, finishing
 * activities and removing their entries.
 */
package com.eltatro.base.component.web.core.plugin;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.view.h5.util.H5Global;
import ctrip.android.view.h5v2.plugin.H5PageManager;
import ctrip.android.view.h5v2.plugin.H5PageObject;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.util.H5V2UrlUtil;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends H5Plugin, which supplies the mHandler, mContext, h5Activity, h5Fragment, callBackToH5
 * and writeLog used below.
 */
public class H5HyWebViewPlugin extends H5Plugin {
    /**
     * Read by every PatchProxy check in this class, the posted runnables included; when a check
     * reports isSupported, the rest of that method is skipped, callback and all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "HyWebView_a";

    public H5HyWebViewPlugin() {
    }

    /**
     * {
     * "enable": "true" / "false"
     * }
     */
    @JavascriptInterface
    public void enableBackGuesture(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20966, new Class[]{String.class}).isSupported) {
            return;
        }
        // Parses the raw bridge string once; the runnable reads its arguments and callback tag
        // later, after this method has returned.
        final H5URLCommand urlCommand = new H5URLCommand(value);
        // JavascriptInterface methods are called on a WebView background thread, so the activity
        // change is posted to mHandler rather than done here.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20971, new Class[0]).isSupported) {
                    return;
                }

                JSONObject jsonParams = urlCommand.getArgumentsDict();
                // With no argument dictionary nothing changes and no callback is sent.
                if (jsonParams != null) {
                    // Any value other than exactly "false" turns the gesture on, so a missing key
                    // (optString gives "") or "FALSE" leaves it enabled. The cast requires the
                    // hosting activity to be a CtripBaseActivity.
                    String enable = jsonParams.optString("enable");
                    ((CtripBaseActivity) h5Activity).isSlideSwitch = !(enable.equals("false"));
                    // 回调数据
                    JSONObject jsoncallback = new JSONObject();
                    try {
                        jsoncallback.put("ret", true);
                        jsoncallback.put("data", "");
                        jsoncallback.put("errmsg", "");
                        jsoncallback.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(urlCommand.getCallbackTagName(), jsoncallback);

                }
            }
        });

    }

    /**
     * {
     * "name":"homepage",
     * "data":"..."
     * }
     */
    @JavascriptInterface
    public void pop(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20964, new Class[]{String.class}).isSupported) {
            return;
        }
        final H5URLCommand urlCommand = new H5URLCommand(value);
        // Unlike the other methods, pop reads its arguments on the bridge thread; the runnable
        // only captures the resulting JSONObject.
        final JSONObject jsonParams = urlCommand.getArgumentsDict();

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20969, new Class[0]).isSupported) {
                    return;
                }

                if (jsonParams == null) {
                    return;
                }
                String pageName = jsonParams.optString("name");
                String data = jsonParams.optString("data");

                ArrayList<H5PageObject> pageList = H5PageManager.getH5PageList();
                // optString yields "" rather than null for a missing key, so the data value is
                // stored on every pop that gets this far, and before any page is finished.
                if (data != null) {
                    H5Global.setH5CallbackOnReceiveData(data);
                }

                // 未指定页面名时关闭最上层页面
                if (StringUtil.emptyOrNull(pageName)) {
                    // topIndex stays -1 unless the top entry was actually read, which keeps the
                    // later remove from touching the list. This branch returns without any
                    // callback to the page.
                    Fragment topFragment = null;
                    int topIndex = -1;
                    try {
                        int lastIndex = pageList.size() - 1;
                        topFragment = pageList.get(lastIndex).h5Container;
                        topIndex = lastIndex;
                    } catch (ArrayIndexOutOfBoundsException e) {
                    }
                    if (topFragment != null) {
                        Activity activity = topFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            // Passing 0, 0 suppresses the closing animation of the finished
                            // activity.
                            activity.overridePendingTransition(0, 0);
                        }
                    }
                    if (topIndex >= 0 && topIndex < pageList.size()) {
                        pageList.remove(topIndex);
                    }
                    return;
                }

                // Linear search from the bottom of the stack (index 0) for the first page whose
                // non-empty name matches case-insensitively; -1 marks not found. Example: pages
                // [home, list, detail] and name "LIST" give 1.
                int targetIndex = 0;
                while (true) {
                    if (targetIndex >= pageList.size()) {
                        targetIndex = -1;
                        break;
                    }
                    H5PageObject pageObject = pageList.get(targetIndex);
                    if (!StringUtil.emptyOrNull(pageObject.pageName) && pageObject.pageName.equalsIgnoreCase(pageName)) {
                        break;
                    }
                    targetIndex++;
                }

                // 关闭目标页面之上的所有页面
                if (targetIndex >= 0) {
                    // Walks from the top down, so removing index i never shifts the entries still
                    // to visit. Continuing the example, target 1 finishes and removes only detail,
                    // leaving [home, list]; the target page itself stays open.
                    for (int i = pageList.size() - 1; i > targetIndex; i--) {
                        Fragment container = pageList.get(i).h5Container;
                        if (container != null) {
                            Activity activity = container.getActivity();
                            if (activity != null) {
                                activity.finish();
                                activity.overridePendingTransition(0, 0);
                            }
                        }
                        pageList.remove(i);
                    }
                }

                final JSONObject jsonCallbackObject = new JSONObject();

                if (targetIndex == -1) {
                    try {
                        jsonCallbackObject.put("ret", false);
                        // org.json's put with a null value removes the key, so these replies carry
                        // no data field at all.
                        jsonCallbackObject.put("data", null);
                        // The not-found reply keeps errcode 0 and signals failure only through ret
                        // false and this message.
                        jsonCallbackObject.put("errmsg", "(-201)\u6307\u5b9a\u7684PageName\u672a\u627e\u5230");
                        jsonCallbackObject.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(urlCommand.getCallbackTagName(), jsonCallbackObject);
                } else {
                    try {
                        jsonCallbackObject.put("ret", true);
                        jsonCallbackObject.put("data", null);
                        jsonCallbackObject.put("errmsg", "");
                        jsonCallbackObject.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(urlCommand.getCallbackTagName(), jsonCallbackObject);
                }
            }
        });

    }


    @JavascriptInterface
    public void push(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20965, new Class[]{String.class}).isSupported) {
            return;
        }
        final H5URLCommand urlCommand = new H5URLCommand(value);

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20970, new Class[0]).isSupported) {
                    return;
                }
                JSONObject jsonParams = urlCommand.getArgumentsDict();
                if (jsonParams == null) {
                    return;

                } else {
                    // Missing url, name and animate keys default to empty strings.
                    String url = jsonParams.optString("url", "");
                    String name = jsonParams.optString("name", "");
                    String animate = jsonParams.optString("animate", "");
                    JSONObject naviBar = null;
                    try {
                        // getJSONObject throws when naviBar is absent or not an object; the
                        // exception is printed, naviBar stays null, and type and title stay empty.
                        naviBar = jsonParams.getJSONObject("naviBar");
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    String type = "";
                    String navigTitle = "";
                    boolean isNaviHidden = false;
                    if (naviBar != null) {
                        type = naviBar.optString("type");
                        navigTitle = naviBar.optString("title");
                    }
                    // optJSONObject returns null instead of throwing, so a missing options object
                    // just leaves showLoading false.
                    JSONObject options = jsonParams.optJSONObject("options");
                    boolean showLoading = false;
                    if (options != null) {
                        showLoading = options.optBoolean("showLoading");
                    }


                    // Type "none" hides the navigation bar and skips the style query. Any other
                    // type appends navBarStyle unless the url already mentions navbarstyle in any
                    // letter case. Example: url "/app/index?x=1" with type "classical-gray"
                    // becomes "/app/index?x=1&navBarStyle=gray".
                    String navBarStyle = "blue";
                    if (type.equals("none")) {
                        isNaviHidden = true;
                    } else {
                        if (!url.toLowerCase().contains("navbarstyle")) {
                        /*
                         type 与 navBarStyle 的对应:
                        	 classical-white -> white
                        	 classical-gray -> gray
                        	 其他 -> blue
                         */
                            if (type.equals("classical-white")) {
                                navBarStyle = "white";
                            } else if (type.equals("classical-gray")) {
                                navBarStyle = "gray";
                            } else {
                                navBarStyle = "blue";
                            }

                            // Picks the separator by whether any "?" is already in the url.
                            if (url.contains("?")) {
                                url += "&navBarStyle=" + navBarStyle;
                            } else {
                                url += "?navBarStyle=" + navBarStyle;
                            }
                        }
                    }
                    // A path starting with "/" is prefixed with the hybrid module base URL, and
                    // "http"/"https" URLs open as given. Any other URL opens nothing, and the
                    // callback below reports ret false.
                    boolean opened = true;
                    // The http test also covers https, in any letter case, because it runs on the
                    // lowercased url.
                    if (url.toLowerCase().startsWith("/")) {
                        String _url = H5V2UrlUtil.getHybridModuleURL(null) + url;
                        // Both routes pass the same title, page name, hidden flag and loading
                        // flag; only the url differs.
                        CTRouter.openUri(mContext, _url, navigTitle, name, isNaviHidden, showLoading, "");
                    } else if (url.toLowerCase().startsWith("http")) {
                        CTRouter.openUri(mContext, url, navigTitle, name, isNaviHidden, showLoading, "");

                    } else {
                        opened = false;
                    }

                    // 回调数据
                    JSONObject jsoncallback = new JSONObject();
                    try {
                        jsoncallback.put("ret", opened);
                        jsoncallback.put("data", "");
                        jsoncallback.put("errmsg", "");
                        jsoncallback.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(urlCommand.getCallbackTagName(), jsoncallback);
                }
            }
        });

    }

    /**
     * 设置当前页面的名字
     * {
     * "name":"homepage"
     * }
     */
    @JavascriptInterface
    public void setName(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20963, new Class[]{String.class}).isSupported) {
            return;
        }
        // Returns before parsing when there is no fragment to name, so such a call gets no
        // callback; a null argument dictionary below has the same effect.
        if (h5Fragment == null)
            return;
        final H5URLCommand urlCommand = new H5URLCommand(value);
        JSONObject jsonParams = urlCommand.getArgumentsDict();
        if (jsonParams != null) {
            // A missing name sets the page name to the empty string.
            final String pageName = jsonParams.optString("name", "");

            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20968, new Class[0]).isSupported) {
                        return;
                    }

                    h5Fragment.setPageName(pageName);
                    JSONObject jsoncallback = new JSONObject();
                    try {
                        jsoncallback.put("ret", true);
                        jsoncallback.put("data", null);
                        jsoncallback.put("errmsg", "");
                        jsoncallback.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(urlCommand.getCallbackTagName(), jsoncallback);
                }
            });
        }
    }

    /**
     * {"show":true}
     */
    @JavascriptInterface
    public void showLoading(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20962, new Class[]{String.class}).isSupported) {
            return;
        }
        // Logged before the fragment check, so calls that are then dropped are still recorded.
        writeLog(value);
        if (h5Fragment == null)
            return;
        final H5URLCommand urlCommand = new H5URLCommand(value);
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20967, new Class[0]).isSupported) {
                    return;
                }

                JSONObject jsonParams = urlCommand.getArgumentsDict();
                if (jsonParams != null) {
                    // A missing show key reads as false and hides the loading view. A null
                    // dictionary leaves the view as it is, yet still replies ret true.
                    if (jsonParams.optBoolean("show")) {
                        h5Fragment.showLoadingView();
                    } else {
                        h5Fragment.hideLoadingView();
                    }
                }
                JSONObject jsoncallback = new JSONObject();
                try {
                    jsoncallback.put("ret", true);
                    jsoncallback.put("data", null);
                    jsoncallback.put("errmsg", "");
                    jsoncallback.put("errcode", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callBackToH5(urlCommand.getCallbackTagName(), jsoncallback);
            }
        });
    }
}
