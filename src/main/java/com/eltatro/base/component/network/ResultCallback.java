/*
 * Abstract callback that delivers a typed result on success, or only an error message on failure.
 */
package com.eltatro.base.component.network;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class ResultCallback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onSuccess(T result);

    public abstract void onFailure(String errorMsg);
}
