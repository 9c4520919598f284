/*
 * Lets React Native pages read and write train order details in the local order_info.db database,
 * under the plugin name OrderDB. Two models are handled, the order detail and the split-ticket
 * order detail, and each has a get action and an insert action. Gets look up a record by the
 * OrderID string and return it serialized by Gson as an OrderDetail string; inserts parse an
 * OrderDetail JSON string with Gson and store it with insertOrReplace. Each action runs its work
 * on the UI thread via ThreadUtils.runOnUiThread and replies through CRNPluginManager.gotoCallback
 * with a success map.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class CRNOrderDBPlugin implements CRNPlugin {
    /**
     * Returns "OrderDB" unless an ASMUtils handler for index 1 supplies the name instead.
     */
    @Override
    public String getPluginName() {
        if (ASMUtils.getInterface("c8356343f4520d93da8fd8976ff90406", 1) != null) {
            return (String) ASMUtils.getInterface("c8356343f4520d93da8fd8976ff90406", 1).accessFunc(1, new Object[0], this);
        }
        return "OrderDB";
    }

    /**
     * Replies with OrderDetail set to the Gson JSON of the stored record, or the empty string when
     * no record has that key, so callers must check for an empty value before parsing.
     */
    @CRNPluginMethod(value = "getUKOrderDetail")
    public void getUKOrderDetail(final Activity currentActivity, final String action, final ReadableMap args, final Callback callback) {
        // When ASMUtils returns a handler for this key and index, it receives all four arguments
        // and the method's own body, including the UI-thread work, is skipped.
        if (ASMUtils.getInterface("c8356343f4520d93da8fd8976ff90406", 2) != null) {
            ASMUtils.getInterface("c8356343f4520d93da8fd8976ff90406", 2).accessFunc(2, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Runnable has its own key with index 1 and passes no arguments to a handler.
                if (ASMUtils.getInterface("e37f9c0d63dd44b19c8ae9da31fdb2b4", 1) != null) {
                    ASMUtils.getInterface("e37f9c0d63dd44b19c8ae9da31fdb2b4", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // OrderID arrives as a string and is parsed into the Long key; a non-numeric value
                // makes Long.valueOf throw before any reply is sent.
                Long orderID = Long.valueOf(args.getString("OrderID"));

                // The DAO session is fetched by database name on each call, and load returns null
                // when no row has the key.
                TrainPalOrderDetailModel orderDetailModel = ((PalApplication) PalApplication.getInstance().getApplicationContext()).getDaoSession("order_info.db").getTrainPalOrderDetailModelDao().load(orderID);
                WritableMap map = new WritableNativeMap();
                if (orderDetailModel == null) {
                    map.putString("OrderDetail", "");
                } else {
                    Gson gson = new Gson();
                    String orderstr = gson.toJson(orderDetailModel);
                    map.putString("OrderDetail", orderstr);
                }
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), map);
            }
        });
    }

    /**
     * Same lookup as getUKOrderDetail against the split-ticket table, with the same empty-string
     * reply for a missing record.
     */
    @CRNPluginMethod(value = "getUKSplitTicketOrderDetail")
    public void getUKSplitTicketOrderDetail(final Activity currentActivity, final String action, final ReadableMap args, final Callback callback) {
        if (ASMUtils.getInterface("c8356343f4520d93da8fd8976ff90406", 3) != null) {
            ASMUtils.getInterface("c8356343f4520d93da8fd8976ff90406", 3).accessFunc(3, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("ba864ecc43ca0ec204b1569ca23d87be", 1) != null) {
                    ASMUtils.getInterface("ba864ecc43ca0ec204b1569ca23d87be", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                Long orderID = Long.valueOf(args.getString("OrderID"));

                TrainPalSplitOrderDetailResponseDataModel model = ((PalApplication) PalApplication.getInstance().getApplicationContext()).getDaoSession("order_info.db").getTrainPalSplitOrderDetailResponseDataModelDao().load(orderID);
                WritableMap map = new WritableNativeMap();
                if (model == null) {
                    map.putString("OrderDetail", "");
                } else {
                    Gson gson = new Gson();
                    String orderstr = gson.toJson(model);
                    map.putString("OrderDetail", orderstr);
                }
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), map);
            }
        });
    }

    /**
     * Stores one order detail, replacing any existing row with the same key, and replies with the
     * returned row id as a string under result.
     */
    @CRNPluginMethod(value = "insertUkOrderDetail")
    public void insertUkOrderDetail(final Activity currentActivity, final String action, final ReadableMap args, final Callback callback) {
        if (ASMUtils.getInterface("c8356343f4520d93da8fd8976ff90406", 4) != null) {
            ASMUtils.getInterface("c8356343f4520d93da8fd8976ff90406", 4).accessFunc(4, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("23a11a6eb5c9c1b65c3b2dd0753bba25", 1) != null) {
                    ASMUtils.getInterface("23a11a6eb5c9c1b65c3b2dd0753bba25", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                String orderModel = args.getString("OrderDetail");

                Gson gson = new Gson();
                // Gson fills only fields whose names match TrainPalOrderDetailModel; unknown JSON
                // fields are ignored.
                TrainPalOrderDetailModel model1 = gson.fromJson(orderModel, TrainPalOrderDetailModel.class);

                long result = ((PalApplication) PalApplication.getInstance().getApplicationContext()).getDaoSession("order_info.db").getTrainPalOrderDetailModelDao().insertOrReplace(model1);

                WritableMap map = new WritableNativeMap();
                // Concatenating with the empty string turns the long into its decimal text, so 42
                // becomes "42".
                map.putString("result", "" + result);
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), map);
            }
        });
    }

    /**
     * Split-ticket counterpart of insertUkOrderDetail, with the same row-id reply under result.
     */
    @CRNPluginMethod(value = "insertUKSplitTicketOrderDetail")
    public void insertUKSplitTicketOrderDetail(final Activity currentActivity, final String action, final ReadableMap args, final Callback callback) {
        if (ASMUtils.getInterface("c8356343f4520d93da8fd8976ff90406", 5) != null) {
            ASMUtils.getInterface("c8356343f4520d93da8fd8976ff90406", 5).accessFunc(5, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("2678e75b15213fa1693c02fa16200916", 1) != null) {
                    ASMUtils.getInterface("2678e75b15213fa1693c02fa16200916", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                String orderstr = args.getString("OrderDetail");

                Gson gson = new Gson();
                // The JSON is parsed into TrainPalSplitOrderDetailResponseDataModel, so its field
                // names must match that class for Gson to fill them.
                TrainPalSplitOrderDetailResponseDataModel responseDataModel = gson.fromJson(orderstr, TrainPalSplitOrderDetailResponseDataModel.class);

                long result = ((PalApplication) PalApplication.getInstance().getApplicationContext()).getDaoSession("order_info.db").getTrainPalSplitOrderDetailResponseDataModelDao().insertOrReplace(responseDataModel);

                WritableMap map = new WritableNativeMap();
                map.putString("result", "" + result);
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(action), map);
            }
        });
    }
}
