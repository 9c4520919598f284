/*
 * Static bridge that sends each trace to two sinks. sendTrace serialises any object to JSON for
 * UbtUtil.traceWithJson, then logs a FirebaseTracker event with the same name carrying the device
 * id. The other methods build click-value or exposure models and reach sendTrace directly or
 * through trackModel and trackExposure. Exceptions are caught and reported via
 * UbtUtil.traceExInfo, not rethrown.
 */
package app.trace;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.component.ubt.uk.model.base.TPBaseTraceModel;
import com.eltatro.base.component.ubt.uk.model.base.TPBaseValueTraceModel;
import com.eltatro.base.component.ubt.uk.model.base.TPExposureTraceModel;

import ctrip.foundation.FoundationContextHolder;

import java.util.HashMap;
import java.util.Map;

import app.analytics2.FirebaseTracker;
import app.util2.RequestHeaderHelper;

public class UbtTraceHelper {
    /**
     * The application context is captured once at class initialisation and is used only to read
     * the device id for each Firebase event.
     */
    private static final Context appContext = FoundationContextHolder.getApplication();

    public static void trackObject(String classz, Object obj) {
        sendTrace(classz, obj);
    }

    public static void trackPage(String classz, String p) {
        Map<String, String> map = new HashMap<>();
        map.put("PageId", p);
        sendTrace(classz, map);
    }

    /**
     * Both sinks share one try block, so if serialisation or the UBT call throws, the Firebase
     * event is skipped.
     */
    public static void sendTrace(String classz, Object obj) {
        try {
            String value = new Gson().toJson(obj);
            UbtUtil.traceWithJson(classz, value);

            Bundle bundle = new Bundle();
            bundle.putString("item_id", RequestHeaderHelper.getDeviceId(appContext));
            bundle.putString("item_name", classz);
            FirebaseTracker.INSTANCE.logEvent2(classz, bundle);

        } catch (Exception e) {
            UbtUtil.traceExInfo("UKTraceHelper", "error");
        }
    }

    /**
     * Returns the model that was sent; if building it throws, a fresh empty model is returned
     * instead.
     */
    public static TPBaseValueTraceModel buildValueModel(String p, String classz, String clickKey, String clickValue) {
        TPBaseValueTraceModel valueModel;
        try {
            valueModel = new TPBaseValueTraceModel();
            valueModel.setClickKey(clickKey);
            valueModel.setClickValue(clickValue);
            valueModel.setPageCode(p);
            trackModel(classz, valueModel);

        } catch (Exception e) {
            UbtUtil.traceExInfo("UKTraceHelper", "error");
            return new TPBaseValueTraceModel();
        }

        return valueModel;
    }

    public static void trackModel(String classz, TPBaseTraceModel obj) {
        try {
            sendTrace(classz, obj);
        } catch (Exception e) {
            UbtUtil.traceExInfo("UKTraceHelper", "error");
        }
    }

    public static void trackExposure(String classz, TPExposureTraceModel obj) {
        try {
            sendTrace(classz, obj);
        } catch (Exception e) {
            UbtUtil.traceExInfo("UKTraceHelper", "error");
        }
    }

    /**
     * vc becomes the page code, and k and v become the exposure key and value.
     */
    public static void trackExposureKey(String vc, String classz, String k, String v) {
        try {
            TPExposureTraceModel model = new TPExposureTraceModel();
            model.setPageCode(vc);
            model.setExpoKey(k);
            model.setExpoValue(v);
            trackExposure(classz, model);
        } catch (Exception e) {
            UbtUtil.traceExInfo("UKTraceHelper", "error");
        }
    }

}
