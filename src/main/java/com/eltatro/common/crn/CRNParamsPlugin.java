/*
 * Gives React Native pages, under the plugin name "Params", read access to native session data
 * held by TrainSessionCacheManager. getBookParams looks up one cache entry by key and returns its
 * string form, wrapped by convertToWritableNativeMap under "bookCache". Each method first defers
 * to a handler ASMUtils may return for its index.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.Base.TrainSessionCacheManager;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

/**
 * Desc:  获取原生的session参数
 */
public class CRNParamsPlugin implements CRNPlugin {

    @Override
    public String getPluginName() {
        if (ASMUtils.getInterface("eb8041c24377cd4d8cee6cc644a61990", 1) != null) {
            return (String) ASMUtils.getInterface("eb8041c24377cd4d8cee6cc644a61990", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return "Params";
    }

    @CRNPluginMethod("getBookParams")
    public void getBookParams(final Activity activity, String appKey, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("eb8041c24377cd4d8cee6cc644a61990", 3) != null) {
            ASMUtils.getInterface("eb8041c24377cd4d8cee6cc644a61990", 3)
                    .accessFunc(3, new Object[]{activity, appKey, param, callback}, this);
            return;
        }
        // A null params map ends the call without invoking the callback.
        if (param == null) return;
        String bookKey = CRNPluginManager.checkValidString(param, "bookKey");
        // The flag is true only when the number's integer part is 1: 1.0 or 1.7 give true, while
        // 0.9 or 2.0 give false. It is passed with bookKey to getSessionCache.
        boolean remove = CRNPluginManager.checkValidDouble(param, "remove").intValue() == 1 ? true : false;
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(appKey),
                convertToWritableNativeMap("bookCache",
                        TrainSessionCacheManager.getInstance().getSessionCache(bookKey, remove).toString()));
    }

    /**
     * Builds a new single-entry map holding one string under the given key, the payload shape
     * getBookParams sends after the success map.
     */
    @NonNull
    private WritableNativeMap convertToWritableNativeMap(String key, String value) {
        if (ASMUtils.getInterface("eb8041c24377cd4d8cee6cc644a61990", 2) != null) {
            return (WritableNativeMap) ASMUtils.getInterface("eb8041c24377cd4d8cee6cc644a61990", 2)
                    .accessFunc(2, new Object[]{key, value}, this);
        }
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putString(key, value);
        return writableNativeMap;
    }


}
