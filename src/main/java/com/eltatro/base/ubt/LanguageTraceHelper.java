/*
 * Reports language-setting interactions to two analytics sinks at once: the UBT page trace, with
 * the trace model serialized to JSON by Gson, and Firebase Analytics, with the client id and trace
 * name. The two public entry points build a TPBaseValueTraceModel from a click key and value. They
 * differ only in the page code they stamp on it. Both pass the model through setSettingLan, which
 * sends it under UKTraceInfo.TP_SETTING_LAN. The context and Firebase instance are fetched once,
 * from PalApplication.getInstance(), when the class is first initialized.
 */
package com.eltatro.base.ubt;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.base.ubt.uk.model.base.TPBaseTraceModel;
import com.eltatro.base.ubt.uk.model.base.TPBaseValueTraceModel;
import com.eltatro.base.util.util.CoreUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class LanguageTraceHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Context context;
    private static final FirebaseAnalytics mFirebaseAnalytics;

    static {
        // Runs once, on first use of the class, and reads the application instance at that moment;
        // both fields are then shared by every later call.
        AppMethodBeat.i(69332);
        context = PalApplication.getInstance().getApplicationContext();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        AppMethodBeat.o(69332);
    }

    public static void sendTrace(String traceName, Object data) {
        AppMethodBeat.i(69328);
        if (PatchProxy.proxy(new Object[]{traceName, data}, null, changeQuickRedirect, true, 8232, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69328);
            return;
        }
        try {
            // The UBT trace is sent first; if Gson serialization or that call throws, the Firebase
            // event below is skipped and a generic error trace tagged "UKTraceHelper" is sent
            // instead.
            UbtUtil.sendPageTraceEx(traceName, new Gson().toJson(data));
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(context));
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, traceName);
            // The Firebase event name is the trace name itself, with the client id as ITEM_ID and
            // the trace name repeated as ITEM_NAME.
            mFirebaseAnalytics.logEvent(traceName, params);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
        AppMethodBeat.o(69328);
    }

    public static void setSettingLan(TPBaseTraceModel traceInfo) {
        AppMethodBeat.i(69329);
        if (PatchProxy.proxy(new Object[]{traceInfo}, null, changeQuickRedirect, true, 8233, new Class[]{TPBaseTraceModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69329);
            return;
        }
        try {
            sendTrace(UKTraceInfo.TP_SETTING_LAN, traceInfo);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
        AppMethodBeat.o(69329);
    }

    public static void setSettingLanSelectData(String key, String value) {
        AppMethodBeat.i(69330);
        if (PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 8234, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69330);
            return;
        }
        TPBaseValueTraceModel traceInfo = new TPBaseValueTraceModel();
        traceInfo.setClickKey(key);
        traceInfo.setClickValue(value);
        // Language page variant; setSettingLanSetting is identical except that it records the
        // common setting page code.
        traceInfo.setPageCode(PageInfo.TP_LAN_ACTIVITY_PAGE);
        setSettingLan(traceInfo);
        AppMethodBeat.o(69330);
    }

    public static void setSettingLanSetting(String key, String value) {
        AppMethodBeat.i(69331);
        if (PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 8235, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69331);
            return;
        }
        TPBaseValueTraceModel traceInfo = new TPBaseValueTraceModel();
        traceInfo.setClickKey(key);
        traceInfo.setClickValue(value);
        traceInfo.setPageCode(PageInfo.TP_COMMON_SETTING_PAGE);
        setSettingLan(traceInfo);
        AppMethodBeat.o(69331);
    }
}
