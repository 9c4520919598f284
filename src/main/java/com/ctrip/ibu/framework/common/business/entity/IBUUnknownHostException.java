/*
 * A Volley error wrapping a failure to resolve a host. It reports the fixed code "100004" and uses
 * the wrapped cause's text as its message.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUUnknownHostException extends VolleyError implements INetError, IMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IBUUnknownHostException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getErrorCode() {
        return "100004";
    }

    @Override
    @Nullable
    public String getErrorMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12918, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns the cause's toString(), or null for a null cause, unless PatchProxy reports the
        // call as supported and gives its own result.
        return getMessage();
    }
}
