/*
 * Abstract callback that delivers either a string-keyed map result or an error message.
 */
package com.eltatro.base.network;

import java.util.Map;

public abstract class ScopeCallbackV2 {
    public abstract void onSuccess(Map<String,?> mapResult);

    public abstract void onFail(String error);
}
