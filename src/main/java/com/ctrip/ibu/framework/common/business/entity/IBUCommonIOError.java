/*
 * A Volley error wrapping an I/O failure. It reports the fixed code "-1002" through INetError and
 * a message derived from the cause through IMessage.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUCommonIOError extends VolleyError implements INetError, IMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IBUCommonIOError(Throwable cause) {
        super(cause);
    }

    @Override
    public String getErrorCode() {
        return "-1002";
    }

    @Override
    @Nullable
    public String getErrorMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12911, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // When there is a cause, Throwable sets the message to the cause's toString(). With a null
        // cause this returns null.
        return getMessage();
    }
}
