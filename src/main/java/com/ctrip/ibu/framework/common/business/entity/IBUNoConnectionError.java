/*
 * A Volley error for a missing network connection. It takes no arguments, so every instance has
 * the code "-1001" and the message "No Connection", unless PatchProxy overrides getErrorMessage.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUNoConnectionError extends VolleyError implements INetError, IMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No cause is kept, so getCause() on this error returns null.
     */
    public IBUNoConnectionError() {
        super("No Connection");
    }

    @Override
    public String getErrorCode() {
        return "-1001";
    }

    @Override
    @Nullable
    public String getErrorMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12913, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getMessage();
    }
}
