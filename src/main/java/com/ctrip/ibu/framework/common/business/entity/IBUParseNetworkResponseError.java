/*
 * A Volley error for a response that could not be parsed, reporting the fixed code "100002". It
 * can be built from a plain message or from the failure that caused it, and getErrorMessage
 * returns that message.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUParseNetworkResponseError extends VolleyError implements INetError, IMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IBUParseNetworkResponseError(String msg) {
        super(msg);
    }

    /**
     * The message becomes the cause's toString(), or null for a null cause.
     */
    public IBUParseNetworkResponseError(Throwable cause) {
        super(cause);
    }

    @Override
    public String getErrorCode() {
        return "100002";
    }

    @Override
    @Nullable
    public String getErrorMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12914, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getMessage();
    }
}
