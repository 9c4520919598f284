/*
 * Opens native pages for React Native under the plugin name "SplitTicketInfo". Each navigation
 * method reads one JSON string from params, parses it with Gson into a local model and hands that
 * model to TrainNavigator. None of the methods calls the callback, so the caller gets no answer,
 * and null params open nothing.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.local.LocalTicketRestrictionModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import app.router.TrainNavigator;

/**
 * 拼接票相关页面跳转：行程限制 && 实时追踪
 */
public class CRNSplitTicketInfoPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "SplitTicketInfo";
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @CRNPluginMethod("goTicketRestrictionsPage")
    public void goTicketRestrictionsPage(Activity activity, String actionName, ReadableMap params, Callback callback){
        AppMethodBeat.i(2407);
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21357,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2407);
            return;
        }
        /******** params info ********/
        /**
         TPValidityCodesKey For Train Ticket Restrictions
         */
        if (params != null) {
            String codesStr = params.getString("TPValidityCodesKey");
            LocalTicketRestrictionModel model = new LocalTicketRestrictionModel();
            Gson gson = new Gson();
            // Gson.fromJson yields null for a null string, so the restriction page can be opened
            // with a null model.
            model = gson.fromJson(params.getString("TPValidityCodesKey"), LocalTicketRestrictionModel.class);
            TrainNavigator.openTicketRestrictions(activity, model);
        }
        AppMethodBeat.o(2407);
    }

    @CRNPluginMethod("goTrainLiveTrackerPage")
    public void goTrainLiveTrackerPage(Activity activity, String actionName, ReadableMap params, Callback callback){
        AppMethodBeat.i(2406);
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21356,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2406);
            return;
        }
        /******** params info ********/
        /**
         TPLiveTrackerKey For Train Live Tracker
         */
        if (params != null) {
            String model = params.getString("TPLiveTrackerKey");
            // The tracker JSON is parsed the same way as the restriction codes.
            TPLocalLiveTrackerParamModel trackerParamModel = new Gson().fromJson(model, TPLocalLiveTrackerParamModel.class);
            // Unlike the restriction page, this navigation is not given the Activity.
            TrainNavigator.openLiveTracker(trackerParamModel);
        }
        AppMethodBeat.o(2406);
    }

    /**
     * The action is exposed to React Native, but the body does nothing and never calls callback.
     */
    @CRNPluginMethod("goTrainSplitSummaryPage")
    public void goTrainSplitSummaryPage(Activity activity, String actionName, ReadableMap params, Callback callback){
        // 空实现，不做任何处理
    }
}
