/*
 * Reports whether the device has a connected active network by asking the ConnectivityManager for
 * its active NetworkInfo. Each method first hands the call to an ASMUtils interface when one is
 * registered for its key and index.
 */
package com.eltatro.train_v2.net.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.miderel.patchdispatcher.ASMUtils;

public class NetworkUtils {

    public static boolean isConnected(Context appContext) {
        if (ASMUtils.getInterface("058d1cbf74864e1a7a298a1d33dd65fa", 1) != null)
            return (boolean)ASMUtils.getInterface("058d1cbf74864e1a7a298a1d33dd65fa", 1).accessFunc(1, new Object[]{appContext}, null);
        // A null NetworkInfo means there is no active network, so it counts as offline and false
        // is returned without calling isConnected.
        NetworkInfo info = getActiveNetworkInfo(appContext);
        return null != info && info.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(Context appContext) {
        if (ASMUtils.getInterface("058d1cbf74864e1a7a298a1d33dd65fa", 2) != null)
            return (NetworkInfo)ASMUtils.getInterface("058d1cbf74864e1a7a298a1d33dd65fa", 2).accessFunc(2, new Object[]{appContext}, null);
        ConnectivityManager cm = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info;
    }
}
