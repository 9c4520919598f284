/*
 * Describes one outgoing request: a method string, URL, parameter, cookie and header maps, an
 * optional raw body, token, image list and retry count, plus two flags. The method string is the
 * only input to the is* checks. Each check compares it case-insensitively to one fixed word and
 * returns false when it is null, so setMethod has to run before those checks mean anything. Each
 * check first offers the call to PatchProxy so that a loaded Robust patch can supply the answer.
 * Each also wraps its work in AppMethodBeat.i and AppMethodBeat.o calls with the same id on every
 * return path.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class RequestModel implements Serializable {
    /**
     * Robust hook passed to every PatchProxy.proxy call below; the local comparison in each check
     * runs only when the proxy result reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request kind read by isGet, isPost, isPut, isDelete, isUpdate, isGetDate, isPostBody,
     * isPostBodyEx and isPostImage; null makes all of them false, and case is ignored, so "post"
     * and "POST" both satisfy isPost.
     */
    private String method;
    private String url;
    private HashMap<String, String> params;
    private HashMap<String, String> cookie;
    private HashMap<String, String> headers;
    /**
     * Body text held apart from the params map; the two are independent, and setting one leaves
     * the other unchanged.
     */
    private String paramsBody;
    private String token;
    /**
     * Flag read by isCookie() and written only by the boolean setCookie overload; it starts false
     * and is separate from the cookie map, so storing a map does not set it.
     */
    private boolean isCookie = false;
    private boolean pox = false;
    /**
     * Every new instance starts with 3; setRepeatCount overwrites it with no range check, so zero
     * or negative values are stored as given.
     */
    private int repeatCount = 3;
    /**
     * Captured once as epoch milliseconds by the field initializer when the instance is created;
     * only setCurTime changes it afterwards.
     */
    private long curTime = System.currentTimeMillis();
    private String params_data;

    /**
     * Stored by reference through setImageList; isPostImage looks only at the method string, not
     * at whether this list is set.
     */
    private List<String> imageList;

    public HashMap<String, String> getCookie() {
        return this.cookie;
    }

    public long getCurTime() {
        return this.curTime;
    }

    public HashMap<String, String> getHeaders() {
        return this.headers;
    }

    public List<String> getImageList() {
        return this.imageList;
    }

    public String getMethod() {
        return this.method;
    }

    public HashMap<String, String> getParams() {
        return this.params;
    }

    public String getParamsBody() {
        return this.paramsBody;
    }

    public String getParams_data() {
        return this.params_data;
    }

    public int getRepeatCount() {
        return this.repeatCount;
    }

    public String getToken() {
        return this.token;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Returns the boolean flag, not the cookie map; getCookie returns the map.
     */
    public boolean isCookie() {
        return this.isCookie;
    }

    public boolean isDelete() {
        AppMethodBeat.i(4584);
        // With no arguments and a per-method id, the proxy is asked first; if it reports
        // isSupported, its boxed Boolean is returned after the matching AppMethodBeat.o, so entry
        // and exit stay paired on both paths.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23812, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(4584);
            return booleanValue;
        }
        // The null check runs first, so a request with no method yields false instead of throwing;
        // "Delete" and "DELETE" both match.
        boolean matches = this.method != null && this.method.equalsIgnoreCase("delete");
        AppMethodBeat.o(4584);
        return matches;
    }

    public boolean isGet() {
        AppMethodBeat.i(4582);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23810, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(4582);
            return booleanValue;
        }
        // A whole-string match, so "GETDATA" is false here even though it begins with GET; that
        // value only satisfies isGetDate.
        boolean matches = this.method != null && this.method.equalsIgnoreCase("GET");
        AppMethodBeat.o(4582);
        return matches;
    }

    public boolean isGetDate() {
        AppMethodBeat.i(4578);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23806, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(4578);
            return booleanValue;
        }
        // Compares against "GETDATA", so setMethod("getdata") makes this true while "GETDATE" does
        // not.
        boolean matches = this.method != null && this.method.equalsIgnoreCase("GETDATA");
        AppMethodBeat.o(4578);
        return matches;
    }

    public boolean isPost() {
        AppMethodBeat.i(4581);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23809, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(4581);
            return booleanValue;
        }
        // "POST" alone matches; "POSTBODY" and "POSTIMAGE" are false here because equalsIgnoreCase
        // compares the full string.
        boolean matches = this.method != null && this.method.equalsIgnoreCase("POST");
        AppMethodBeat.o(4581);
        return matches;
    }

    public boolean isPostBody() {
        AppMethodBeat.i(4579);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23807, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(4579);
            return booleanValue;
        }
        // Case is ignored, so "postbody" is true here, but "POSTBODYEX" is false because that
        // longer value only satisfies isPostBodyEx.
        boolean matches = this.method != null && this.method.equalsIgnoreCase("POSTBODy");
        AppMethodBeat.o(4579);
        return matches;
    }

    public boolean isPostBodyEx() {
        AppMethodBeat.i(4580);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23808, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(4580);
            return booleanValue;
        }
        // Only the full word matches, for example "postbodyex". The nine words checked by the is*
        // methods are all different even with case ignored, so at most one check is true for any
        // method string.
        boolean matches = this.method != null && this.method.equalsIgnoreCase("POSTBODyEX");
        AppMethodBeat.o(4580);
        return matches;
    }

    public boolean isPostImage() {
        AppMethodBeat.i(4586);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23814, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(4586);
            return booleanValue;
        }
        // True for "postimage" in any case; the result does not depend on imageList being set.
        boolean matches = this.method != null && this.method.equalsIgnoreCase("POSTIMAGE");
        AppMethodBeat.o(4586);
        return matches;
    }

    public boolean isPox() {
        return this.pox;
    }

    public boolean isPut() {
        AppMethodBeat.i(4583);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23811, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(4583);
            return booleanValue;
        }
        boolean matches = this.method != null && this.method.equalsIgnoreCase("PUT");
        AppMethodBeat.o(4583);
        return matches;
    }

    public boolean isUpdate() {
        AppMethodBeat.i(4585);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23813, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(4585);
            return booleanValue;
        }
        // Matched the same way as the others, with case ignored; setMethod("UPDATE") makes this
        // true while isPut stays false.
        boolean matches = this.method != null && this.method.equalsIgnoreCase("update");
        AppMethodBeat.o(4585);
        return matches;
    }

    public void setCookie(HashMap<String, String> cookie) {
        this.cookie = cookie;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setParamsBody(String paramsBody) {
        this.paramsBody = paramsBody;
    }

    public void setParams_data(String params_data) {
        this.params_data = params_data;
    }

    public void setPox(boolean pox) {
        this.pox = pox;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Field initializers run before this body, so repeatCount is already 3, curTime is already the
     * creation time and both flags are already false when the tracing calls run.
     */
    public RequestModel() {
        AppMethodBeat.i(4577);
        AppMethodBeat.o(4577);
    }

    /**
     * This setCookie overload takes a boolean: it sets the isCookie flag and leaves the cookie map
     * untouched.
     */
    public void setCookie(boolean isCookie) {
        this.isCookie = isCookie;
    }
}
