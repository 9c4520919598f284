/*
 * Answers A/B test queries from CRN pages, both through a callback and synchronously. The two
 * public entry points convert the ReadableMap options to a HashMap and share one private builder.
 * That builder asks CtripABTestingManager for the experiment's result model and copies its fields
 * into a WritableNativeMap.
 */
package com.ctrip.ibu.crnplugin.modules;

import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.modules.NativeABTestModule;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.crn.utils.ReactNativeJson;

import java.util.Map;

/**
 * This name must match the "ABTest" string used when the provider registers this module.
 */
@ReactModule(name = "ABTest")
public class NativeCRNABTestModule extends NativeABTestModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativeCRNABTestModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void getABTestingInfo(String expCode, ReadableMap options, Callback callback) {
        if (PatchProxy.proxy(new Object[]{expCode, options, callback}, this, changeQuickRedirect, false, 1023, new Class[]{String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), getABTestingInfo(expCode, options != null ? options.toHashMap() : null));
    }

    @Override
    public WritableMap getABTestingInfoSync(String expCode, ReadableMap options) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{expCode, options}, this, changeQuickRedirect, false, 1024, new Class[]{String.class, ReadableMap.class});
        return proxy.isSupported ? (WritableMap) proxy.result : getABTestingInfo(expCode, options != null ? options.toHashMap() : null);
    }

    /**
     * Null options stay null here.
     */
    private WritableMap getABTestingInfo(String expCode, Map<String, Object> options) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{expCode, options}, this, changeQuickRedirect, false, 1025, new Class[]{String.class, Map.class});
        if (proxy.isSupported) {
            return (WritableMap) proxy.result;
        }
        WritableNativeMap mapResult = new WritableNativeMap();
        if (TextUtils.isEmpty(expCode)) {
            // An empty or null expCode returns an empty map without querying the manager.
            return mapResult;
        }
        mapResult.putString("ExpCode", expCode);
        // Logging is turned off only when options has disableLogABTestResult and its string form
        // is exactly "1"; for example {"disableLogABTestResult":"1"} gives false, while null
        // options give true.
        boolean logResult = options == null || !"1".equals(String.valueOf(options.get("disableLogABTestResult")));
        CtripABTestingManager.CtripABTestResultModel info = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(expCode, options, logResult);
        if (info == null) {
            return mapResult;
        }
        mapResult.putString("ExpCode", info.expCode);
        mapResult.putString("BeginTime", info.beginTime);
        mapResult.putString("EndTime", info.endTime);
        mapResult.putString("ExpVersion", info.expVersion);
        mapResult.putString("ExpDefaultVersion", info.expDefaultVersion);
        mapResult.putBoolean("State", info.state);
        // attrs is converted from JSON into a nested map.
        mapResult.putMap("Attrs", ReactNativeJson.convertJsonToMap(info.attrs));
        mapResult.putString("ExpResult", info.expResult);
        return mapResult;
    }
}
