/*
 * Abstract callback that delivers either a typed result or an integer error code with its message.
 */
package com.eltatro.base.component.network;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class CodedResultCallback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onSuccess(T result);

    public abstract void onFailure(int errorCode, String errorMsg);
}
