/*
 * Builds trace models and sends them, and every public method ends up calling sendTrace. sendTrace
 * turns the value into JSON with Gson, sends it to UBT under the given key, and then logs a
 * Firebase event with the same key and the client id. The class holds no mutable state, only a
 * Context and a FirebaseAnalytics instance created once when the class loads. When an exception is
 * caught, the methods send a "UKTraceHelper"/"error" page trace and do not throw it further.
 */
package com.eltatro.base.ubt.uk.helper;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.model.base.TPBaseTraceModel;
import com.eltatro.base.ubt.uk.model.base.TPBaseValueTraceModel;
import com.eltatro.base.ubt.uk.model.base.TPExposureTraceModel;
import com.eltatro.base.util.util.CoreUtil;

import java.util.HashMap;

/**
 * A general base of uk for trace.
 *
 */
public class UKTraceBase {
    /**
     * Runs when the class first loads, so PalApplication.getInstance() must already be ready by
     * then. A failure here is raised as ExceptionInInitializerError, which none of the try blocks
     * below can catch.
     */
    private static final Context context = PalApplication.getInstance().getApplicationContext();
    private static final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    /**
     * Sends the event to UBT and to Firebase.
     */
    public static void sendTrace(String key, Object value) {
        // UBT is sent first, so if the Gson step or UBT throws, the Firebase event is skipped and
        // only the error trace is sent.
        try {
            UbtUtil.sendPageTraceEx(key, new Gson().toJson(value) );
            Bundle bundle = new Bundle();
            // ITEM_ID carries the client id, so Firebase events can be matched to the same client
            // id.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(context));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, key);
            // The trace key also serves as the Firebase event name, so it is subject to Firebase's
            // rules for event names.
            mFirebaseAnalytics.logEvent(key, bundle);
        } catch (Exception e) {

            UbtUtil.sendPageTrace("UKTraceHelper","error");
        }
    }

    public static void logTrace(String key, Object value) {
        sendTrace(key, value);
    }

    public static void setBaseTrace(String key, TPBaseTraceModel model) {
        try {
            sendTrace(key, model);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper","error");
        }

    }

    public static void setExposureTrace( String key, TPExposureTraceModel model){
        try {
            sendTrace(key, model);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper","error");
        }

    }

    /**
     * Returns the model that was filled in and sent. If that fails, it returns a new empty model,
     * so callers never get null.
     */
    public static TPBaseValueTraceModel setBaseTrace(String pageCode, final String validate, final String key, final String clickValue) {
        try {
            TPBaseValueTraceModel model = new TPBaseValueTraceModel();
            model.setClickKey(key);
            model.setClickValue(clickValue);
            model.setPageCode(pageCode);
            setBaseTrace(validate, model);
            return model;
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper","error");
        }
        return new TPBaseValueTraceModel();
    }

    public static void setBaseTrace(String pageCode,String validate, String key, String jsonkey, String jsonValue) {
        try {
            TPBaseValueTraceModel model = new TPBaseValueTraceModel();
            model.setClickKey(key);
            // The JSON value is passed before the JSON key, which is the reverse of the order in
            // this method's parameters.
            model.setJsonClickValue(jsonValue, jsonkey);
            model.setPageCode(pageCode);
            setBaseTrace(validate, model);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper","error");
        }

    }

    /**
     * Builds an exposure model from the page code, key and value, then sends it under validate.
     */
    public static void setExposureTrace( String pageCode,String validate, String key, String value){
        try {
            TPExposureTraceModel model = new TPExposureTraceModel();
            model.setPageCode(pageCode);
            model.setExpoKey(key);
            model.setExpoValue(value);
            setExposureTrace(validate, model);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper","error");
        }

    }




    /**
     * With a String as the second argument, Java picks this overload over logTrace(String,
     * Object). For example, logTrace("k", "P1") sends {"PageId":"P1"} under the key "k".
     */
    public static void logTrace(String key,String pageCode) {
        HashMap hashMap = new HashMap();
        hashMap.put("PageId", pageCode);
        sendTrace(key, hashMap);
    }














}
