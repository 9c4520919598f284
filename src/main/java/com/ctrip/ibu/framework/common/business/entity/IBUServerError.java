/*
 * A Volley error for a server-side failure. It keeps the given int code as a string. Its message
 * is either the fixed "server error" or the wrapped cause's text, depending on the constructor
 * used.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUServerError extends VolleyError implements INetError, IMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mErrorCode;

    public IBUServerError(int errorCode) {
        super("server error");
        mErrorCode = errorCode + "";
    }

    /**
     * With a cause, the message is the cause's toString() rather than "server error". The code is
     * still stored, e.g. 503 as "503".
     */
    public IBUServerError(int errorCode, Throwable cause) {
        super(cause);
        mErrorCode = errorCode + "";
    }

    @Override
    public String getErrorCode() {
        return mErrorCode;
    }

    @Override
    @Nullable
    public String getErrorMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12915, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getMessage();
    }
}
