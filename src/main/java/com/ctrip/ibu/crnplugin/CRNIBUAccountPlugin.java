/*
 * Exposes the signed-in account to React Native pages through the CRN plugin "IBUAccount".
 * getAccountInfo reads the uid, user ticket, quick-login flag and email from AccountManager and
 * returns them to the JS caller as a success result tagged with that caller's callbackId; the data
 * argument is not read.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

/**
 * CRN 账户信息
 */
public class CRNIBUAccountPlugin implements CRNPlugin {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * JS code addresses the plugin by this name, so it must match the name used on the JS side.
   */
  @Override
  public String getPluginName() {
    return "IBUAccount";
  }

  /**
   * 获取帐号信息
   */
  @CRNPluginMethod("getAccountInfo")
  public void getAccountInfo(
      Activity activity, final String callbackId, ReadableMap data, Callback callback) {
      if (PatchProxy.proxy(new Object[]{activity, callbackId, data, callback}, this, changeQuickRedirect, false, 167, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
        return;
      }
      // These map keys are exactly what JS reads, so "isQuikBooking", which carries isQuickLogin,
      // must keep its spelling as it stands.
      WritableNativeMap writableMap = new WritableNativeMap();
      writableMap.putString("uid", AccountManager.get().getUid());
      writableMap.putString("ticket", AccountManager.get().getUserTicket());
      writableMap.putBoolean("isQuikBooking", AccountManager.get().isQuickLogin());
      writableMap.putString("email", AccountManager.get().getUserEmail());
      // The JS callback receives a success map built from callbackId, followed by the account map.
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
  }
}
