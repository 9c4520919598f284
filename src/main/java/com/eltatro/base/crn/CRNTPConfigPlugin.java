/*
 * Exposes app preference values to JS under the module name "TPConfig". The typed getters read a
 * key from SharedPrefs, using the calling Activity as context, and reply with {value: ...} tagged
 * by requestId. The setters write the same stores, and getAuth and setAuth read and write the auth
 * string through the UserPrefs singleton. Every method catches exceptions and prints the stack
 * trace. The four getters reply with a failure carrying the exception message. setStringConfig,
 * setAuth and getAuth reply only on success, and setBoolConfig and setIntConfig never reply.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import app.util2.SharedPrefs;
import app.util2.UserPrefs;

/**
 * Exposes app config values and the auth value to CRN.
 */
public class CRNTPConfigPlugin implements CRNPlugin {

  /**
   * Hot-patch hook consulted by each PatchProxy.proxy check below; a patched method returns right
   * after the check.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public String getPluginName() {
    // Module name JS uses to reach these methods.
    return "TPConfig";
  }

  @CRNPluginMethod("getBoolConfig")
  public void getBoolConfig(Activity ctx, String requestId, final ReadableMap params, final Callback callback) {
    // Tracing begins here, and each return path closes it with o(2414).
    AppMethodBeat.i(2414);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21364, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2414);
      return;
    }
    try {
      // A missing "key" or any other exception is printed and reported through the callback as a
      // failure, as in the other config getters.
      boolean result = SharedPrefs.getBoolean3(ctx, params.getString("key"));
      WritableMap map = new WritableNativeMap();
      map.putBoolean("value", result);
      // Success and failure maps are tagged with the requestId passed in, not with the method name
      // as the Storage plugin does.
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(requestId), map);
    } catch (Exception e) {
      e.printStackTrace();
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(requestId, e.getMessage()));
    }
    AppMethodBeat.o(2414);
  }

  @CRNPluginMethod("getBoolConfigWithDefaultTrue")
  public void getBoolConfigWithDefaultTrue(Activity ctx, String requestId, final ReadableMap params, final Callback callback) {
    AppMethodBeat.i(2415);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21365, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2415);
      return;
    }
    try {
      // Passes true as the fallback argument, whereas getBoolConfig calls getBoolean3 with no
      // fallback argument.
      boolean result = SharedPrefs.getBooleanOrDefault(ctx,params.getString("key"),true);
      WritableMap map = new WritableNativeMap();
      map.putBoolean("value", result);
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(requestId), map);
    } catch (Exception e) {
      e.printStackTrace();
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(requestId, e.getMessage()));
    }
    AppMethodBeat.o(2415);
  }

  @CRNPluginMethod("setBoolConfig")
  public void setBoolConfig(Activity ctx, String requestId, final ReadableMap params, final Callback callback) {
    AppMethodBeat.i(2416);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21366, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2416);
      return;
    }
    try {
      // Any exception from reading params or writing is only printed, and JS receives no callback
      // whether the write succeeds or fails.
      SharedPrefs.putBoolean(ctx,params.getString("key"),params.getBoolean("value"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(2416);
  }

  @CRNPluginMethod("getStringConfig")
  public void getStringConfig(Activity ctx, String requestId, final ReadableMap params, final Callback callback) {
    AppMethodBeat.i(2417);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21367, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2417);
      return;
    }
    try {
      // The string read here is put under "value" as is.
      String result = SharedPrefs.getString3(ctx, params.getString("key"));
      WritableMap map = new WritableNativeMap();
      map.putString("value", result);
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(requestId), map);
    } catch (Exception e) {
      e.printStackTrace();
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(requestId, e.getMessage()));
    }
    AppMethodBeat.o(2417);
  }

  @CRNPluginMethod("setStringConfig")
  public void setStringConfig(Activity ctx, String requestId, final ReadableMap params, final Callback callback) {
    AppMethodBeat.i(2418);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21368, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2418);
      return;
    }
    try {
      // The empty success map is sent only after putString returns; a failure is printed and JS
      // gets no reply.
      SharedPrefs.putString(ctx,params.getString("key"),params.getString("value"));
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(requestId), new WritableNativeMap());
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(2418);
  }

  @CRNPluginMethod("getIntConfig")
  public void getIntConfig(Activity ctx, String requestId, final ReadableMap params, final Callback callback) {
    AppMethodBeat.i(2419);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21369, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2419);
      return;
    }
    try {
      // Reads through getInt3 and replies with the int under "value".
      int result = SharedPrefs.getInt3(ctx, params.getString("key"));
      WritableMap map = new WritableNativeMap();
      map.putInt("value", result);
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(requestId), map);
    } catch (Exception e) {
      e.printStackTrace();
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(requestId, e.getMessage()));
    }
    AppMethodBeat.o(2419);
  }

  @CRNPluginMethod("setIntConfig")
  public void setIntConfig(Activity ctx, String requestId, final ReadableMap params, final Callback callback) {
    AppMethodBeat.i(2420);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21370, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2420);
      return;
    }
    try {
      // Like setBoolConfig, this sends no reply in either outcome.
      SharedPrefs.putInt(ctx,params.getString("key"),params.getInt("value"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(2420);
  }

  @CRNPluginMethod("getAuth")
  public void getAuth(Activity ctx, String requestId, final ReadableMap params, final Callback callback) {
    AppMethodBeat.i(2421);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21371, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2421);
      return;
    }
    try {
      // The reply puts the string under "auth" rather than "value", so JS must read that field.
      String result = UserPrefs.getInstance().getAuth();
      WritableMap map = new WritableNativeMap();
      // No failure reply is sent from the catch below, so on an exception the JS callback is never
      // invoked.
      map.putString("auth", result);
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(requestId), map);
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(2421);
  }

  @CRNPluginMethod("setAuth")
  public void setAuth(Activity ctx, String requestId, final ReadableMap params, final Callback callback) {
    AppMethodBeat.i(2422);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21372, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2422);
      return;
    }
    try {
      // Takes the new value from the "auth" parameter and replies with an empty success map only
      // after setAuth returns.
      UserPrefs.getInstance().setAuth(params.getString("auth"));
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(requestId), new WritableNativeMap());
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(2422);
  }

}
