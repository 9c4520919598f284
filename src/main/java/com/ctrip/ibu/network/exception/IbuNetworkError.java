/*
 * Checked exception that describes a network failure with a code, an extra code, a message and an
 * HTTP status, plus a settable anti-bot info string. When a constructor is not given a value, the
 * extra code defaults to "" and the status to -1. A constructor that takes a Throwable stores
 * String.valueOf of it as the message. No constructor passes a message or cause to Exception, so
 * getMessage and getCause inherited from it return null; the details come only from these getters.
 * ErrorCodes reads getErrorCode and getErrorCodeExtra to classify an error.
 */
package com.ctrip.ibu.network.exception;

import androidx.annotation.NonNull;

import com.ctrip.ibu.network.util.NullChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class IbuNetworkError extends Exception implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 错误码
     */
    private final
    String mErrorCode;

    /**
     * 扩展错误码
     */
    private final
    String mErrorCodeExtra;

    /**
     * 错误信息
     */
    private final
    String mErrorMessage;

    /**
     * http状态码
     */
    private final
    int mStatusCode;

    /**
     *  存储反爬相关的错误信息
     */
    private
    String mAntiBotErrorInfo;

    /**
     * Copies the four final fields only. mAntiBotErrorInfo is not copied and stays null until
     * setAntiBotErrorInfo is called.
     */
    public IbuNetworkError(@NonNull final IbuNetworkError error) {
        NullChecker.checkNotNull(error);

        this.mErrorCode = error.getErrorCode();
        this.mErrorMessage = error.getErrorMessage();
        this.mErrorCodeExtra = error.getErrorCodeExtra();
        this.mStatusCode = error.getStatusCode();
    }

    public String getAntiBotErrorInfo() {
        return mAntiBotErrorInfo;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorCodeExtra() {
        return mErrorCodeExtra;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setAntiBotErrorInfo(String antiBotErrorInfo) {
        this.mAntiBotErrorInfo = antiBotErrorInfo;
    }

    /**
     * The only constructor that takes an HTTP status; the extra code is set to "".
     */
    public IbuNetworkError(String errorCode, String errorMessage,
                           int statusCode) {
        this.mErrorCode = errorCode;
        this.mErrorMessage = errorMessage;
        this.mErrorCodeExtra = "";
        this.mStatusCode = statusCode;
    }

    /**
     * Extra code given and status fixed at -1; this is the form that isConnectionFail can match by
     * extra code.
     */
    public IbuNetworkError(String errorCode, String errorCodeExtra, String errorMessage) {
        this.mErrorCode = errorCode;
        this.mErrorMessage = errorMessage;
        this.mErrorCodeExtra = errorCodeExtra;
        this.mStatusCode = -1;
    }

    public IbuNetworkError(String errorCode, String errorMessage) {
        this.mErrorCode = errorCode;
        this.mErrorMessage = errorMessage;
        this.mErrorCodeExtra = "";
        this.mStatusCode = -1;
    }

    /**
     * The Throwable becomes text only. For example, a null throwable yields the message "null",
     * and the throwable itself is not kept.
     */
    public IbuNetworkError(final String errorCode, final Throwable error) {
        this.mErrorCode = errorCode;
        this.mErrorMessage = String.valueOf(error);
        this.mErrorCodeExtra = "";
        this.mStatusCode = -1;
    }

    /**
     * Same as the constructor above, but also keeps the extra code, so ErrorCodes can match TCP
     * failures.
     */
    public IbuNetworkError(final String errorCode, final String errorCodeExtra, final Throwable error) {
        this.mErrorCode = errorCode;
        this.mErrorMessage = String.valueOf(error);
        this.mErrorCodeExtra = errorCodeExtra;
        this.mStatusCode = -1;
    }

    @Override
    public String toString() {
        // If an installed patch supports toString, its string is returned instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17128, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The status code and anti-bot info are not included in this output.
        return "IbuNetworkError{" +
                "mErrorCode='" + mErrorCode + '\'' +
                ", mErrorCodeExtra='" + mErrorCodeExtra + '\'' +
                ", mErrorMessage='" + mErrorMessage + '\'' +
                '}';
    }
}
