/*
 * Static factory that picks the transport for a request: "http" gives a new OkHttp-based call,
 * "tcp" gives a new call that sends through Sotp95000001, and any other string, null included,
 * throws IbuNetworkUnexpectError.
 */
package com.ctrip.ibu.network.servercall;

import com.ctrip.ibu.network.exception.IbuNetworkUnexpectError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IbuNetworkCalls {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each call builds a new instance, so each instance has its own OkHttp client and its own
     * HTTP/2 fallback flag.
     */
    public static IbuServerCall get(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 17208, new Class[]{String.class});
        if (result.isSupported) {
            return (IbuServerCall) result.result;
        }
        IbuServerCall ibuServerCall;
        if ("http".equals(str)) {
            ibuServerCall = new IbuOkServerCall();
        } else if ("tcp".equals(str)) {
            ibuServerCall = new IbuSotpServerCall();
        } else {
            throw new IbuNetworkUnexpectError("Can not find Network Caller for ibuProtocol: " + str);
        }
        return ibuServerCall;
    }
}
