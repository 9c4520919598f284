/*
 * Writes debug lines under the CTHTTPClient log tag, each built by joining its arguments with
 * spaces.
 */
package ctrip.android.httpv2;

import ctrip.foundation.util.LogUtil;

/** Debug traces of the HTTP pipeline. */
public class CTHttpUtils {

    public static void logHttpRequestInfoForHotelRoomList(String url, String step, String info) {
        LogUtil.d("CTHTTPClient", step + " " + url + " " + info);
    }

    public static void logOnRoadCancelRequest(String action, String requestTag, String info) {
        // The info part and its leading space are dropped when info is null, so a null never shows
        // up as text.
        LogUtil.d("CTHTTPClient", action + " " + requestTag + (info != null ? " " + info : ""));
    }

    public static void logUDLCookie(String url, String cookies, String pipe) {
        LogUtil.d("CTHTTPClient", "udl cookie via " + pipe + " " + url + ": " + cookies);
    }
}
