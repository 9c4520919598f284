/*
 * Builds the flight module's default retry policy as a new object on each call, from three fixed
 * values.
 */
package com.ctrip.ibu.flight.business.network;

import com.ctrip.ibu.network.retry.IbuRetryPolicy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FltNetWorkConstant {

    //网络超时
    private static final long DEFAULT_NETWORK_OUTTIME = 15 * 1000;

    //默认重试次数
    private static final int DEFAULT_NETWORK_RETRY_TIME = 2;

    //默认重试间隔时间
    private static final long DEFAULT_NETWORK_INCREASETIME = 5 * 1000;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static IbuRetryPolicy getDefaultRetryPolicy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1956, new Class[0]);
        if (result.isSupported) {
            return (IbuRetryPolicy) result.result;
        }
        // Passes 15 * 1000 for the timeout, 2 for the retry count and 5 * 1000 for the retry
        // increase step, in that order.
        return new IbuRetryPolicy(DEFAULT_NETWORK_OUTTIME, DEFAULT_NETWORK_RETRY_TIME, DEFAULT_NETWORK_INCREASETIME);
    }
}
