/*
 * Abstract callback that delivers either a typed result or an error message.
 */
package com.eltatro.base.network;

public abstract class ScopeCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFail(String error);

}
