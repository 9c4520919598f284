/*
 * A Volley error wrapping the cause of a timed-out request. It reports the fixed code "100003" and
 * a message derived from the cause.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUTimeOutError extends VolleyError implements INetError, IMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IBUTimeOutError(Throwable cause) {
        super(cause);
    }

    @Override
    public String getErrorCode() {
        return "100003";
    }

    @Override
    @Nullable
    public String getErrorMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12917, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // That message is the cause's toString(), or null when no cause was given, unless
        // PatchProxy supplies a result.
        return getMessage();
    }
}
