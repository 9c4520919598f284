/*
 * Answers two React Native queries under the plugin name "Params". One returns a snapshot of login
 * state, device identifiers and member level. The other returns a value taken from the in-memory
 * MemoryCache, serialized by Gson. Each method first lets the Robust PatchProxy run a patch in its
 * place, and results go back through CRNPluginManager.gotoCallback together with a success map.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import app.locale.UserProfileStore;

import app.jsbridge.MemoryCache;

import app.db.garvoria.GarvoriaDatabase;

import app.util2.GarvoRiaUtil;

public class CRNParamsPlugin implements CRNPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        return "Params";
    }

    @NonNull
    private WritableNativeMap convertToWritableNativeMap(String key, String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 21332, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            // A patched version's return value is used directly, cast back to WritableNativeMap.
            return (WritableNativeMap) proxyResult.result;
        }
        // Wraps one string in a single-entry map, so ("data", "[1]") gives {data: "[1]"}.
        WritableNativeMap map = new WritableNativeMap();
        map.putString(key, value);
        return map;
    }

    //获取用户本地信息
    @CRNPluginMethod("getUKTrainBookParams")
    public void getUKTrainBookParams(Activity currentActivity, String callbackID, final ReadableMap param, Callback callback) {
        if (PatchProxy.proxy(new Object[]{currentActivity, callbackID, param, callback}, this, changeQuickRedirect, false, 21333, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // A null param sends no reply, so the JS callback never fires.
        if (null != param) {
            WritableNativeMap userParams = new WritableNativeMap();
            userParams.putBoolean("isLogin", UserProfileStore.isRegisteredUser());
            userParams.putString("email", GarvoRiaUtil.getDeviceId());
            userParams.putString("name", GarvoRiaUtil.getDeviceUuid());
            // A registered user's level comes from member info stored under the registered email,
            // and a guest gets level 1.
            userParams.putInt("memberLevel", UserProfileStore.isRegisteredUser() ?
                GarvoriaDatabase.loadMemberInfo(
                    UserProfileStore.getRegisterEmail(currentActivity)).getMemberLevel() : 1);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackID), userParams);
        }
    }


    /**
     * 获取原生缓存的参数
     */
    @CRNPluginMethod("getCachedData")
    public void getCachedData(Activity currentActivity, String callbackID, final ReadableMap param, Callback callback) {
        if (PatchProxy.proxy(new Object[]{currentActivity, callbackID, param, callback}, this, changeQuickRedirect, false, 21334, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            String key = CRNPluginManager.checkValidString(param, "key"); //key
            // remove is read as a number and truncated: 1 or 1.9 takes the value out of the cache,
            // while 0 or 2 leaves it.
            boolean isRemove = CRNPluginManager.checkValidDouble(param, "remove").intValue() == 1;
            // The cached value is sent as a JSON string under data; Gson turns a null result into
            // the text "null".
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackID),
                convertToWritableNativeMap("data", new Gson().toJson(MemoryCache.getInstance().take(key, isRemove))));
        } catch (Exception e) {
            // Failures are only printed, so JS gets no reply.
            e.printStackTrace();
        }
    }
}
