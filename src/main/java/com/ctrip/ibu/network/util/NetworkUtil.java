/*
 * Checks device connectivity through the Android ConnectivityManager and hands out one shared
 * OkHttpClient. The client sits in a nested holder class, so it is built when okHttpClientZygote
 * first touches the holder, and JVM class initialization makes that creation happen once.
 */
package com.ctrip.ibu.network.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.OkHttpClient;

public class NetworkUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressLint("MissingPermission")
    public static boolean checkNetworkState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17315, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Starts true and is cleared by each failing step: no ConnectivityManager, no active
        // network, a network reported unavailable, or any exception.
        boolean isOk = true;
        // ContextHolder.sContext must be set before the first call.
        ConnectivityManager connectivityMgr = (ConnectivityManager) ContextHolder.sContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityMgr == null) {
            isOk = false;
        } else {
            try {
                NetworkInfo mWifi = connectivityMgr.getActiveNetworkInfo();
                if ((mWifi == null) || (!mWifi.isAvailable())) {
                    isOk = false;
                }
            } catch (Throwable e) {
                // The exception is reported under the ibu.network.check key and the method answers
                // false instead of rethrowing.
                IbuExceptionHelper.boom(
                        ExceptionData.createBuilder(GroupName.Public, "ibu.network.check").addException(e).get());
                isOk = false;
            }
        }
        return isOk;
    }

    public static OkHttpClient okHttpClientZygote() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17316, new Class[0]);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        }
        return OkHttpClientInstanceHolder.instance;
    }

    public static class OkHttpClientInstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built once with OkHttp's default builder settings when the holder class is initialized.
         */
        private static OkHttpClient instance = new OkHttpClient.Builder().build();

        private OkHttpClientInstanceHolder() {}
    }
}
