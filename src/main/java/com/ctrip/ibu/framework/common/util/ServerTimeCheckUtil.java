/*
 * Keeps DateTimeUtil's server time difference in step with the server. checkServerTimeDiff passes
 * a named job to ForegroundRunner.runOnForeground together with the computation executor. The job
 * asks the server for its time. It then either stores a fresh difference through
 * handleNetworkResult, or restores the last saved difference through handleNetWorkError when the
 * network is down, the request fails or no time comes back. Both handlers share one saved key in
 * the preference store from getStore. init registers a broadcast receiver for clock, time zone and
 * connectivity changes, and isNetworkAvailable is a separate connectivity test that also checks
 * the permission.
 */
package com.ctrip.ibu.framework.common.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ctrip.ibu.business.request.IbuGetServerTimeRequest;
import com.ctrip.ibu.business.response.IbuGetServerTimeResponse;
import com.ctrip.ibu.framework.common.permissioner.PrmChecker;
import com.ctrip.ibu.network.env.TripHttpRequest;
import com.ctrip.ibu.storage.persistent.preference.Sesistent;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ibu.utility.Execs;
import com.ctrip.ibu.utility.appvisibility.ForegroundRunner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.NetworkStateUtil;

import org.joda.time.DateTime;

public class ServerTimeCheckUtil {
    private static final String SEVER_TIME_DIFF_KEY = "server.time.diff";
    private static final String SEVER_TIME_DIFF_SP_NAME = "ibu.server.time.diff";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 校验服务器时间差
     */
    public static void checkServerTimeDiff() {
        // When PatchProxy reports the call as supported, the method returns at once and its own
        // body is skipped; every method in this class opens with the same check.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14408, new Class[0]).isSupported) {
            return;
        }
        ForegroundRunner.runOnForeground(new ForegroundRunner.RunnableWithName("13618getServerTime") {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14416, new Class[0]).isSupported) {
                    return;
                }
                // Without a network connection no request is sent, and the saved difference is
                // applied instead, so DateTimeUtil gets the last known value rather than waiting.
                if (!NetworkStateUtil.checkNetworkState()) {
                    handleNetWorkError();
                    return;
                }
                IbuGetServerTimeRequest ibuGetServerTimeRequest = new IbuGetServerTimeRequest();
                CTHTTPRequest buildHTTPRequest = TripHttpRequest.buildHTTPRequest(ibuGetServerTimeRequest);
                CTHTTPClient cTHTTPClient = CTHTTPClient.getInstance();
                // Both outcomes end in a handler: errors fall back to the stored difference, and
                // responses go to handleNetworkResult, which may still fall back.
                CTHTTPCallback<IbuGetServerTimeResponse> callback = new CTHTTPCallback<IbuGetServerTimeResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onError(CTHTTPError cTHTTPError) {
                        if (PatchProxy.proxy(new Object[]{cTHTTPError}, this, changeQuickRedirect, false, 14418, new Class[]{CTHTTPError.class}).isSupported) {
                            return;
                        }
                        handleNetWorkError();
                    }

                    public void onResponse(CTHTTPResponse<IbuGetServerTimeResponse> cTHTTPResponse) {
                        if (PatchProxy.proxy(new Object[]{cTHTTPResponse}, this, changeQuickRedirect, false, 14417, new Class[]{CTHTTPResponse.class}).isSupported) {
                            return;
                        }
                        handleNetworkResult(cTHTTPResponse);
                    }
                };
                cTHTTPClient.sendRequest(buildHTTPRequest, callback);
            }
        }, Execs.computation());
    }

    /**
     * The store is obtained anew on each call, from the context held by FoundationContextHolder,
     * under the store name SEVER_TIME_DIFF_SP_NAME.
     */
    private static Sesistent getStore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14409, new Class[0]);
        if (proxyResult.isSupported) {
            return (Sesistent) proxyResult.result;
        }
        return SesistentFactory.obtain(FoundationContextHolder.getContext(), SEVER_TIME_DIFF_SP_NAME);
    }

    private static void handleNetWorkError() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14413, new Class[0]).isSupported) {
            return;
        }
        // Applies the last difference saved by handleNetworkResult, with 0L as the default when
        // the key was never written.
        DateTimeUtil.setServerTimeDiff(getStore().getLong(SEVER_TIME_DIFF_KEY, 0L));
    }

    private static void handleNetworkResult(CTHTTPResponse<IbuGetServerTimeResponse> response) {
        if (PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 14412, new Class[]{CTHTTPResponse.class}).isSupported) {
            return;
        }
        DateTime serverDateTime = response.responseBean.getServerDateTime();
        // A response without a server time is treated like a failed request.
        if (serverDateTime == null) {
            handleNetWorkError();
        } else if (serverDateTime.getYear() > 2010) {
            // The zone only affects field values; getMillis returns epoch milliseconds for both
            // DateTime objects, so the difference depends on the two instants alone.
            DateTime now = DateTime.now(DateTimeUtil.TimeZoneUTC8);
            // The difference is in seconds (local minus server) and replaces the current value.
            // For example, the local clock 90500 ms ahead gives 90, because integer division
            // truncates.
            DateTimeUtil.setServerTimeDiff((now.getMillis() - serverDateTime.getMillis()) / 1000);
            // Saving the value just set lets handleNetWorkError restore it after a later failure
            // or on a later run without network.
            getStore().putLong(SEVER_TIME_DIFF_KEY, DateTimeUtil.getServerTimeDiff());
        }
    }

    public static void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14410, new Class[]{Context.class}).isSupported) {
            return;
        }
        // The receiver is registered on the given context for manual clock changes, time zone
        // changes and connectivity changes.
        CheckServerTimeReceiver checkServerTimeReceiver = new CheckServerTimeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TIME_SET");
        intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(checkServerTimeReceiver, intentFilter);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14411, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Returns false when ACCESS_NETWORK_STATE is not granted, when the connectivity service is
        // unavailable, or when there is no active network. The checks short-circuit in that order,
        // so the service is only queried once the permission is held.
        if (!PrmChecker.isGranted(context, "android.permission.ACCESS_NETWORK_STATE") || (connectivityManager = (ConnectivityManager) context.getSystemService("connectivity")) == null || connectivityManager.getActiveNetworkInfo() == null) {
            return false;
        }
        return true;
    }
}
