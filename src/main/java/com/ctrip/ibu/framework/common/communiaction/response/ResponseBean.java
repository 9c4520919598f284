/*
 * Base response model filled from JSON: a ResponseHead with error code, messages and server time,
 * plus a ResponseStatus whose ack decides success. The accessors read through the head and return
 * null when it is absent, so callers need no null check on the head itself. verify() is the
 * success test: only a Success ack passes, and anything else, including a missing status, is
 * logged with the head's toString and reported as an error. Methods routed through PatchProxy
 * return the proxy's result when it reports the call as supported.
 */
package com.ctrip.ibu.framework.common.communiaction.response;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.constant.AckCodeType;
import com.ctrip.ibu.framework.common.business.entity.ErrorCodeExtend;
import com.ctrip.ibu.framework.common.business.entity.ResponseStatusType;
import com.ctrip.ibu.utility.CTLog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * Response基类
 */
@Deprecated
public class ResponseBean extends CacheableResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 头部
     */
    @SerializedName("ResponseHead")
    @Expose
    @Nullable
    public ResponseHead responseHead;
    /**
     * {@link ResponseStatusType} 结构体
     */
    @SerializedName("ResponseStatus")
    @Expose
    @Nullable
    private ResponseStatusType responseStatus;


    /**
     * There is no setter; the status is filled by Gson through reflection from the ResponseStatus
     * JSON key.
     */
    public ResponseStatusType getResponseStatus() {
        return responseStatus;
    }

    @Nullable
    public String getShowErrorMsg() {
        return responseHead == null ? null : responseHead.showErrorMsg;
    }

    /**
     * 在Json解析完成后运行
     */
    @Override
    public void onParseComplete() {
        // Do nothing
    }

    @Nullable
    public String getErrorCode() {
        return responseHead == null ? null : responseHead.errorCode;
    }

    @Nullable
    public String getErrorMessage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13150, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return responseHead == null ? null : responseHead.getErrorMessage();
    }

    @Nullable
    public DateTime getTimeNow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13149, new Class[0]);
        if (result.isSupported) {
            return (DateTime) result.result;
        }
        return responseHead == null ? null : responseHead.getTimeNow();
    }

    /**
     * 判断是不是Empty对象
     */
    @Override
    public boolean isDataEmpty() {
        // Always false at this level, whatever the fields hold.
        return false;
    }

    @Override
    public ErrorCodeExtend verify() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13148, new Class[0]);
        if (result.isSupported) {
            return (ErrorCodeExtend) result.result;
        }
        // A status whose ack is Success yields OK; a null status or any other ack value falls
        // through to the error branch.
        if ((getResponseStatus() != null) && (getResponseStatus().getAck() == AckCodeType.Success)) {
            return ErrorCodeExtend.OK();
        }

        // String concatenation prints a missing head as null, so the log still shows that the head
        // was absent.
        CTLog.e("CTRequest", "ResponseHead = " + responseHead);
        return new ErrorCodeExtend(2);
    }

    /**
     * Header block mapped from the ResponseHead key; Serializable so a cached response holding it
     * can be written out with its parent.
     */
    public static class ResponseHead implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("ErrorCode")
        @Expose
        @Nullable
        public String errorCode;
        @SerializedName("ErrorMessage")
        @Expose
        @Nullable
        public String errorMessage;
        @SerializedName("ShowErrorMsg")
        @Expose
        @Nullable
        public String showErrorMsg;
        /**
         * The TimeSpan value is read into a Joda DateTime, so this relies on the Gson behind
         * JsonUtil knowing how to build a DateTime.
         */
        @SerializedName("TimeSpan")
        @Expose
        @Nullable
        public DateTime timeNow;

        @Nullable
        public String getErrorMessage() {
            return errorMessage;
        }

        @Nullable
        public DateTime getTimeNow() {
            return timeNow;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13151,
                    new Class[0]);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Leaves out timeNow; a head with only a code set prints as ErrorCode: X;
            // ErrorMessage: null; ShowErrorMsg: null.
            return "ErrorCode: " + errorCode + "; "
                    + "ErrorMessage: " + errorMessage + "; "
                    + "ShowErrorMsg: " + showErrorMsg;
        }
    }
}
