/*
 * A Volley error for a failed network call. It stores the int code it was built with as text, and
 * its message is fixed to "server error".
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUCRNNetworkError extends VolleyError implements INetError, IMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mErrorCode;

    public IBUCRNNetworkError(int errorCode) {
        super("server error");
        // The int is turned into its decimal string, so 500 becomes "500" and -1 becomes "-1".
        mErrorCode = errorCode + "";
    }

    @Override
    public String getErrorCode() {
        return mErrorCode;
    }

    @Override
    @Nullable
    public String getErrorMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12910, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getMessage();
    }
}
