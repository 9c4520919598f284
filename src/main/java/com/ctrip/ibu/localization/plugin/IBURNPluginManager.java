/*
 * Builds the status maps that React Native plugin methods pass as the first callback argument. A
 * success map carries status 0 and the function name. A failure map carries a status code, the
 * function name and an errorDesc text.
 */
package com.ctrip.ibu.localization.plugin;

import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBURNPluginManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Delegates to the three-argument form with -1 as the status code.
     */
    public static WritableNativeMap buildFailedMap(String function, String desc) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{function, desc}, null, changeQuickRedirect, true,
                15975, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (WritableNativeMap) result.result;
        }
        return buildFailedMap(-1, function, desc);
    }

    public static WritableNativeMap buildSuccessMap(String function) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{function}, null, changeQuickRedirect,
                true, 15974, new Class[]{String.class});
        if (result.isSupported) {
            return (WritableNativeMap) result.result;
        }
        WritableNativeMap callbackResult = new WritableNativeMap();
        // Status 0 marks success, so a code passed to buildFailedMap has to be non-zero for the
        // failure to be told apart.
        callbackResult.putInt("status", 0);
        callbackResult.putString("function", function);
        return callbackResult;
    }

    public static WritableNativeMap buildFailedMap(int errorCode, String function, String desc) {
        // The int code is autoboxed into the hook's Object argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorCode, function, desc}, null,
                changeQuickRedirect, true, 15976,
                new Class[]{int.class, String.class, String.class});
        if (result.isSupported) {
            return (WritableNativeMap) result.result;
        }
        WritableNativeMap callbackResult = new WritableNativeMap();
        callbackResult.putInt("status", errorCode);
        callbackResult.putString("function", function);
        callbackResult.putString("errorDesc", desc);
        return callbackResult;
    }
}
