/*
 * Exposes native actions to React Native pages under the plugin name "Other". Several methods copy
 * order and browsing data from the JS param map into events for the Firebase, Adjust and AppsFlyer
 * trackers. Two methods post EventBus events for native listeners. resolvePkPass hands a list of
 * pass URLs to PKPassManager and reports the outcome later through the JS callback. Every method
 * first asks the Robust PatchProxy whether a patch handles the call, and returns at once if it
 * does. The tracking and event methods catch their exceptions and never call the callback; only
 * resolvePkPass replies.
 */
package com.eltatro.base.crn;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import event.LoginResultEvent;
import event.LoginStateEvent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.helper.pkpass.PKPassManager;
import com.eltatro.base.helper.pkpass.model.FetchPkPassModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.analytics2.AdjustTracker;
import app.analytics2.AppsFlyerTracker;
import app.analytics2.FirebaseTracker;

import app.util2.RequestHeaderHelper;
import com.eltatro.base.util.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import com.eltatro.base.helper.pkpass.PKPassListener;

public class CRNOtherPlugin implements CRNPlugin {
    /**
     * Read by every PatchProxy.proxy call in this class; when it is set, a call can be redirected
     * to patched code instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        // JS reaches every method below through this name, so changing it breaks all callers.
        return "Other";
    }

    /**
     * 添加 firebase统计
     */
    @CRNPluginMethod("addFirebase_Payment_Finish")
    public void addFirebase_Payment_Finish(Activity currentActivity, String callbackID, final ReadableMap param, Callback callback) {
        // If a loaded patch supports this call, the patch has already run in its place, so the
        // native body is skipped.
        if (PatchProxy.proxy(new Object[]{currentActivity, callbackID, param, callback}, this, changeQuickRedirect, false, 21322, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            UbtUtil.logTrace("CRNOtherPlugin_AddFirebasePaymentFinish", "start");
            String businessType = param.getString("businessType");
            int orderType = param.getInt("orderType");
            String placeID = param.getString("placeID");
            String orderId = param.getString("orderId");
            double orderPrice = param.getDouble("orderPrice");
            String currency = param.getString("currency");

            Bundle bundle = new Bundle();
            // The device id, not the order id, goes in the item id; the order id reaches only the
            // Adjust and AppsFlyer maps.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, RequestHeaderHelper.getDeviceId(currentActivity));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, orderPrice);
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            UbtUtil.logTrace("CRNOtherPlugin_AddFirebasePaymentFinish", "send af_add_payment_info_complete");
            // Both Firebase events share one bundle and are logged before the other trackers, so a
            // later exception still leaves them sent.
            FirebaseTracker.INSTANCE.logEvent2("af_add_payment_info_complete", bundle);
            UbtUtil.logTrace("CRNOtherPlugin_AddFirebasePaymentFinish", "send ecommerce_purchase");
            FirebaseTracker.INSTANCE.logEvent2("ecommerce_purchase", bundle);

            // This map carries only the order and place ids. An orderType of 2 files the place
            // under splitPlaceID and any other value under placeID, so orderType 1 with placeID
            // "P9" gives {af_order_id, placeID=P9}.
            Map<String, String> cusPlaceIdMap = new HashMap<>();
            cusPlaceIdMap.put("af_order_id", orderId);
            cusPlaceIdMap.put(
                2 == orderType
                    ? "splitPlaceID" : "placeID", placeID);

            // Adds revenue and currency for the purchase events; String.valueOf turns a price of
            // 10 into "10.0".
            Map<String, String> cusAdjustMap = new HashMap<>();
            cusAdjustMap.put("af_order_id", orderId);
            cusAdjustMap.put(2 == orderType
                ? "splitPlaceID" : "placeID", placeID);
            cusAdjustMap.put("af_revenue", String.valueOf(orderPrice));
            cusAdjustMap.put("af_currency", currency);
            UbtUtil.logTrace("CRNOtherPlugin_AddFirebasePaymentFinish", "af send af_add_payment_info_complete");
            // Adjust gets the ad_ prefixed name while AppsFlyer gets the af_ name, and both
            // receive the id-only map.
            AdjustTracker.INSTANCE
                .trackEventWithData("ad_add_payment_info_complete", cusPlaceIdMap);

            AppsFlyerTracker.INSTANCE
                .trackEventWithData("af_add_payment_info_complete", cusPlaceIdMap);
            UbtUtil.logTrace("CRNOtherPlugin_AddFirebasePaymentFinish", "af send ecommerce_purchase");
            AdjustTracker.INSTANCE
                .trackEventWithData("ecommerce_purchase", cusAdjustMap);
            AppsFlyerTracker.INSTANCE
                .trackEventWithData("ecommerce_purchase", cusAdjustMap);
            // The purchase is sent a second time to all three trackers under the suffixed name,
            // with the same bundle and map as the plain ecommerce_purchase.
            String eventSuffix = StringUtils.getEventSuffix(Boolean.FALSE);
            FirebaseTracker.INSTANCE.logEvent2("ecommerce_purchase" + eventSuffix, bundle);
            AdjustTracker.INSTANCE
                .trackEventWithData("ecommerce_purchase" + eventSuffix, cusAdjustMap);
            AppsFlyerTracker.INSTANCE
                .trackEventWithData("ecommerce_purchase" + eventSuffix, cusAdjustMap);
        } catch (Exception e) {
            // An error stops the remaining events but does not undo those already sent, and it is
            // written to the UBT error log.
            UbtUtil.logError("CRNOtherPlugin_Exception", "error: " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 添加首次购买统计
     */
    @CRNPluginMethod("addFirebaseNewPaidUser")
    public void addFirebaseNewPaidUser(Activity currentActivity, String callbackID, final ReadableMap param, Callback callback) {
        if (PatchProxy.proxy(new Object[]{currentActivity, callbackID, param, callback}, this, changeQuickRedirect, false, 21323, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            UbtUtil.logTrace("CRNOtherPlugin_AddFirebasePaymentFinish", "start");
            // businessType is read and then discarded.
            param.getString("businessType");
            int orderType = param.getInt("orderType");
            String placeID = param.getString("placeID");
            String orderId = param.getString("orderId");
            double orderPrice = param.getDouble("orderPrice");
            String currency = param.getString("currency");

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, RequestHeaderHelper.getDeviceId(currentActivity));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, orderPrice);
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            // Only First_purchase is sent: revenue stays in the Firebase bundle alone, and there
            // is no suffixed copy.
            FirebaseTracker.INSTANCE.logEvent2("First_purchase", bundle);

            Map<String, String> cusPlaceIdMap = new HashMap<>();
            cusPlaceIdMap.put("af_order_id", orderId);
            cusPlaceIdMap.put(2 == orderType ? "splitPlaceID" : "placeID", placeID);

            AppsFlyerTracker.INSTANCE
                .trackEventWithData("First_purchase", cusPlaceIdMap);

            AdjustTracker.INSTANCE
                .trackEventWithData("First_purchase", cusPlaceIdMap);
        } catch (Exception e) {
            UbtUtil.logError("CRNOtherPlugin_Exception", "error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 添加 firebase统计
     */
    @CRNPluginMethod("addEUBookFirebaseOrderPlace")
    public void addFirebaseOrderPlace(Activity currentActivity, String callbackID, final ReadableMap param, Callback callback) {
        if (PatchProxy.proxy(new Object[]{currentActivity, callbackID, param, callback}, this, changeQuickRedirect, false, 21327, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            // searchTicket becomes the Firebase content type, while the AppsFlyer and Adjust
            // events carry no data.
            String searchTicket = param.getString("searchTicket");
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, RequestHeaderHelper.getDeviceId(currentActivity));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchTicket");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, searchTicket);
            FirebaseTracker.INSTANCE.logEvent2("select_content", bundle);
            AppsFlyerTracker.INSTANCE
                .trackEvent("af_content_view");
            AdjustTracker.INSTANCE
                .trackEvent("ad_content_view");
            // Each of the three content events is repeated under the suffixed name.
            String eventSuffix = StringUtils.getEventSuffix(Boolean.FALSE);
            FirebaseTracker.INSTANCE.logEvent2("select_content" + eventSuffix, bundle);
            AppsFlyerTracker.INSTANCE
                .trackEvent("af_content_view" + eventSuffix);
            AdjustTracker.INSTANCE
                .trackEvent("ad_content_view" + eventSuffix);
        } catch (Exception e) {
            // Unlike the payment methods, failures here are only printed and not written to the
            // UBT log.
            e.printStackTrace();
        }
    }

    /**
     * 添加 firebase统计
     */
    @CRNPluginMethod("addFirebaseGarvoriaPay")
    public void addFirebaseGarvoriaPay(Activity currentActivity, String callbackID, final ReadableMap param, Callback callback) {
        if (PatchProxy.proxy(new Object[]{currentActivity, callbackID, param, callback}, this, changeQuickRedirect, false, 21324, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            UbtUtil.logTrace("CRNOtherPlugin_AddFirebasePaymentFinish", "start");
            double orderPrice = param.getDouble("orderPrice");
            String currency = param.getString("currency");

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, RequestHeaderHelper.getDeviceId(currentActivity));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, orderPrice);
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            // All three trackers use the same garvoriaPurchase name, with no ad_/af_ split and no
            // suffixed copy.
            FirebaseTracker.INSTANCE.logEvent2("garvoriaPurchase", bundle);

            // The garvoria events carry only revenue and currency, with no order id or place id.
            Map<String, String> cusAdjustMap = new HashMap<>();

            cusAdjustMap.put("af_revenue", String.valueOf(orderPrice));
            cusAdjustMap.put("af_currency", currency);

            AppsFlyerTracker.INSTANCE
                .trackEventWithData("garvoriaPurchase", cusAdjustMap);

            AdjustTracker.INSTANCE
                .trackEventWithData("garvoriaPurchase", cusAdjustMap);
        } catch (Exception e) {
            UbtUtil.logError("CRNOtherPlugin_Exception", "error: " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 设置密码成功
     */
    @CRNPluginMethod("onSetWalletPasswordSuccess")
    public void onSetWalletPasswordSuccess(Activity currentActivity, String callbackID, final ReadableMap param, Callback callback) {
        if (PatchProxy.proxy(new Object[]{currentActivity, callbackID, param, callback}, this, changeQuickRedirect, false, 21325, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            // Native subscribers to LoginResultEvent learn that the wallet password was set; the
            // JS param is not read.
            EventBus.getDefault().post(new LoginResultEvent("event_payment_set_wallet_password_success"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //EB 刷新搜索瀑布流
    @CRNPluginMethod("refreshMainSearchWaterfall")
    public void refreshMainSearchWaterfall(Activity currentActivity, String callbackID, final ReadableMap param, Callback callback) {
        if (PatchProxy.proxy(new Object[]{currentActivity, callbackID, param, callback}, this, changeQuickRedirect, false, 21326, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            // The event carries only type 3 and subtype 2, so which native code reacts depends on
            // the subscribers' checks of these values.
            LoginStateEvent event = new LoginStateEvent().setType(3).setSubType(2);
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解析PkPass
    @CRNPluginMethod("resolvePkPass")
    public void resolvePkPass(Activity currentActivity, String callbackID, final ReadableMap param, Callback callback) {
        if (PatchProxy.proxy(new Object[]{currentActivity, callbackID, param, callback}, this, changeQuickRedirect, false, 21328, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            // A missing list becomes "", which Gson parses to null, so the null check reports
            // onFail through the callback. An input of "[]" yields an empty list and goes
            // through.
            String pkPassUrlListStr = param.hasKey("pkPassUrlList") ? param.getString("pkPassUrlList") : "";
            // A missing isClearCache means false, and the value is passed unchanged to
            // setClearCache.
            boolean isClearCache = param.hasKey("isClearCache") && param.getBoolean("isClearCache");

            List<String> pkPassUrlList = new Gson().fromJson(pkPassUrlListStr, new TypeToken<List<String>>() {
            }.getType());
            if (pkPassUrlList == null) throw new IllegalArgumentException("pkPassUrlList");

            // Each URL becomes a TPUKETicketModel holding only that URL, in input order. The
            // setters are chained on the manager from getInstance, with the listener attached
            // last, and the listener's methods answer the JS call later.
            PKPassManager.getInstance(currentActivity)
                .setPkPassList(pkPassUrlList.stream().map(url -> {
                    TPUKETicketModel ticketModel = new TPUKETicketModel();
                    ticketModel.setPkPassUrl(url);
                    return ticketModel;
                }).collect(Collectors.toList()))
                .setClearCache(isClearCache)
                .setListener(new PKPassListener() {
                    @Override
                    public void onFinish(@NotNull List<? extends FetchPkPassModel> pkPassList) {
                        // The fetched list goes back as a JSON string under pkPassList, tagged
                        // onFinish.
                        WritableMap result = new WritableNativeMap();
                        result.putString("listenerName", "onFinish");
                        result.putString("pkPassList", new Gson().toJson(pkPassList));
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackID), result);
                    }

                    @Override
                    public void onFail(@Nullable String msg) {
                        // msg is not passed on. Both outcomes use the success map, so JS must read
                        // listenerName to tell them apart.
                        WritableMap result = new WritableNativeMap();
                        result.putString("listenerName", "onFail");
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackID), result);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            // Parse errors and the null-list check end here with the same onFail reply the
            // listener sends, so JS sees one reply shape for every failure.
            WritableMap result = new WritableNativeMap();
            result.putString("listenerName", "onFail");
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackID), result);
        }
    }
}
