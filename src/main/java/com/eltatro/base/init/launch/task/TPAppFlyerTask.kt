/*
 * Sets up AppsFlyer at launch and sends every deep-link and attribution callback to the app's
 * tracing. run subscribes the deep-link handler and builds the conversion listener first, and only
 * then calls init with that listener, sets the customer user id and calls start, so the handlers
 * and the id are in place before start. Each callback logs through UbtUtil and records a UK trace
 * for the main page under onelink_awaken, onelink_open or onelink_fail. The deep link and the ad
 * set id are written to preferences.
 */
package com.eltatro.base.init.launch.task

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.eltatro.base.application.PalApplication
import com.eltatro.base.init.launch.BaseTask
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.util.CoreUtil
import com.eltatro.base.util.util.PreferencesUtils
import ctrip.android.basebusiness.utils.Tick

class TPAppFlyerTask
    : BaseTask("TPAppFlyerTask", 30, setOf("CTFoundationTask", "NetworkTask", "TPUBTTask")) {

    override fun run() {
        Tick.start("initTPAppFlyerTask")
        val application = application
        // This runs for each deep-link result, and the link is stored under deeplinkResult only
        // when deepLink is non-null.
        AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult ->
            UbtUtil.sendLogTrace("D_TP_APPFLYER_LOGonDeepLinking: ", deepLinkResult.toString())
            UbtUtil.sendAfTrace("onDeepLinking", deepLinkResult.toString())
            UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_AWAKEN_HOME_PAGE_TRACE, "onelink_awaken", deepLinkResult.toString())
            deepLinkResult.deepLink?.let { PreferencesUtils.putString(PalApplication.getContext(), "deeplinkResult", it.toString()) }
        }
        val conversionDataListener = object : AppsFlyerConversionListener {
            override
            fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                UbtUtil.sendLogTrace("D_TP_APPFLYER_LOG", conversionData.toString())
                UbtUtil.sendAfTrace("onConversionDataSuccess", conversionData.toString())
                // The trace gets the conversion data as Gson JSON, while the log calls use the
                // map's toString form.
                UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_AWAKEN_HOME_PAGE_TRACE, "onelink_open", Gson().toJson(conversionData))
                val isFirstLaunch = conversionData["is_first_launch"] as Boolean
                // On a first launch the ad set id is traced and saved. When af_adset_id is
                // missing, an empty groupId is traced and nothing is saved. Later launches only
                // trace the whole map under isNotFirstLaunch.
                if (isFirstLaunch) {
                    if (conversionData["af_adset_id"] != null) {
                        UbtUtil.sendAfTrace("ocds:groupId", conversionData["af_adset_id"].toString())
                        PreferencesUtils.putString(PalApplication.getContext(), "af_adset_id", conversionData["af_adset_id"].toString())
                    } else {
                        UbtUtil.sendAfTrace("ocds:groupId", "")
                    }
                } else {
                    UbtUtil.sendAfTrace("isNotFirstLaunch", conversionData.toString())
                }
            }

            override fun onConversionDataFail(errorMessage: String) {
                UbtUtil.sendLogTrace("D_TP_APPFLYER_LOG", "AppsFlyerLib.onConversionDataFail: $errorMessage")
                // FailedReason 1 marks a conversion-data failure and 2, below, an attribution
                // failure, so both share onelink_fail but can still be told apart.
                UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_AWAKEN_HOME_PAGE_TRACE, "onelink_fail", "{\"FailedReason\":\"1\"}")
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>) {
                UbtUtil.sendLogTrace("D_TP_APPFLYER_LOG", "AppsFlyerLib.onAppOpenAttribution: $attributionData")
                UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_AWAKEN_HOME_PAGE_TRACE, "onelink_awaken", Gson().toJson(attributionData))
            }

            override fun onAttributionFailure(errorMessage: String) {
                UbtUtil.sendLogTrace("D_TP_APPFLYER_LOG", "AppsFlyerLib.onAttributionFailure: $errorMessage")
                UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_AWAKEN_HOME_PAGE_TRACE, "onelink_fail", "{\"FailedReason\":\"2\"}")
            }
        }

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, application)
        // The customer user id comes from CoreUtil.getCIClicnetId for this application and is set
        // after init and before start.
        AppsFlyerLib.getInstance().setCustomerUserId(CoreUtil.getCIClicnetId(application))
        AppsFlyerLib.getInstance().start(application)

        Tick.end()
    }

}
