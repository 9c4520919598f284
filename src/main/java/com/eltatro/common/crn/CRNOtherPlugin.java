/*
 * Exposes native helpers to React Native pages under the plugin name "Other": station lookups from
 * the train database returned as JSON strings, screen height and width, and analytics events sent
 * to Firebase Analytics and through ServiceInfoUtil.afTrackEvent. Every method first asks ASMUtils
 * for a handler keyed by a fixed class string and a per-method index. When one is returned, the
 * whole call, arguments included, is handed to it and the local body does not run. Lookup and
 * screen methods answer through CRNPluginManager.gotoCallback with a success map plus a "value"
 * entry, while the event methods never call the callback.
 */
package com.eltatro.common.crn;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.ScreenUtils;
import com.eltatro.train.utils.ServiceInfoUtil;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import java.util.HashMap;
import java.util.Map;

public class CRNOtherPlugin  implements CRNPlugin {

    /**
     * The name lookup uses index 1, and the plugin methods below take indexes 2 through 9 in
     * declaration order, each passing that same index to accessFunc.
     */
    @Override
    public String getPluginName() {
        if (ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 1) != null) {
            return (String) ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return "Other";
    }

    @CRNPluginMethod("getStationModelByName")
    public void getStationModelByName(final Activity activity, final String appKey, final ReadableMap params, final Callback callback) {
        if (ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 2) != null) {
            ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 2)
                    .accessFunc(2, new Object[]{activity, appKey, params, callback}, this);
            return;
        }
        // On any exception the error is printed and the callback gets a failure reply.
        try {
            // The station name comes from the "key" entry; a null params map throws here and is
            // handled by the catch below.
            String name = params.getString("key");
            WritableMap map = new WritableNativeMap();
            // Gson turns the looked-up model into a JSON string, so the JS side must parse "value"
            // itself; a null lookup result serializes as the text "null".
            map.putString("value", new Gson().toJson(TrainDBUtil.getStationModelByName(name)));
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(appKey),map);
        }catch (Exception e){
            e.printStackTrace();
            // String.valueOf turns a null exception message into the text "null" instead of
            // passing null into the failure map.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(appKey, String.valueOf(e.getMessage())));
        }
    }
    /**
     * Reads the same "key" entry as the name lookup but treats it as a location code for
     * getStationModelById; the reply shape and failure handling match the name lookup.
     */
    @CRNPluginMethod("getStationModelByLocationCode")
    public void getStationModelByLocationCode(final Activity activity, final String appKey, final ReadableMap params, final Callback callback) {
        if (ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 3) != null) {
            ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 3)
                    .accessFunc(3, new Object[]{activity, appKey, params, callback}, this);
            return;
        }
        try {
            String locationCode = params.getString("key");
            WritableMap map = new WritableNativeMap();
            map.putString("value", new Gson().toJson(TrainDBUtil.getStationModelById(locationCode)));
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(appKey),map);
        }catch (Exception e){
            e.printStackTrace();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(appKey, String.valueOf(e.getMessage())));
        }
    }
    @CRNPluginMethod("getScreenHeight")
    public void getScreenHeight(final Activity activity, final String appKey, final ReadableMap params, final Callback callback) {
        if (ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 4) != null) {
            ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 4)
                    .accessFunc(4, new Object[]{activity, appKey, params, callback}, this);
            return;
        }
        try {
            WritableMap map = new WritableNativeMap();
            // The height comes from ScreenUtils for the calling activity and is sent as an int
            // under "value".
            map.putInt("value", ScreenUtils.getScreenHeight(activity));
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(appKey),map);
        }catch (Exception e){
            // On failure only the stack trace is printed and the callback is not invoked, so the
            // JS side receives no reply.
            e.printStackTrace();
        }
    }
    @CRNPluginMethod("getScreenWidth")
    public void getScreenWidth(final Activity activity, final String appKey, final ReadableMap params, final Callback callback) {
        if (ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 5) != null) {
            ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 5)
                    .accessFunc(5, new Object[]{activity, appKey, params, callback}, this);
            return;
        }
        try {
            WritableMap map = new WritableNativeMap();
            // Same reply shape and failure handling as getScreenHeight, carrying the width
            // instead.
            map.putInt("value", ScreenUtils.getScreenWidth(activity));
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(appKey),map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @CRNPluginMethod("addFirebase_SplitSummary_OrderSuccess")
    public void addFirebase_SplitSummary_OrderSuccess(final Activity activity, final String appKey, final ReadableMap params, final Callback callback){
        if (ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 6) != null) {
            ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 6)
                    .accessFunc(6, new Object[]{activity, appKey, params, callback}, this);
            return;
        }
        try{
            //下单成功
            Bundle bundle = new Bundle();
            // ITEM_ID carries the client id from CoreUtil, and the event is logged under the
            // predefined Firebase ADD_TO_CART name with item name "OrderPlace".
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(activity));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "OrderPlace");
            FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
            // The same action is then mirrored as "af_add_to_cart" through ServiceInfoUtil, with
            // no extra event values.
            ServiceInfoUtil.afTrackEvent(activity,"af_add_to_cart");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @CRNPluginMethod("addFirebase_SplitSummary_DonateOrderSuccess")
    public void addFirebase_SplitSummary_DonateOrderSuccess(final Activity activity, final String appKey, final ReadableMap params, final Callback callback){
        if (ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 7) != null) {
            ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 7)
                    .accessFunc(7, new Object[]{activity, appKey, params, callback}, this);
            return;
        }
        try{
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(activity));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "donate_order");
            // Unlike the order event, this one uses the custom name "donate_order" both for
            // Firebase and for afTrackEvent rather than a predefined Firebase event.
            FirebaseAnalytics.getInstance(activity).logEvent("donate_order", bundle);
            ServiceInfoUtil.afTrackEvent(activity,"donate_order");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @CRNPluginMethod("addFirebase_SplitSummary_DonateSelect")
    public void addFirebase_SplitSummary_DonateSelect(final Activity activity, final String appKey, final ReadableMap params, final Callback callback){
        if (ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 8) != null) {
            ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 8)
                    .accessFunc(8, new Object[]{activity, appKey, params, callback}, this);
            return;
        }
        try{
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(activity));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "donate_select");
            // Same pattern as the donate order event, under the name "donate_select".
            FirebaseAnalytics.getInstance(activity).logEvent("donate_select", bundle);
            ServiceInfoUtil.afTrackEvent(activity,"donate_select");
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @CRNPluginMethod("addFirebase_Payment_Finish")
    public void addFirebase_Payment_Finish(final Activity activity, final String appKey, final ReadableMap params, final Callback callback){
        if (ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 9) != null) {
            ASMUtils.getInterface("a6ec4e6826d5a659e5b0cc883fb694b3", 9)
                    .accessFunc(9, new Object[]{activity, appKey, params, callback}, this);
            return;
        }
        try{
            // All three params are read before anything is logged, so a failed read leaves every
            // event of this method unsent.
            String businessType = params.getString("businessType");
            int orderType = params.getInt("orderType");
            String placeId = params.getString("placeID");
            // 支付完成要上报两个事件
            //支付结束
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(activity));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
            FirebaseAnalytics.getInstance(activity).logEvent("af_add_payment_info_complete", bundle);

            Bundle bundlea = new Bundle();
            bundlea.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(activity));
            bundlea.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
            FirebaseAnalytics.getInstance(activity).logEvent("ecommerce_purchase", bundlea);

            // The two Firebase event names are mirrored through afTrackEvent in the same order,
            // after both Firebase calls.
            ServiceInfoUtil.afTrackEvent(activity,"af_add_payment_info_complete");
            ServiceInfoUtil.afTrackEvent(activity,"ecommerce_purchase");

            Map<String, String> eventValue = new HashMap<>();
            // 判断当前是拼接还是订购
            switch (orderType){
                // orderType 2 stores the place under "splitPlaceID" and any other value under
                // "placeID"; for example, placeID "P1" with orderType 2 yields {splitPlaceID=P1},
                // and with orderType 1 yields {placeID=P1}.
                case 2:
                    // Concatenating with "" turns a null placeID into the text "null" rather than
                    // a null map value.
                    eventValue.put("splitPlaceID", ""+placeId);
                    break;
                default:
                    eventValue.put("placeID", ""+placeId);
                    break;
            }
            // This third afTrackEvent call reuses the "af_add_to_cart" name but, unlike the
            // order-success method, attaches the place map as event values.
            ServiceInfoUtil.afTrackEvent(activity,"af_add_to_cart",eventValue);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
