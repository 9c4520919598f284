package ctrip.android.view.h5.util;

import org.json.JSONObject;

/**
 * State shared by the H5 pages: the URL of the hybrid page on screen, the data that one page
 * leaves for the page it returns to, and the bridge's callback script.
 */
public class H5Global {
    public static String h5WebViewCallbackString = "";
    private static String globalVisiableHybridViewURL = "";
    private static String globalVisiableCRNViewURL = "";

    public static String makeBridgeCallbackJSString(JSONObject param) {
        String paramString = param == null ? "{}" : param.toString();
        return "try{ __bridge_callback(" + JSONObject.quote(paramString) + ");} catch(e){;}";
    }

    public static void setH5WebViewCallbackString(String value) {
        h5WebViewCallbackString = value;
    }

    public static void setH5CallbackOnReceiveData(String data) {
        h5WebViewCallbackString = data;
    }

    public static void setGlobalVisiableHybridViewURL(String url) {
        globalVisiableHybridViewURL = url;
    }

    public static String getGlobalVisiableHybridViewURL() {
        return globalVisiableHybridViewURL;
    }

    public static String getGlobalVisiableCRNViewURL() {
        return globalVisiableCRNViewURL;
    }
}
