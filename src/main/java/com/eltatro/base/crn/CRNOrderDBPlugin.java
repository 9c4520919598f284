/*
 * Each handler reads its key from the argument map, performs one load or save, and answers through
 * the callback. On success it sends the success map plus a result map; on any exception it sends
 * the failure map with the exception message plus an empty map. Lookups return the entity
 * serialized by Gson, and inserts parse the incoming JSON with Gson and return the stored result
 * as a decimal string under "result". The raw key/value pair uses the keys orderId and data, while
 * the detail handlers use OrderID and OrderDetail. A new Gson and session lookup are made per
 * call, and no state is kept between calls.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.eltatro.base.component.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.component.db.greendao.entity.KeyValue;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.component.db.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import app.database.DaoProvider;
import app.db.garvoria.GarvoriaDatabase;

/**
 * Bridge plugin "OrderDB". It stores and loads order details as JSON strings. UK models use the
 * greenDAO session "order_info.db"; EU details and raw key/value records use GarvoriaDatabase.
 */
public class CRNOrderDBPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "OrderDB";
    }

    /**
     * On any exception, including a non-numeric OrderID, the callback reports a failure to the JS
     * side. A missing row still reports success.
     */
    @CRNPluginMethod("getUKOrderDetail")
    public void getUKOrderDetail(Activity activity, final String action, ReadableMap paramObject, final Callback callback) {
        try {
            String orderId = paramObject.getString("OrderID");
            // The loaded row is cast to the UK model; Long.valueOf throws on a non-numeric or
            // out-of-range id, and the catch below reports that.
            TrainPalOrderDetailModel orderDetail = (TrainPalOrderDetailModel) DaoProvider.getSession("order_info.db").getTrainPalOrderDetailModelDao().load(Long.valueOf(orderId));
            WritableMap returnMap = new WritableNativeMap();
            if (orderDetail == null) {
                returnMap.putString("OrderDetail", "");
            } else {
                // Gson writes the entity's fields under the same names insertUkOrderDetail parses,
                // so a stored detail comes back in that JSON shape.
                returnMap.putString("OrderDetail", new Gson().toJson(orderDetail));
            }
            // The status map and the data map are passed to the callback as separate values.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), returnMap);
        } catch (Exception e) {
            e.printStackTrace();
            // The data map is empty rather than absent, so a failure still carries both maps, like
            // a success.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(action, e.getMessage()), new WritableNativeMap());
        }
    }

    @CRNPluginMethod("getEUOrderDetail")
    public void getEUOrderDetail(Activity activity, final String action, ReadableMap paramObject, final Callback callback) {
        try {
            String orderId = paramObject.getString("OrderID");
            // Same contract as the UK lookup, but loaded through GarvoriaDatabase.
            EUOrderDetail orderDetail = GarvoriaDatabase.loadOrderDetail(Long.valueOf(orderId));
            WritableMap returnMap = new WritableNativeMap();
            if (orderDetail == null) {
                returnMap.putString("OrderDetail", "");
            } else {
                returnMap.putString("OrderDetail", new Gson().toJson(orderDetail));
            }
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), returnMap);
        } catch (Exception e) {
            e.printStackTrace();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(action, e.getMessage()), new WritableNativeMap());
        }
    }

    @CRNPluginMethod("getUKSplitTicketOrderDetail")
    public void getUKSplitTicketOrderDetail(Activity activity, final String action, ReadableMap paramObject, final Callback callback) {
        try {
            String orderId = paramObject.getString("OrderID");
            // The split-ticket detail uses the same order_info.db session as the UK detail, but
            // its own DAO, under the same OrderID parsing rules.
            TrainPalSplitOrderDetailResponseDataModel orderDetail = DaoProvider.getSession("order_info.db").getTrainPalSplitOrderDetailResponseDataModelDao().load(Long.valueOf(orderId));
            WritableMap returnMap = new WritableNativeMap();
            if (orderDetail == null) {
                returnMap.putString("OrderDetail", "");
            } else {
                returnMap.putString("OrderDetail", new Gson().toJson(orderDetail));
            }
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), returnMap);
        } catch (Exception e) {
            e.printStackTrace();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(action, e.getMessage()), new WritableNativeMap());
        }
    }

    /**
     * OrderDetail must be JSON matching the entity's Gson field names. Failures are printed and
     * reported through the callback.
     */
    @CRNPluginMethod("insertUkOrderDetail")
    public void insertUkOrderDetail(Activity activity, final String action, ReadableMap paramObject, final Callback callback) {
        try {
            String orderDetail = paramObject.getString("OrderDetail");
            TrainPalOrderDetailModel trainPalOrderDetailModel = new Gson().fromJson(orderDetail, TrainPalOrderDetailModel.class);
            // insertOrReplace overwrites any row with the same key instead of failing on a
            // duplicate; the returned value is what the DAO reports.
            long insertOrReplace = DaoProvider.getSession("order_info.db").getTrainPalOrderDetailModelDao().insertOrReplace(trainPalOrderDetailModel);
            WritableMap returnMap = new WritableNativeMap();
            // The numeric result travels as a string, e.g. 42 becomes "42".
            returnMap.putString("result", insertOrReplace + "");
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), returnMap);
        } catch (Exception e) {
            e.printStackTrace();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(action, e.getMessage()), new WritableNativeMap());
        }
    }

    @CRNPluginMethod("insertEUOrderDetail")
    public void insertEUOrderDetail(Activity activity, final String action, ReadableMap paramObject, final Callback callback) {
        try {
            String orderDetail = paramObject.getString("OrderDetail");
            EUOrderDetail mEUOrderDetail = new Gson().fromJson(orderDetail, EUOrderDetail.class);
            // The EU save goes through GarvoriaDatabase, and its return value is passed to the JS
            // side unchanged as the result.
            long insertOrReplace = GarvoriaDatabase.saveOrderDetail(mEUOrderDetail);
            WritableMap returnMap = new WritableNativeMap();
            returnMap.putString("result", insertOrReplace + "");
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), returnMap);
        } catch (Exception e) {
            e.printStackTrace();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(action, e.getMessage()), new WritableNativeMap());
        }
    }

    @CRNPluginMethod("insertUKSplitTicketOrderDetail")
    public void insertUKSplitTicketOrderDetail(Activity activity, final String action, ReadableMap paramObject, final Callback callback) {
        try {
            String orderDetail = paramObject.getString("OrderDetail");
            // Parsing uses the split-ticket response class, so the JSON must match that model, not
            // the plain UK detail.
            TrainPalSplitOrderDetailResponseDataModel trainPalSplitOrderDetailResponseDataModel = new Gson().fromJson(orderDetail, TrainPalSplitOrderDetailResponseDataModel.class);
            long insertOrReplace = DaoProvider.getSession("order_info.db").getTrainPalSplitOrderDetailResponseDataModelDao().insertOrReplace(trainPalSplitOrderDetailResponseDataModel);
            WritableMap returnMap = new WritableNativeMap();
            returnMap.putString("result", insertOrReplace + "");
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), returnMap);
        } catch (Exception e) {
            e.printStackTrace();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(action, e.getMessage()), new WritableNativeMap());
        }
    }

    @CRNPluginMethod("queryTrainOrderDetail")
    public void queryTrainOrderDetail(Activity activity, final String action, ReadableMap paramObject, final Callback callback) {
        try {
            String orderId = paramObject.getString("orderId");
            // This pair uses the lowercase key "orderId"; Long.parseLong fails the same way
            // Long.valueOf does on bad input.
            KeyValue orderEntity = GarvoriaDatabase.loadOrderEntity(Long.parseLong(orderId));
            WritableMap returnMap = new WritableNativeMap();
            // A missing row and a row with a null value both come back as "" under "data", not
            // "OrderDetail", with a success status.
            String data = (orderEntity == null || orderEntity.getValue() == null) ? "" : orderEntity.getValue();
            returnMap.putString("data", data);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), returnMap);
        } catch (Exception e) {
            e.printStackTrace();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(action, e.getMessage()), new WritableNativeMap());
        }
    }

    @CRNPluginMethod("insertTrainOrderDetail")
    public void insertTrainOrderDetail(Activity activity, final String action, ReadableMap paramObject, final Callback callback) {
        try {
            String orderId = paramObject.getString("orderId");
            String data = paramObject.getString("data");
            // The data string is stored exactly as sent, without parsing; e.g. orderId "123" with
            // some JSON text saves KeyValue(123, that text), which queryTrainOrderDetail then
            // returns unchanged.
            long orderEntity = GarvoriaDatabase.saveOrderEntity(new KeyValue(Long.parseLong(orderId), data));
            WritableMap returnMap = new WritableNativeMap();
            // The save result is returned as a decimal string under "result", as the other inserts
            // do.
            returnMap.putString("result", orderEntity + "");
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), returnMap);
        } catch (Exception e) {
            e.printStackTrace();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(action, e.getMessage()), new WritableNativeMap());
        }
    }
}
