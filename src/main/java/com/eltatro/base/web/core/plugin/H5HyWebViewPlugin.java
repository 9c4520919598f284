/*
 * Exposes five script-callable commands to a hybrid WebView page: toggling the host activity's
 * slide-back gesture, popping pages off the shared H5 page list, opening a new page through
 * CTRouter, naming the current page, and showing or hiding its loading view. Each command parses
 * its argument into an H5URLCommand and does its work in a Runnable posted to mHandler, so the
 * effect happens later on the handler's thread rather than inside the JavaScript call. Where a
 * result is reported, it goes back through callBackToH5 under the command's callback tag as a JSON
 * object with ret, data, errmsg and errcode.
 */
package com.eltatro.base.web.core.plugin;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import com.tencent.matrix.trace.core.AppMethodBeat;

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
 * mHandler, mContext, h5Activity and h5Fragment are not declared here, so they come from H5Plugin.
 */
public class H5HyWebViewPlugin extends H5Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "HyWebView_a";

    /**
     * Set the HyWebView sliding back state
     * input:{"param":{"enable":"true"},"name":"enableBackGuesture"}
     *
     * @param url Command URL string
     */
    @JavascriptInterface
    public void enableBackGuesture(String url) {
        AppMethodBeat.i(72934);
        // When a Robust patch takes over this call, PatchProxy reports isSupported and the method
        // returns at once. It first closes the AppMethodBeat trace opened just above so begin and
        // end marks stay paired; every method and Runnable below follows the same pattern.
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11538, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72934);
            return;
        }
        // Only the parsing happens on the calling thread; the Runnable reads the arguments when it
        // runs.
        final H5URLCommand command = new H5URLCommand(url);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(72929);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11543, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(72929);
                    return;
                }
                JSONObject argumentsDict = command.getArgumentsDict();
                // With no parameter object nothing changes and no callback is sent, so the page's
                // callback never fires.
                if (argumentsDict != null) {
                    // Any value other than the exact string "false" enables sliding: a missing key
                    // gives "" from optString, so no enable key still sets isSlideSwitch to true,
                    // and "FALSE" also enables because equals is case-sensitive. h5Activity is
                    // cast to CtripBaseActivity, so the hosting activity must be one.
                    String enablePam = argumentsDict.optString("enable");
                    ((CtripBaseActivity) h5Activity).isSlideSwitch = !enablePam.equals("false");
                    JSONObject jsonParams = new JSONObject();
                    try {
                        jsonParams.put("ret", true);
                        jsonParams.put("data", "");
                        jsonParams.put("errmsg", "");
                        jsonParams.put("errcode", 0);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    callBackToH5(command.getCallbackTagName(), jsonParams);
                }
                AppMethodBeat.o(72929);
            }
        });
        AppMethodBeat.o(72934);
    }

    /**
     * H5 pop jump:{"param":{"name":"xxx","data":"xxx"},"name":"pop"}
     *
     * @param commandTxt commandTxt json string
     */
    @JavascriptInterface
    public void pop(String commandTxt) {
        AppMethodBeat.i(72932);
        if (PatchProxy.proxy(new Object[]{commandTxt}, this, changeQuickRedirect, false, 11536, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72932);
            return;
        }
        // Unlike enableBackGuesture, the arguments are read here on the calling thread, and the
        // Runnable captures the parsed dict.
        final H5URLCommand command = new H5URLCommand(commandTxt);
        final JSONObject argumentsDict = command.getArgumentsDict();
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(72927);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11541, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(72927);
                    return;
                }
                // No parameter object: the page list is left alone and no callback is sent.
                if (argumentsDict == null) {
                    AppMethodBeat.o(72927);
                    return;
                }
                // optString returns "" for absent keys, so an absent name selects the
                // pop-to-previous branch below.
                String name = argumentsDict.optString("name");
                String data = argumentsDict.optString("data");
                // This is the shared page list from H5PageManager, and this method removes entries
                // from it directly. It treats the last entry as the top page.
                ArrayList<H5PageObject> h5Objects = H5PageManager.getH5PageList();
                int index = -1;
                // An absent data key still stores "", replacing any earlier value.
                if (data != null) {
                    //Saves data that needs to be returned to the previous H5
                    H5Global.setH5CallbackOnReceiveData(data);
                }
                // Empty or missing name: close the top page's activity and drop its entry. This
                // branch returns without calling back to H5.
                if (StringUtil.emptyOrNull(name)) {
                    //Pop to the previous H5
                    Fragment finishH5Fragment = null;
                    try {
                        // Example: with three pages lastIndex is 2, so the third page's container
                        // is finished and entry 2 is removed, leaving two.
                        int lastIndex = h5Objects.size() - 1;
                        finishH5Fragment = h5Objects.get(lastIndex).h5Container;
                        index = lastIndex;
                    } catch (ArrayIndexOutOfBoundsException e) {
                    }
                    // The entry is still removed when its fragment or activity is null; only the
                    // finish is skipped.
                    if (finishH5Fragment != null) {
                        Activity activity = finishH5Fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            activity.overridePendingTransition(0, 0);//Close without a transition animation
                        }
                    }
                    // The bounds check lets removal happen only when the lookup above set index.
                    if (index >= 0 && index < h5Objects.size()) {
                        h5Objects.remove(index);
                    }
                    AppMethodBeat.o(72927);
                    return;
                }
                // Find the first page whose pageName equals name, ignoring case; pages with an
                // empty or null name are skipped.
                int matchIndex = -1;
                for (int i = 0; i < h5Objects.size(); i++) {
                    H5PageObject h5PageObject = h5Objects.get(i);
                    if (StringUtil.emptyOrNull(h5PageObject.pageName)) {
                        continue;
                    }
                    if (h5PageObject.pageName.equalsIgnoreCase(name)) {
                        matchIndex = i;
                        break;
                    }
                }
                if (matchIndex >= 0) {
                    // Every page above the match is closed, from the top down, and each entry is
                    // removed right after its activity is finished. Walking downward keeps the
                    // lower indices valid during removal. Example: five pages with a match at
                    // index 1 finishes and removes indices 4, 3 and 2, leaving the matched page on
                    // top.
                    for (int i = h5Objects.size() - 1; i > matchIndex; i--) {
                        H5PageObject h5PageObject = h5Objects.get(i);
                        Fragment h5Container = h5PageObject.h5Container;
                        if (h5Container != null) {
                            Activity activityOfH5Container = h5Container.getActivity();
                            if (activityOfH5Container != null) {
                                activityOfH5Container.finish();
                                activityOfH5Container.overridePendingTransition(0, 0);
                            }
                        }
                        h5Objects.remove(i);
                    }
                }
                JSONObject jsonParams = new JSONObject();
                // No page matched: nothing is closed and the reply has ret false with the
                // page-name-not-found message. errcode is 0 in both replies, so the page must
                // check ret.
                if (matchIndex == -1) {
                    try {
                        jsonParams.put("ret", false);
                        // JSONObject.put with a null value removes the key, so this reply has no
                        // data field; the same holds for the other null data puts below.
                        jsonParams.put("data", null);
                        jsonParams.put("errmsg", "(-201)指定的PageName未找到");
                        jsonParams.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(command.getCallbackTagName(), jsonParams);
                } else {
                    try {
                        jsonParams.put("ret", true);
                        jsonParams.put("data", null);
                        jsonParams.put("errmsg", "");
                        jsonParams.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(command.getCallbackTagName(), jsonParams);
                }
                AppMethodBeat.o(72927);
            }
        });
        AppMethodBeat.o(72932);
    }

    /**
     * Open a new page
     * Http protocol links are pushed through the container
     * Http protocol link by "/" to start the link in front of adding native address, push through the container
     *
     * @param url Command URL string
     */
    @JavascriptInterface
    public void push(String url) {
        AppMethodBeat.i(72933);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11537, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72933);
            return;
        }
        final H5URLCommand command = new H5URLCommand(url);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(72928);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11542, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(72928);
                    return;
                }
                JSONObject argumentsDict = command.getArgumentsDict();
                // Without a parameter object nothing opens and no callback is sent.
                if (argumentsDict != null) {
                    // Both default to "", so the url tests below never see null.
                    String url = argumentsDict.optString("url", "");
                    String name = argumentsDict.optString("name", "");
                    argumentsDict.optString("animate", "");
                    JSONObject naviBar = null;
                    try {
                        // getJSONObject throws when naviBar is missing or is not an object. The
                        // exception is only printed and naviBar stays null, which leaves type and
                        // title empty.
                        naviBar = argumentsDict.getJSONObject("naviBar");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String naviBarType = "";
                    String naviBarTitle = "";
                    if (naviBar != null) {
                        naviBarType = naviBar.optString("type");
                        naviBarTitle = naviBar.optString("title");
                    }
                    // showLoading stays false when options or its showLoading key is absent.
                    boolean showLoading = false;
                    JSONObject options = argumentsDict.optJSONObject("options");
                    if (options != null) {
                        showLoading = options.optBoolean("showLoading");
                    }
                    boolean isTPHyPushAnimate = false;
                    // Navbar type "none" sets the animate flag passed to CTRouter and leaves the
                    // url unchanged. Any other type, including an empty one, adds a navBarStyle
                    // parameter, unless the url already contains navbarstyle in any letter case.
                    if (naviBarType.equals("none")) {
                        isTPHyPushAnimate = true;
                    } else {
                        if (!url.toLowerCase().contains("navbarstyle")) {
                            String navBarStyle = "";
                            // classical-white maps to white and classical-gray to gray; everything
                            // else, including "", maps to blue.
                            if (naviBarType.equals("classical-white")) {
                                navBarStyle = "white";
                            } else if (naviBarType.equals("classical-gray")) {
                                navBarStyle = "gray";
                            } else {
                                navBarStyle = "blue";
                            }
                            // Example: "/a/b" with no naviBar becomes "/a/b?navBarStyle=blue", and
                            // "/a?x=1" with type classical-gray becomes "/a?x=1&navBarStyle=gray".
                            if (url.contains("?")) {
                                url += "&navBarStyle=" + navBarStyle;
                            } else {
                                url += "?navBarStyle=" + navBarStyle;
                            }
                        }
                    }

                    // A url starting with "/" is a path appended to the hybrid module address, so
                    // the style parameter added above ends up on the full address. A url starting
                    // with "http" in any letter case, which covers https, opens as given. Anything
                    // else opens nothing and reports ret false.
                    boolean opened = true;
                    if (url.toLowerCase().startsWith("/")) {
                        String moduleURLAddress = H5V2UrlUtil.getHybridModuleURL(null);
                        String allUrl = moduleURLAddress + url;
                        CTRouter.openUri(mContext, allUrl, naviBarTitle, name, isTPHyPushAnimate, showLoading, "");
                    } else if (url.toLowerCase().startsWith("http")) {
                        CTRouter.openUri(mContext, url, naviBarTitle, name, isTPHyPushAnimate, showLoading, "");
                    } else {
                        opened = false;
                    }
                    // ret says only whether CTRouter.openUri was called; its outcome is not
                    // checked.
                    JSONObject jsonParams = new JSONObject();
                    try {
                        jsonParams.put("ret", opened);
                        jsonParams.put("data", "");
                        jsonParams.put("errmsg", "");
                        jsonParams.put("errcode", 0);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    callBackToH5(command.getCallbackTagName(), jsonParams);
                }
                AppMethodBeat.o(72928);
            }
        });
        AppMethodBeat.o(72933);
    }

    /**
     * Set the name of the current page
     * input:{"param":{"name":"aaaa"},"name":"setName"}
     *
     * @param url commandTxt
     */
    @JavascriptInterface
    public void setName(String url) {
        AppMethodBeat.i(72931);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11535, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72931);
            return;
        }
        // Without a fragment the command is ignored and the page gets no callback.
        if (h5Fragment == null) {
            AppMethodBeat.o(72931);
            return;
        }
        final H5URLCommand command = new H5URLCommand(url);
        JSONObject jsonParams = command.getArgumentsDict();
        // The name is read on the calling thread and an absent key sets "". With no parameter
        // object there is no update and no callback.
        if (jsonParams != null) {
            final String pageName = jsonParams.optString("name", "");
            mHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(72926);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11540, new Class[0], void.class).isSupported) {
                        AppMethodBeat.o(72926);
                        return;
                    }
                    h5Fragment.setPageName(pageName);
                    // Report success back to H5
                    JSONObject jsonParams = new JSONObject();
                    try {
                        jsonParams.put("ret", true);
                        jsonParams.put("data", null);
                        jsonParams.put("errmsg", "");
                        jsonParams.put("errcode", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(command.getCallbackTagName(), jsonParams);
                    AppMethodBeat.o(72926);
                }
            });
        }
        AppMethodBeat.o(72931);
    }

    /**
     * Show or hide the loading animation of the page
     * input:{"param":{"show":false/true},"name":"showLoading"}
     *
     * @param url Command URL string
     */
    @JavascriptInterface
    public void showLoading(String url) {
        AppMethodBeat.i(72930);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11534, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(72930);
            return;
        }
        // The raw command is logged before the fragment check, so it is logged even when the
        // command is then ignored.
        writeLog(url);
        if (h5Fragment == null) {
            AppMethodBeat.o(72930);
            return;
        }
        final H5URLCommand command = new H5URLCommand(url);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(72925);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11539, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(72925);
                    return;
                }
                JSONObject argumentsDict = command.getArgumentsDict();
                if (argumentsDict != null) {
                    // optBoolean accepts true or a string equal to "true" ignoring case; a missing
                    // key or any other value gives false and hides the loader.
                    Boolean show = argumentsDict.optBoolean("show");
                    if (show) {
                        h5Fragment.showLoadingView();
                    } else {
                        h5Fragment.hideLoadingView();
                    }
                }
                // Report success back to H5
                JSONObject jsonParams = new JSONObject();
                try {
                    jsonParams.put("ret", true);
                    jsonParams.put("data", null);
                    jsonParams.put("errmsg", "");
                    jsonParams.put("errcode", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callBackToH5(command.getCallbackTagName(), jsonParams);
                AppMethodBeat.o(72925);
            }
        });
        AppMethodBeat.o(72930);
    }
}
