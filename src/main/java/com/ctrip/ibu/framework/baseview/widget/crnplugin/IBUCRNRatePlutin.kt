/*
 * Bridges the app's rating prompt to React Native as the CRN plugin named IBURate. show parses
 * IBURateOptions from the parameters, displays the prompt through IBURate and maps each user
 * choice to a numeric code sent to the callback. shouldRate asks IBURate whether the prompt may be
 * shown for a source. updateRate records an outcome decided on the JavaScript side and never calls
 * back. Errors are reported through IbuExceptionHelper instead of being returned to the caller.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity
import com.ctrip.ibu.framework.baseview.widget.rateview.IBUOnRateClickListener
import com.ctrip.ibu.framework.baseview.widget.rateview.IBURate
import com.ctrip.ibu.framework.baseview.widget.rateview.IBURateOptions
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import org.joda.time.DateTime
import org.json.JSONObject

class IBUCRNRatePlutin : CRNPlugin {

    /**
     * Result codes that show sends to the JavaScript callback: confirm 0, feedback 1, cancel 2,
     * time limit 3.
     */
    val feedback = 1
    val cancel = 2
    val timeLimit = 3
    val confirm = 0

    override fun getPluginName(): String = "IBURate"

    @CRNPluginMethod("show")
    fun show(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            val params = JSONObject(param.toString()).toString()
            val options = JsonUtil.fromJson(params, IBURateOptions::class.java) ?: return
            // Forces highScene off for every prompt opened from React Native, whatever the page
            // sent.
            options.highScene = false
            Execs.main().execute {
                // A finishing activity gets neither a prompt nor a callback.
                if (activity != null && !activity.isFinishing) {
                    IBURate.getInstance().showRateWithContext(activity, options, object : IBUOnRateClickListener(options.rateSourceIdentifier, DateTime(), 1) {
                        override fun onRateCallbackConfirm() {
                            super.onRateCallbackConfirm()
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), confirm)
                        }

                        override fun onRateCallbackFeedback() {
                            super.onRateCallbackFeedback()
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), feedback)
                        }

                        override fun onRateCallbackCancel() {
                            super.onRateCallbackCancel()
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), cancel)
                        }

                        override fun onRateCallbackWithTimeLimit() {
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), timeLimit)
                        }
                    })
                }
            }
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNRatePlutin")
                    .addException(e)
                    .get())
        }
    }

    @CRNPluginMethod("updateRate")
    fun updateRate(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        try {
            // Each lookup parses the parameters again. A null param becomes the text "null", which
            // JSONObject rejects, and a missing source or action also throws; all of these end in
            // the catch.
            val source = JSONObject(param.toString()).getString("source")
            val action = JSONObject(param.toString()).getInt("action")
            // Shifts the JavaScript action up by one, so action 1 becomes trigger 2; anything
            // outside 0 to 2 maps to -1 and is not recorded.
            val trigger = when(action){
                0 ->1
                1 ->2
                2 ->3
                else ->-1
            }
            if(trigger!=-1) {
                // Stores the record at the current time under the rule name IBURateRules, with the
                // same final value 2 that shouldRate passes to checkShowRules.
                IBURate.getInstance().cacheShowRecord(source, DateTime.now(), "IBURateRules", trigger, 2)
            }
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNRatePlutin")
                    .addException(e)
                    .get())
        }
    }

    @CRNPluginMethod("shouldRate")
    fun shouldRate(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            val params = JSONObject(param.toString()).toString()
            val options = JsonUtil.fromJson(params, IBURateOptions::class.java) ?: return
            // Both checks must pass; checkShowRules runs only when checkCargoConfig returns true,
            // and the resulting Boolean goes to the callback.
            val ifShow = IBURate.getInstance().checkCargoConfig(options.rateSourceIdentifier) && IBURate.getInstance().checkShowRules(options.rateSourceIdentifier, DateTime.now(), 2)
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), ifShow)
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNRatePlutin")
                    .addException(e)
                    .get())
        }
    }
}
