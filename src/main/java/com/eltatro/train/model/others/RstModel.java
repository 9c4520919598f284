/*
 * Gathers eight independent values: a code, a message id, a message, a token, a cookie map, a
 * result object, a request object and a url, each with a paired getter and setter. No field is
 * derived from another and nothing checks them together, so callers set and read each one
 * separately. Every accessor first asks ASMUtils for a handler under this class's key and its own
 * index, and runs its body only when none is returned.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;

public class RstModel {


    private int code;

    private String messageId;

    private String message;

    private String token;

    /**
     * The cookie map is stored and returned by reference, not copied.
     */
    private HashMap<String, String> cookie;

    /**
     * The result and request objects are typed Object, so readers must cast them back to whatever
     * type the setter was given.
     */
    private Object resultObject;

    private Object requestObject;

    private String url;

    public HashMap<String, String> getCookie() {
		 // Indices follow accessor order, not field order: getCookie is 1 and setCookie is 2, then
		 // code takes 3 and 4, messageId 5 and 6, token 7 and 8, message 9 and 10, resultObject 11
		 // and 12, requestObject 13 and 14, and url 15 and 16.
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",1) != null) {return (HashMap<String, String>) ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",1 ).accessFunc(1, new Object[]{}, this);}
        return cookie;
    }

    public void setCookie(HashMap<String, String> cookie) {
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",2) != null) {ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",2 ).accessFunc(2, new Object[]{cookie}, this);;return;}
        this.cookie = cookie;
    }

    public int getCode() {
		 // The handler's result is unboxed through an Integer cast, so a null result throws
		 // NullPointerException.
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",3) != null) {return (int) ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",3 ).accessFunc(3, new Object[]{}, this);}
        return code;
    }

    public void setCode(int code) {
		 // The code is boxed into an Integer before forwarding, because the handler's argument
		 // array holds Objects.
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",4) != null) {ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",4 ).accessFunc(4, new Object[]{new Integer(code)}, this);;return;}
        this.code = code;
    }

    public String getMessageId() {
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",5) != null) {return (String) ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",5 ).accessFunc(5, new Object[]{}, this);}
        return messageId;
    }

    public void setMessageId(String messageId) {
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",6) != null) {ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",6 ).accessFunc(6, new Object[]{messageId}, this);;return;}
        this.messageId = messageId;
    }


    public String getToken() {
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",7) != null) {return (String) ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",7 ).accessFunc(7, new Object[]{}, this);}
        return token;
    }

    public void setToken(String token) {
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",8) != null) {ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",8 ).accessFunc(8, new Object[]{token}, this);;return;}
        this.token = token;
    }


    public String getMessage() {
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",9) != null) {return (String) ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",9 ).accessFunc(9, new Object[]{}, this);}
        return message;
    }

    public void setMessage(String message) {
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",10) != null) {ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",10 ).accessFunc(10, new Object[]{message}, this);;return;}
        this.message = message;
    }

    public Object getResultObject() {
		 // A handled call returns the handler's result as is, since the cast to Object cannot
		 // fail.
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",11) != null) {return (Object) ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",11 ).accessFunc(11, new Object[]{}, this);}
        return resultObject;
    }

    public void setResultObject(Object resultObject) {
		 // A handled setter returns after forwarding, so the field keeps its old value.
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",12) != null) {ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",12 ).accessFunc(12, new Object[]{resultObject}, this);;return;}
        this.resultObject = resultObject;
    }

    public Object getRequestObject() {
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",13) != null) {return (Object) ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",13 ).accessFunc(13, new Object[]{}, this);}
        return requestObject;
    }

    public void setRequestObject(Object requestObject) {
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",14) != null) {ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",14 ).accessFunc(14, new Object[]{requestObject}, this);;return;}
        this.requestObject = requestObject;
    }

    public String getUrl() {
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",15) != null) {return (String) ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",15 ).accessFunc(15, new Object[]{}, this);}
        return url;
    }

    public void setUrl(String url) {
		 if (ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",16) != null) {ASMUtils.getInterface("6c9c37632c2e0dc99ec4bf443c931170",16 ).accessFunc(16, new Object[]{url}, this);;return;}
        // The url is stored as given, without validation.
        this.url = url;
    }
}
