/*
 * Exposes an app-rating prompt to React Native as the CRN plugin "IBURate". Options arrive as a
 * ReadableMap and are parsed into IBURateOptions through a JSON round trip. If parsing yields
 * null, the method returns without a callback. shouldRate answers whether a prompt may be shown
 * now. show displays the prompt and reports the user's choice as one of the numeric codes declared
 * at the bottom. updateRate caches a show record for a source.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import com.ctrip.ibu.framework.baseview.widget.rateview.IBURate
import com.ctrip.ibu.framework.baseview.widget.rateview.IBURateOptions
import com.ctrip.ibu.framework.baseview.widget.rateview.IBUOnRateClickListener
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

    override fun getPluginName(): String {
        return "IBURate"
    }

    @CRNPluginMethod("shouldRate")
    fun shouldRate(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            val map = JSONObject(param.toString()).toString()
            val mOptions = JsonUtil.fromJson<IBURateOptions>(map, IBURateOptions::class.java) ?: return
            // Both checks must pass. Because && short-circuits, checkShowRules is not run when
            // checkCargoConfig returns false. The current time and 2 are passed; updateRate also
            // passes 2 when caching records.
            val result = IBURate.getInstance().checkCargoConfig(mOptions.rateSourceIdentifier) && IBURate.getInstance().checkShowRules(mOptions.rateSourceIdentifier, DateTime.now(), 2)
            // Unlike show, the answer is sent straight away on the calling thread instead of
            // through Execs.main().
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), result)
        } catch (throwable: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNRatePlutin").addException(throwable).get())
        }
    }

    @CRNPluginMethod("show")
    fun show(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            val map = JSONObject(param.toString()).toString()
            val mOptions = JsonUtil.fromJson<IBURateOptions>(map, IBURateOptions::class.java)
                    ?: return

            // highScene is forced to false whatever the JS options contained.
            mOptions.highScene = false
            Execs.main().execute {
                // If the activity is finishing, no prompt is shown and the callback is never
                // called.
                if (activity.isFinishing) return@execute
                // The listener is built with the source identifier, a fresh DateTime and 1. Each
                // override sends one code to JS. The time-limit override does not call super,
                // while the other three do.
                IBURate.getInstance().showRateWithContext(activity, mOptions, object : IBUOnRateClickListener(mOptions.rateSourceIdentifier, DateTime(), 1) {
                    override fun onRateCallbackCancel() {
                        super.onRateCallbackCancel()
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), cancel)
                    }

                    override fun onRateCallbackFeedback() {
                        super.onRateCallbackFeedback()
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), feedback)
                    }

                    override fun onRateCallbackConfirm() {
                        super.onRateCallbackConfirm()
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), confirm)
                    }

                    override fun onRateCallbackWithTimeLimit() {
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), timeLimit)
                    }
                })
            }
        } catch (throwable: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNRatePlutin").addException(throwable).get())
        }
    }

    @CRNPluginMethod("updateRate")
    fun updateRate(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        try {
            // Interpolating a null param gives the text "null", which JSONObject rejects. That
            // exception, or a missing "source" or "action" key, ends in the catch block.
            val source = JSONObject("$param").getString("source")
            val type = JSONObject("$param").getInt("action")
            // maps the JS action to the cached record type; -1 means nothing to record
            var action = 1
            // For example, JS action 1 becomes record type 2, and action 5 becomes -1, so nothing
            // is cached. The initial value 1 is always overwritten here.
            when (type) {
                0 -> action = 1
                1 -> action = 2
                2 -> action = 3
                else -> action = -1
            }
            // A record is stored only for a mapped action, stamped with the current time.
            if (action != -1) IBURate.getInstance().cacheShowRecord(source, DateTime.now(), "IBURateRules", action, 2)
        } catch (throwable: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNRatePlutin").addException(throwable).get())
        }
    }

    /**
     * Result codes that show's listener sends to JS: confirm 0, feedback 1, cancel 2, timeLimit 3.
     */
    val confirm = 0
    val feedback = 1
    val cancel = 2
    val timeLimit = 3
}
