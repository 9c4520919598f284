/*
 * Holds an int result code and a long custom code, with 1 as the success code checked by isOk. The
 * single-argument constructor defaults the custom code to -1. OK builds a success instance unless
 * PatchProxy reports the call as supported and supplies its own result.
 */
package com.ctrip.ibu.framework.common.business.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ErrorCodeExtendOld implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int _errorCode;

    private long _customErrorCode;

    public ErrorCodeExtendOld(int errorCode) {
        this(errorCode, -1);
    }

    public ErrorCodeExtendOld(int errorCode, long customErrorCode) {
        this.setErrorCode(errorCode);
        this.setCustomErrorCode(customErrorCode);
    }

    public static ErrorCodeExtendOld OK() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12904, new Class[0]);
        if (proxy.isSupported) {
            return (ErrorCodeExtendOld) proxy.result;
        }
        return new ErrorCodeExtendOld(1);
    }

    public long getCustomErrorCode() {
        return _customErrorCode;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public boolean isOk() {
        // Only code 1 counts as ok; any other value, including 0 and negatives, does not.
        return _errorCode == 1;
    }

    public void setCustomErrorCode(long customErrorCode) {
        this._customErrorCode = customErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this._errorCode = errorCode;
    }
}
