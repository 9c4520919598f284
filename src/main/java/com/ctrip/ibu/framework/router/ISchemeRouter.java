/*
 * Contract for opening an IbuUrl with a callback, returning RouterResult.
 */
package com.ctrip.ibu.framework.router;

import android.content.Context;

public interface ISchemeRouter {
    public RouterResult openURL(Context context, IbuUrl url, IRouterCallBack callBack);
}
