/*
 * Bundles an int code, a header map, a cookie map and a body string. Each is reached through a
 * getter and setter that defer to an ASMUtils handler, found by this class's key and indices 1 to
 * 8, whenever one is returned.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;

public class ResponseModel {


    private int code;

    /**
     * Both maps are kept by reference: the setters store the given map and the getters hand the
     * same map back, so a caller's changes show up here.
     */
    private HashMap<String, String> headers;
    private HashMap<String, String> cookie;
    private String responseStr;

    public int getCode() {
		 // A handler's result is unboxed through an Integer cast, so it must be an Integer.
		 if (ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",1) != null) {return (int) ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",1 ).accessFunc(1, new Object[]{}, this);}
        return code;
    }

    public void setCode(int code) {
		 // The code is boxed into an Integer for the handler's Object array.
		 if (ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",2) != null) {ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",2 ).accessFunc(2, new Object[]{new Integer(code)}, this);;return;}
        this.code = code;
    }

    public HashMap<String, String> getHeaders() {
		 // The cast to HashMap<String, String> is unchecked, so a map holding other value types
		 // passes here and fails only when an entry is used.
		 if (ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",3) != null) {return (HashMap<String, String>) ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",3 ).accessFunc(3, new Object[]{}, this);}
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
		 if (ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",4) != null) {ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",4 ).accessFunc(4, new Object[]{headers}, this);;return;}
        this.headers = headers;
    }

    public HashMap<String, String> getCookie() {
		 if (ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",5) != null) {return (HashMap<String, String>) ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",5 ).accessFunc(5, new Object[]{}, this);}
        return cookie;
    }

    public void setCookie(HashMap<String, String> cookie) {
		 if (ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",6) != null) {ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",6 ).accessFunc(6, new Object[]{cookie}, this);;return;}
        this.cookie = cookie;
    }

    public String getResponseStr() {
		 if (ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",7) != null) {return (String) ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",7 ).accessFunc(7, new Object[]{}, this);}
        return responseStr;
    }

    public void setResponseStr(String responseStr) {
		 if (ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",8) != null) {ASMUtils.getInterface("16ef19e23100d704d3e79e1066bb4e36",8 ).accessFunc(8, new Object[]{responseStr}, this);;return;}
        this.responseStr = responseStr;
    }
}
