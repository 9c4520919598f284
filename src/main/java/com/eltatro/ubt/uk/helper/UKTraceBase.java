/*
 * Turns trace calls into two outputs: sendTrace serializes a model with Gson, sends the JSON
 * through UbtUtil under the action name, and logs a Firebase event of the same name carrying the
 * client id. The setExposureTrace and setBaseTrace overloads either take a ready model or build
 * one from a page code, key and value, then funnel into sendTrace. Every method first defers to an
 * ASMUtils handler for its index when one is registered. Failures are swallowed and reported as an
 * error trace rather than thrown.
 */
package com.eltatro.ubt.uk.helper;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.ubt.UbtUtil;
import com.eltatro.ubt.uk.model.base.TPBaseTraceModel;
import com.eltatro.ubt.uk.model.base.TPBaseValueTraceModel;
import com.eltatro.ubt.uk.model.base.TPExposureTraceModel;

/**
 * 统计分为以下几类:key,base,helper,info,model
 * helper:统计封装类,负责具体页面做统计的部分,提供给UI调用
 * base:统计基类,输出具体统计和流程相关操作
 * info:统计唯一key获取的信息类,不含有具体的业务逻辑
 * model:统计上传所使用的实体类,主要负责提供固定的字段封装和方法,会在基类中被使用
 *
 * 外部只能调用helper类相关的方法,不能调用base相关类,以防止统计混乱情况产生
 */
public class UKTraceBase {


    /**
     * Resolved once when the class is first loaded, and shared by every method along with the
     * Firebase instance below.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();
    private static FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    //统计核心部分,负责上传返回结果,以及统计目标名称
    public static void sendTrace(String actionName, Object value) {
        if (ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 1) != null) {
            ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 1)
                    .accessFunc(1, new Object[]{actionName, value}, null);
            return;
        }
        // An exception from serialization or from either send lands in the catch; since the UBT
        // send runs first, a failure there means the Firebase event is not logged.
        try {
            Gson gson = new Gson();
            UbtUtil.sendPageTraceEx(actionName, gson.toJson(value));
            //发送到firebase中
            Bundle params = new Bundle();
            // ITEM_ID carries the client id from CoreUtil rather than an item, so every Firebase
            // event from this class is tagged with it.
            params.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(context));
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, actionName);
            mFirebaseAnalytics.logEvent(actionName, params);
        } catch (Exception e) {
            // The error report uses a fixed label and drops both the action name and the
            // exception.
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    //设置展示类Trace,使用Model
    public static void setExposureTrace(String actionName, TPExposureTraceModel exposureTraceModel) {
        if (ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 2) != null) {
            ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 2)
                    .accessFunc(2, new Object[]{actionName, exposureTraceModel}, null);
            return;
        }
        try {
            sendTrace(actionName, exposureTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    //设置展示类Trace,不使用实体类
    public static void setExposureTrace(String pageCode, String actionName, String key, String value) {
        if (ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 3) != null) {
            ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 3)
                    .accessFunc(3, new Object[]{pageCode, actionName, key, value}, null);
            return;
        }
        try {
            // Exposure traces fill expoKey and expoValue rather than the click fields that
            // setBaseTrace uses.
            TPExposureTraceModel exposureTraceModel = new TPExposureTraceModel();
            exposureTraceModel.setPageCode(pageCode);
            exposureTraceModel.setExpoKey(key);
            exposureTraceModel.setExpoValue(value);
            setExposureTrace(actionName, exposureTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }


    public static void setBaseTrace(String actionName, TPBaseTraceModel model) {
        if (ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 4) != null) {
            ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 4).accessFunc(4, new Object[]{actionName, model}, null);
            return;
        }

        try {
            sendTrace(actionName, model);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    //设置基本类Trace,不使用Model
    public static void setBaseTrace(String pageCode, String actionName, String key, String value, String jsonKey) {
        if (ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 5) != null) {
            ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 5)
                    .accessFunc(5, new Object[]{pageCode, actionName, key, value, jsonKey}, null);
            return;
        }
        try {
            TPBaseValueTraceModel baseTraceModel = new TPBaseValueTraceModel();
            baseTraceModel.setClickKey(key);
            // Unlike the four-argument overload, the value goes through setJsonClickValue together
            // with jsonKey instead of setClickValue.
            baseTraceModel.setJsonClickValue(jsonKey, value);
            baseTraceModel.setPageCode(pageCode);
            setBaseTrace(actionName, baseTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    //设置基本类Trace,不使用实体类
    public static TPBaseValueTraceModel setBaseTrace(String pageCode, String actionName, String key, String value) {
        // On the delegated path the result is whatever the handler returns, cast to the model
        // type.
        if (ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 6) != null) {
            return (TPBaseValueTraceModel) ASMUtils.getInterface("3366e5e7e47246522395a2020587018d", 6)
                    .accessFunc(6, new Object[]{pageCode, actionName, key, value}, null);
        }
        try {
            TPBaseValueTraceModel baseTraceModel = new TPBaseValueTraceModel();
            baseTraceModel.setClickKey(key);
            baseTraceModel.setClickValue(value);
            baseTraceModel.setPageCode(pageCode);
            setBaseTrace(actionName, baseTraceModel);
            // Returns the same model that was sent, so a caller can read back the page code, key
            // and value.
            return baseTraceModel;
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
        // Reached only when an exception escaped the steps above; it returns an empty model
        // instead of null, so callers need no null check.
        return new TPBaseValueTraceModel();
    }
}
