/*
 * Holds the outcome of one call: a numeric code, a message and message id, the request and result
 * objects, the URL, cookies and a token. It only stores what callers set, with no checks, so
 * readers must handle nulls and the default code of 0.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

/**
 * 结果Model
 */
public class RstModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;
    /**
     * Both objects are typed as Object, so readers must cast them, and a wrong cast fails only at
     * run time with ClassCastException.
     */
    private Object resultObject;
    private Object requestObject;

    private String message;
    private String messageId;
    private String url;
    /**
     * getCookie returns this same map, so edits made through it change the model.
     */
    private HashMap<String,String> cookie;
    private String token;


    public int getCode() {
        return code;
    }

    public HashMap<String,String> getCookie() {
        return cookie;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public Object getRequestObject() {
        return requestObject;
    }

    public Object getResultObject() {
        return resultObject;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCookie(HashMap<String,String> cookie) {
        this.cookie = cookie;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRequestObject(Object requestObject) {
        this.requestObject = requestObject;
    }

    public void setResultObject(Object resultObject) {
        this.resultObject = resultObject;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public void setUrl(String url) {
        this.url = url;
    }
}
