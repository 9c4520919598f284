/*
 * Bridges JS storage calls to the CTStorage singleton. Each plugin method turns the incoming
 * ReadableMap into a StorageParams object with ReactNativeJson.convertToPOJO. It then hands
 * namespace, key, value, expiry and the secure flag to CTStorage. save and remove run
 * synchronously and send nothing back to JS. load and getAllKeyValues are asynchronous and reply
 * through the JS callback from inside a CTStorage result callback. The plugin keeps no state
 * between calls apart from the static patch hook field.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Storage crn plugin
 */
public class CRNStoragePlugin implements CRNPlugin {

  /**
   * Read by every PatchProxy.proxy call in this class; when a hot patch is installed for a method,
   * that method returns at the check without running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Target type for convertToPOJO, so its field names are the JS parameter keys; expireTime starts
   * at -1L, which is what CTStorage.set receives if the conversion leaves it unset.
   */
  public static class StorageParams {
    public String namespace;
    public String key;
    public String value;
    public long expireTime = -1L;
    public boolean useSecureStorage;
  }

  @Override
  public String getPluginName() {
    // JS reaches these methods under this module name, each by the string in its @CRNPluginMethod
    // annotation.
    return "Storage";
  }

  @CRNPluginMethod("save")
  public void save(Activity ctx, String requestId, ReadableMap params, Callback callback) {
    // The AppMethodBeat.i/o pair brackets the method for tracing, so every exit path, including
    // the patch early return, calls o with the same id.
    AppMethodBeat.i(2410);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21358, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2410);
      return;
    }
    try {
      // Conversion sits inside the try, so a failure here or in CTStorage.set is turned into a
      // metric instead of escaping to the bridge.
      StorageParams storageParams = ReactNativeJson.convertToPOJO(params, StorageParams.class);
      CTStorage.getInstance().set(storageParams.namespace, storageParams.key, storageParams.value,
          storageParams.expireTime, storageParams.useSecureStorage);
    } catch (Exception e) {
      Map<String, Object> map = new HashMap<>();
      map.put("message", e.getMessage());
      // Each value is type-checked before getString, so building the log map does not fail on a
      // missing entry or a number.
      if (params.hasKey("key") && params.getType("key") == ReadableType.String) {
        map.put("key", params.getString("key"));
      }
      if (params.hasKey("value") && params.getType("value") == ReadableType.String) {
        map.put("value", params.getString("value"));
      }
      // Each failed save logs one count of this metric with the exception message and any string
      // key and value.
      LogUtil.logMetric("o_storage_result_exception", 1, map);
    }
    AppMethodBeat.o(2410);
  }

  @CRNPluginMethod("load")
  public void load(Activity ctx, String requestId, final ReadableMap params, final Callback callback) {
    AppMethodBeat.i(2411);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21359, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2411);
      return;
    }
    // Unlike save, the conversion here is outside any try, so a conversion failure propagates to
    // the caller and no callback is registered.
    final StorageParams storageParams = ReactNativeJson.convertToPOJO(params, StorageParams.class);
    // getAsync takes key before namespace, the reverse of set and remove.
    CTStorage.getInstance().getAsync(storageParams.key, storageParams.namespace, null, storageParams.useSecureStorage, new CTStorage.ResultCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onResult(String resultValue) {
        AppMethodBeat.i(2408);
        if (PatchProxy.proxy(new Object[]{resultValue}, this, changeQuickRedirect, false, 21362, new Class[]{String.class}).isSupported) {
          AppMethodBeat.o(2408);
          return;
        }
        // Every load is logged as a metric with the key and the value that was read.
        Map<String, Object> map = new HashMap<>();
        map.put("key", storageParams.key);
        map.put("value", resultValue);
        LogUtil.logMetric("o_storage_load_result", 1, map);
        // A null result is sent as "", so JS sees the same reply for a missing key and a stored
        // empty string.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("load"),
            resultValue == null ? "" : resultValue);
        AppMethodBeat.o(2408);
      }
    });
    AppMethodBeat.o(2411);
  }

  @CRNPluginMethod("remove")
  public void remove(Activity ctx, String requestId, ReadableMap params, Callback callback) {
    AppMethodBeat.i(2412);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21360, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2412);
      return;
    }
    StorageParams storageParams = ReactNativeJson.convertToPOJO(params, StorageParams.class);
    // Namespace comes first here, matching set.
    CTStorage.getInstance().remove(storageParams.namespace, storageParams.key);
    AppMethodBeat.o(2412);
  }

  @CRNPluginMethod("getAllKeyValues")
  public void getAllKeys(Activity ctx, String methodName, ReadableMap args, final Callback callback) {
    AppMethodBeat.i(2413);
    if (PatchProxy.proxy(new Object[]{ctx, methodName, args, callback}, this, changeQuickRedirect, false, 21361, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2413);
      return;
    }
    // Only namespace is used from the converted params; key and value are ignored.
    StorageParams storageParams = ReactNativeJson.convertToPOJO(args, StorageParams.class);
    CTStorage.getInstance().getAllKeysAsync(storageParams.namespace,
        new CTStorage.ResultAllKeysCallback() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void onResult(Map<String, Map<String, String>> resultValue) {
            AppMethodBeat.i(2409);
            if (PatchProxy.proxy(new Object[]{resultValue}, this, changeQuickRedirect, false, 21363, new Class[]{Map.class}).isSupported) {
              AppMethodBeat.o(2409);
              return;
            }
            WritableNativeMap responseInfo = new WritableNativeMap();
            // Flattens the nested Java map into nested bridge maps. A null result gives JS an
            // empty map, and a namespace whose inner map is null is dropped. For example, {"a":
            // {"k": "v"}, "b": null} is sent as {"a": {"k": "v"}}.
            if (resultValue != null) {
              for (Map.Entry<String, Map<String, String>> entry : resultValue.entrySet()) {
                if (entry.getValue() != null) {
                  WritableNativeMap component = new WritableNativeMap();
                  for (Map.Entry<String, String> subValue : entry.getValue().entrySet()) {
                    component.putString(subValue.getKey(), subValue.getValue());
                  }
                  responseInfo.putMap(entry.getKey(), component);
                }
              }
            }
            // Replies with success even when the map is empty; the success map is tagged with the
            // method name rather than a request id.
            CRNPluginManager.gotoCallback(callback,
                CRNPluginManager.buildSuccessMap("getAllKeyValues"), responseInfo);
            AppMethodBeat.o(2409);
          }
        });
    AppMethodBeat.o(2413);
  }
}
