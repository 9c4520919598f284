/*
 * Abstract callback with four outcomes a subclass must handle: a response string, a failure, a
 * BpztException, or an int code.
 */
package com.eltatro.base.network.http;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class RequestBack {

    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract void onSuccess(String response);
    public abstract void onFail();
    public abstract void onException(BpztException e);
    public abstract void onUnusual(int code);

}
