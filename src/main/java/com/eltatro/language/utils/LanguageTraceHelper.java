/*
 * Reports language-setting tracking events to two sinks: the in-house UbtUtil page trace, as JSON,
 * and Firebase Analytics. The two public builders fill a TPBaseValueTraceModel with a click key, a
 * click value and a page code, then pass it through setSettingLan to sendTrace. They differ only
 * in the page code they set.
 */
package com.eltatro.language.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.UbtUtil;
import com.eltatro.ubt.uk.helper.UKTraceInfo;
import com.eltatro.ubt.uk.model.base.TPBaseTraceModel;
import com.eltatro.ubt.uk.model.base.TPBaseValueTraceModel;

public class LanguageTraceHelper {

    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Read once when the class loads, so PalApplication must already be set up before any method
     * here is first used.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();

    static {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void sendTrace(String key, Object model) {
        // Any exception, including one from Gson serialisation or Firebase, is swallowed. It is
        // reported as a generic error page trace, so tracking failures never reach the caller.
        try {
            UbtUtil.sendPageTraceEx(key, new Gson().toJson(model));
            Bundle params = new Bundle();
            // The Firebase event is named after the key. ITEM_ID carries the client id from
            // CoreUtil and ITEM_NAME repeats the key.
            params.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(context));
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, key);
            mFirebaseAnalytics.logEvent(key, params);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 语言选择
     */
    public static void setSettingLan(TPBaseTraceModel model) {
        try {
            sendTrace(UKTraceInfo.TP_SETTING_LAN, model);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    public static void setSettingLanSelectData(String clickKey, String clickValue) {
        TPBaseValueTraceModel tpBaseClickModel = new TPBaseValueTraceModel();
        tpBaseClickModel.setClickKey(clickKey);
        tpBaseClickModel.setClickValue(clickValue);
        tpBaseClickModel.setPageCode(PageInfo.TP_LAN_ACTIVITY_PAGE);
        setSettingLan(tpBaseClickModel);
    }

    /**
     * 设置埋点
     */
    public static void setSettingLanSetting(String clickKey, String clickValue) {
        TPBaseValueTraceModel tpBaseClickModel = new TPBaseValueTraceModel();
        tpBaseClickModel.setClickKey(clickKey);
        tpBaseClickModel.setClickValue(clickValue);
        tpBaseClickModel.setPageCode(PageInfo.TP_COMMON_SETTING_PAGE);
        setSettingLan(tpBaseClickModel);
    }

}
