/*
 * Opens the order list layer when React Native calls "showOrderListLayer" on the plugin
 * "CRNIBUOrderLayer", passing the requested page on to IBUOrderDisplayEntryHelper.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUOrderDisplayEntryHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * CRN 注文明细弹窗
 */
public class CRNIBUOrderLayerPlugin implements CRNPlugin {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public String getPluginName() {
    return "CRNIBUOrderLayer";
  }

  /**
   * 显示订单列表弹层
   */
  @CRNPluginMethod("showOrderListLayer")
  public void showOrderListLayer(
      Activity activity, final String callbackId, ReadableMap data, Callback callback) {
    if (PatchProxy.proxy(new Object[]{activity, callbackId, data, callback}, this, changeQuickRedirect, false, 169, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      return;
    }

    Map<String, String> map = new HashMap<>();
    // If data is null the map stays empty, but if data lacks "page" the page is sent as an empty
    // string, so the helper receives these two cases differently.
    if(data != null){
      map.put("page",data.hasKey("page") ? data.getString("page") : "");
    }
    // The layer opens over the given activity, and no callback is invoked, so the JS caller gets
    // no result.
    IBUOrderDisplayEntryHelper.show(activity,map);
  }
}
