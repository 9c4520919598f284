/*
 * Carries the outcome of a business call as a legacy int code, a long custom code, a string code
 * and two optional messages, one for debugging and one for display. Callers build it through the
 * constructors or the static factories, then change it with setters. isOk looks only at the int
 * code. The static factories and toString first ask PatchProxy and return its result when it
 * reports the call as supported.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ErrorCodeExtend implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Deprecated
    private int _errorCode;
    private long _customErrorCode;
    @Nullable
    private String errorCodeStr;
    @Nullable
    private String debugErrorMsg;
    @Nullable
    private String showErrorMsg;

    /**
     * Full constructor, used by the String constructor and by OK. The public int-based
     * constructors instead go through the setters and leave the string code and both messages
     * null.
     */
    private ErrorCodeExtend(int errorCode, long customErrorCode, String errorCodeStr, @Nullable String debugErrorMsg, @Nullable String showErrorMsg) {
        _errorCode = errorCode;
        this._customErrorCode = customErrorCode;
        this.errorCodeStr = errorCodeStr;
        this.debugErrorMsg = debugErrorMsg;
        this.showErrorMsg = showErrorMsg;
    }

    public ErrorCodeExtend(int errorCode) {
        // The custom code defaults to -1 when none is given.
        this(errorCode, -1);
    }

    public ErrorCodeExtend(String errorCodeStr) {
        // A string-coded instance gets -1 for both numeric codes, so isOk returns false for it.
        this(-1, -1, errorCodeStr, null, null);
    }

    public ErrorCodeExtend(int errorCode, long customErrorCode) {
        this.setErrorCode(errorCode);
        this.setCustomErrorCode(customErrorCode);
    }

    public static ErrorCodeExtend OK() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12902, new Class[0]);
        if (proxy.isSupported) {
            return (ErrorCodeExtend) proxy.result;
        }
        // Success is marked by int code 1, which is what isOk tests, with the string code set to
        // "200" alongside it.
        return new ErrorCodeExtend(1, -1, "200", null, null);
    }

    public static ErrorCodeExtend newInstance(int errorCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(errorCode)}, null, changeQuickRedirect, true, 12900, new Class[]{Integer.TYPE});
        if (proxy.isSupported) {
            return (ErrorCodeExtend) proxy.result;
        }
        return new ErrorCodeExtend(errorCode);
    }

    public long getCustomErrorCode() {
        return _customErrorCode;
    }

    public String getDebugErrorMsg() {
        return debugErrorMsg;
    }

    @Deprecated
    public int getErrorCode() {
        return _errorCode;
    }

    public String getErrorCodeStr() {
        return errorCodeStr;
    }

    public String getShowErrorMsg() {
        return showErrorMsg;
    }

    /**
     * Compares only the int code with 1. newInstance(1) is ok even with no string code, while
     * newInstance("200") is not, because its int code is -1.
     */
    public boolean isOk() {
        return _errorCode == 1;
    }

    public void setCustomErrorCode(long customErrorCode) {
        this._customErrorCode = customErrorCode;
    }

    public void setDebugErrorMsg(String debugErrorMsg) {
        this.debugErrorMsg = debugErrorMsg;
    }

    @Deprecated
    public void setErrorCode(int errorCode) {
        this._errorCode = errorCode;
    }

    public void setErrorCodeStr(String errorCodeStr) {
        this.errorCodeStr = errorCodeStr;
    }

    public void setShowErrorMsg(String showErrorMsg) {
        this.showErrorMsg = showErrorMsg;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12903, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "_errorCode = " + _errorCode + "; _customErrorCode = " + _customErrorCode + "; errorCodeStr = " + errorCodeStr + "; debugErrorMsg = " + debugErrorMsg + "; showErrorMsg = " + showErrorMsg;
    }

    public static ErrorCodeExtend newInstance(String errorCodeStr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errorCodeStr}, null, changeQuickRedirect, true, 12901, new Class[]{String.class});
        if (proxy.isSupported) {
            return (ErrorCodeExtend) proxy.result;
        }
        return new ErrorCodeExtend(errorCodeStr);
    }
}
