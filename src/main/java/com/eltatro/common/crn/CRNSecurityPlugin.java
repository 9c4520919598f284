/*
 * Serves two bridge calls, under the plugin name Security, that give scripts request material
 * produced by CoreUtil. getSecurityData passes the caller's Data string to
 * CoreUtil.getSecurityEncodeInfo and returns the resulting model serialized as the Data JSON
 * string. getHttpParams returns a newly built header model as the Header JSON string. Both fill a
 * header through CoreUtil.setTrainPalHeaderModel inside a runnable posted with
 * ThreadUtils.runOnUiThread, so the callback is sent from there.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.eltatro.train.model.buiness.base.TrainPalBaseRequestModelV2;
import com.eltatro.train.model.business.TrainPalHeaderModel;
import com.eltatro.train.utils.CoreUtil;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * 为请求提供加密数据和请求头
 */
public class CRNSecurityPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "Security";
    }

    @CRNPluginMethod("getSecurityData")
    public void getSecurityData(Activity activity, final String actionName, final ReadableMap params, final Callback callback) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // params is declared final so the runnable can read Data after the bridge method
                // has returned.
                TrainPalBaseRequestModelV2 baseRequestModel = CoreUtil.getSecurityEncodeInfo(params.getString("Data"));
                TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
                CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putString("Data", new Gson().toJson(baseRequestModel));
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(actionName), writableMap);
            }
        });
    }

    @CRNPluginMethod("getHttpParams")
    public void getHttpParams(Activity activity, final String actionName, final ReadableMap params, final Callback callback) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new header model is built on each call and filled by CoreUtil before Gson
                // serializes it.
                TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
                CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putString("Header", new Gson().toJson(trainPalHeaderModel));
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(actionName), writableMap);
            }
        });
    }

}
