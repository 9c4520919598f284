/*
 * A Volley error carrying only a message, exposed through IMessage. Unlike the sibling error types
 * it does not implement INetError, so it has no error code.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUCRNIgnoreError extends VolleyError implements IMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IBUCRNIgnoreError(String string) {
        super(string);
    }

    @Override
    @Nullable
    public String getErrorMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12909, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns the message given to the constructor unless PatchProxy supplies a result.
        return getMessage();
    }
}
