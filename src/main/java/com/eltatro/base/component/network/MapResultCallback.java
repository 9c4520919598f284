/*
 * Abstract callback that delivers a map of string keys to values on success, or an error message
 * on failure.
 */
package com.eltatro.base.component.network;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public abstract class MapResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onSuccess(Map<String, ?> result);

    public abstract void onFailure(String errorMsg);
}
