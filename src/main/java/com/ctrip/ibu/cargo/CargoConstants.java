/*
 * Process-wide holder for the configuration engine. It keeps fixed names for the database file,
 * its bundled asset, the configuration JSON, shared preferences and the tag prefix, plus the
 * application context and completion delegate that Cargo.preInit stores. The delegate getters and
 * isDebuggable forward each call to the stored CargoCompleteDelegate, so they throw
 * NullPointerException if called before setCompleteDelegate. Most methods first let the Robust
 * PatchProxy answer and return its result when it supports the call.
 */
package com.ctrip.ibu.cargo;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ctrip.ibu.cargo.delegate.CargoCompleteDelegate;
import com.ctrip.ibu.cargo.delegate.CargoConfigurationsDelegate;
import com.ctrip.ibu.cargo.delegate.CargoExecutorDelegate;
import com.ctrip.ibu.cargo.delegate.CargoNetworkDelegate;
import com.ctrip.ibu.cargo.delegate.CargoStatisticDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 全局变量
 */
public class CargoConstants {
    /**
     * Robust patch hook passed to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String CARGO_DATABASE_NAME = "cargo.db";
    public static final String CARGO_DATABASE_ASSETS = "cargo/cargo.db";
    public static final String CARGO_DATABASE_CONFIGURATIONS = "cargo/config.json";
    public static final String CARGO_SHARE_PREFERENCES = "cargo_storage";
    public static final String CARGO_TAG_PREFIX = "cargo_";
    /**
     * Suppressed because setApplicationContext stores only the application context, never an
     * Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context applicationContext;
    private static CargoCompleteDelegate completeDelegate;

    /**
     * Null until Cargo.preInit has run, despite the NonNull annotation.
     */
    @NonNull public static Context getApplicationContext() {
        return applicationContext;
    }

    @NonNull
    public static CargoStatisticDelegate getStatisticDelegate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9, new Class[0]);
        if (result.isSupported) {
            return (CargoStatisticDelegate) result.result;
        }

        return completeDelegate.getStatisticDelegate();
    }

    @NonNull
    public static CargoConfigurationsDelegate getConfigurationsDelegate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10, new Class[0]);
        if (result.isSupported) {
            return (CargoConfigurationsDelegate) result.result;
        }

        return completeDelegate.getConfigurationsDelegate();
    }

    @NonNull
    public static CargoNetworkDelegate getNetworkDelegate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11, new Class[0]);
        if (result.isSupported) {
            return (CargoNetworkDelegate) result.result;
        }

        return completeDelegate.getNetworkDelegate();
    }

    @NonNull
    public static CargoExecutorDelegate getExecutorDelegate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12, new Class[0]);
        if (result.isSupported) {
            return (CargoExecutorDelegate) result.result;
        }

        return completeDelegate.getExecutorDelegate();
    }

    public static boolean isDebuggable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return completeDelegate.isDebuggable();
    }

    /**
     * Package-private so only code in this package, such as Cargo.preInit, sets it.
     * getApplicationContext is applied again so any Context collapses to the application one.
     */
    static void setApplicationContext(@NonNull Context applicationContext) {
        if (PatchProxy.proxy(new Object[]{applicationContext}, null, changeQuickRedirect, true, 14,
                new Class[]{Context.class}).isSupported) {
            return;
        }

        CargoConstants.applicationContext = applicationContext.getApplicationContext();
    }

    /**
     * Stores the delegate without a PatchProxy check. The getters above read it on each call, so a
     * new delegate takes effect at once.
     */
    static void setCompleteDelegate(@NonNull CargoCompleteDelegate completeDelegate) {
        CargoConstants.completeDelegate = completeDelegate;
    }
}
