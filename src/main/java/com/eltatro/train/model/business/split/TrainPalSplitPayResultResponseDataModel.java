/*
 * Holds the body of a split payment result response: an interval, a result code, an error code and
 * message, a URL with post data, and a list of ticket codes. Every accessor looks up ASMUtils
 * under this class's key with its own index: odd numbers 1 to 13 for getters and the following
 * even number for setters. When a handler comes back, the call goes to accessFunc; otherwise the
 * accessor uses the field. The later getters write the same check as a single conditional
 * expression, with the same result.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * 分拆支付结果响应数据model
 */
public class TrainPalSplitPayResultResponseDataModel extends TrainPalBaseModel {
    /**
     * Primitive int, so it reads 0 rather than null when never set.
     */
    private int Interval;
    private String ResultCode;
    private String ErrorCode;
    private String Message;
    private String Url;
    private String PostData;
    /**
     * On the fallback path getTicketCode returns this list itself, not a copy, so edits made
     * through it change the model.
     */
    private List<String> TicketCode;


    public int getInterval() {
        if (ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 1) != null) {
            // The handler's Object result is cast to Integer and then unboxed to int, so a null
            // result throws NullPointerException and a non-Integer result throws
            // ClassCastException.
            return (Integer) ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 1).accessFunc(1, new Object[0], this);
        }
        return Interval;
    }

    public void setInterval(int interval) {
        if (ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 2) != null) {
            // The int is boxed because accessFunc takes an Object array; new Integer always
            // creates a fresh box instead of reusing a cached one.
            ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 2).accessFunc(2, new Object[]{new Integer(interval)}, this);
        } else Interval = interval;
    }

    public List<String> getTicketCode() {
        if (ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 3) != null) {
            return (List) ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 3).accessFunc(3, new Object[0], this);
        }
        return TicketCode;
    }

    public void setTicketCode(List<String> ticketCode) {
        if (ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 4) != null) {
            ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 4).accessFunc(4, new Object[]{ticketCode}, this);
        } else TicketCode = ticketCode;
    }

    public String getResultCode() {
        // If a handler exists, its result cast to String is returned; otherwise the field is
        // returned, which is null until setResultCode runs.
        return ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 5) != null ? (String) ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 5).accessFunc(5, new Object[0], this) : ResultCode;
    }

    public void setResultCode(String resultCode) {
        if (ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 6) != null) {
            // When a handler takes the call, the field is not assigned here, so getResultCode sees
            // only what the handler keeps.
            ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 6).accessFunc(6, new Object[]{resultCode}, this);
        } else {
            ResultCode = resultCode;
        }
    }

    public String getErrorCode() {
        return ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 7) != null ? (String) ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 7).accessFunc(7, new Object[0], this) : ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        if (ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 8) != null) {
            ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 8).accessFunc(8, new Object[]{errorCode}, this);
        } else {
            ErrorCode = errorCode;
        }
    }

    public String getMessage() {
        return ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 9) != null ? (String) ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 9).accessFunc(9, new Object[0], this) : Message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 10) != null) {
            ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 10).accessFunc(10, new Object[]{message}, this);
        } else {
            Message = message;
        }
    }

    public String getUrl() {
        return ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 11) != null ? (String) ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 11).accessFunc(11, new Object[0], this) : Url;
    }

    public void setUrl(String url) {
        if (ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 12) != null) {
            ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 12).accessFunc(12, new Object[]{url}, this);
        } else {
            Url = url;
        }
    }

    public String getPostData() {
        return ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 13) != null ? (String) ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 13).accessFunc(13, new Object[0], this) : PostData;
    }

    public void setPostData(String postData) {
        if (ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 14) != null) {
            ASMUtils.getInterface("88121738d57b504986b3137ce57fe5eb", 14).accessFunc(14, new Object[]{postData}, this);
        } else {
            PostData = postData;
        }
    }
}
