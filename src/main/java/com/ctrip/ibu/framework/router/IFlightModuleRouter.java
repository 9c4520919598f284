package com.ctrip.ibu.framework.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Routes a URI, with a bundle of parameters, inside the flight module and reports the outcome as a
 * RouterResult.
 */
public interface IFlightModuleRouter {
    /**
     * @param context  context
     * @param uri      URL 地址
     * @param paramStr 参数
     * @return 路由结果
     */
    RouterResult goTo(Context context, String uri, Bundle paramStr);
}
