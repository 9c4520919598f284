/*
 * A Volley error wrapping the cause of a bad URL. It reports the fixed code "100005" and takes its
 * message from the wrapped cause.
 */
package com.ctrip.ibu.framework.common.business.entity;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUMalformedUrlError extends VolleyError implements INetError, IMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IBUMalformedUrlError(Throwable cause) {
        super(cause);
    }

    @Override
    public String getErrorCode() {
        return "100005";
    }

    /**
     * Yields the cause's toString() as the message, or null when the cause was null, unless
     * PatchProxy supplies a result.
     */
    @Override
    public String getErrorMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12912, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getMessage();
    }
}
