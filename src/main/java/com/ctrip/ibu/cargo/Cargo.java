/*
 * Static entry point of the configuration engine. preInit stores the application context and
 * completion delegate in CargoConstants, prepares the database and then raises preInitFinish.
 * updateIncrement reads that stored context, so it needs preInit first. engine() returns a new
 * string-valued query engine on each call, and each method first offers the call to the Robust
 * PatchProxy and returns early, or with the patched result, when a patch handles it.
 */
package com.ctrip.ibu.cargo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ctrip.ibu.cargo.converter.StringConverter;
import com.ctrip.ibu.cargo.data.DatabaseInitializer;
import com.ctrip.ibu.cargo.datasource.CargoDataSource;
import com.ctrip.ibu.cargo.delegate.CargoCompleteDelegate;
import com.ctrip.ibu.cargo.fetcher.CargoFetcher;
import com.ctrip.ibu.cargo.fetcher.OnUpdateIncrementListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONException;

/**
 * 配置引擎
 */
public class Cargo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so other threads see it set once preInit has prepared the database.
     */
    public static volatile boolean preInitFinish;

    @NonNull public static CargoEngine<String> engine() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5, new Class[0]);
        if (result.isSupported) {
            return (CargoEngine) result.result;
        }

        // A fresh engine per call, so queries built on one engine start from a new
        // CargoEngineSource.
        return new CargoEngine<>(new CargoEngineSource(), StringConverter.INSTANCE);
    }

    /**
     * 初始化内部存储
     */
    public static void init() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7, new Class[0]).isSupported) {
            return;
        }

        CargoDataSource.INSTANCE.init();
    }

    /**
     * 预加载框架-配置参数
     * @param context 上下文
     */
    public static void preInit(@NonNull Context context, @NonNull CargoCompleteDelegate delegate) {
        if (PatchProxy.proxy(new Object[]{context, delegate}, null, changeQuickRedirect, true, 6,
                new Class[]{Context.class, CargoCompleteDelegate.class}).isSupported) {
            return;
        }

        // Only the application context is kept, so a passed Activity is not retained.
        context = context.getApplicationContext();
        CargoConstants.setApplicationContext(context);
        CargoConstants.setCompleteDelegate(delegate);
        DatabaseInitializer.prepareDatabase(context);

        preInitFinish = true;
    }

    /**
     * 开始更新
     */
    public static void updateIncrement(OnUpdateIncrementListener listener) throws JSONException {
        if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 8,
                new Class[]{OnUpdateIncrementListener.class}).isSupported) {
            return;
        }

        CargoFetcher.updateIncrement(CargoConstants.getApplicationContext(), listener);
    }
}
