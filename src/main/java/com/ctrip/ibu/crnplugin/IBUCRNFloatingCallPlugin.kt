/*
 * Exposes React Native plugin methods under the name "IBUServiceTel" that open floating call UI.
 * Each method turns the ReadableMap into a JSON string with toString(). show then parses that
 * string into a map, reads the VoIP fields, chooses a from-type and builds an IBUFloatingCall.
 * Both consult methods pass the JSON directly to IBUFloatingCallManager. Throwables raised inside
 * each try are reported through IbuExceptionHelper, and the callback is never invoked. Two reified
 * helpers give typed views of lists and maps.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.baseview.widget.call.IBUFloatingCall
import com.ctrip.ibu.framework.baseview.widget.call.c2b.IBUFloatingCallManager
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class IBUCRNFloatingCallPlugin : CRNPlugin {
    override fun getPluginName(): String = "IBUServiceTel"

    @CRNPluginMethod("show")
    fun show(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        try {
            val json = param.toString()
            (JsonUtil.fromJson(json, Map::class.java))?.let { param ->
                val type = (param["voipChannelType"] as Double)
                // voipExtraInfo is required; a null or non-String value throws here.
                val voipExtraInfo = param["voipExtraInfo"] as String
                val pageId = (param["pageId"] as? String) ?: ""
                val pinCode = (param["pinNumStr"] as? String) ?: ""
                // with useNewRule the CRN type is passed through unchanged
                val useNewRule = param["useNewRule"] as? Boolean ?: false
                // Example: type 4.0 becomes 4, which maps to 2 under the old rule and stays 4
                // under the new one.
                val fromType = if (useNewRule) type.toInt() else this.crnTypeToNative(type.toInt())
                CTLog.i("VOIP_PageId_1:$pageId")
                // An absent orderId becomes ""; a present non-String value throws.
                val orderId = if (param["orderId"] == null) "" else param["orderId"] as String
                // Every value is read before posting, so the posted block only uses captured
                // locals.
                Execs.main().execute {
                    IBUFloatingCall.Builder()
                        .setContext(activity)
                        .setFromType(fromType)
                        .setVoipExtraInfo(voipExtraInfo)
                        .setOrderId(orderId)
                        .setPageId(pageId)
                        .setPinCode(pinCode)
                        .useNewRule(useNewRule)
                        .build().show()
                }
            }
        } catch (th: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNFloatingCallPlugin").addException(th).get())
        }
    }

    @CRNPluginMethod("showConsultService")
    fun showConsultService(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        try {
            val json = param.toString()
            // A plain Activity that isn't a FragmentActivity throws ClassCastException here, which
            // is then reported.
            IBUFloatingCallManager.showFloatingCallDialog(activity as FragmentActivity, json)
        } catch (th: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNFloatingCallPlugin").addException(th).get())
        }
    }

    @CRNPluginMethod("showConsultServiceNew")
    fun showConsultServiceNew(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        try {
            val json = param.toString()
            IBUFloatingCallManager.showFloatingCallDialogNew(activity as FragmentActivity, json)
        } catch (th: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNFloatingCallPlugin").addException(th).get())
        }
    }

    /**
     * Maps a CRN call type to the native from-type; unknown types map to 0.
     */
    private fun crnTypeToNative(crnType: Int): Int = when (crnType) {
        // Types 2 and 4 swap to 1 and 2, while 3 and 6 keep their values; 5 falls to 0.
        2 -> 1
        3 -> 3
        4 -> 2
        6 -> 6
        else -> 0
    }
}

/**
 * Returns the same list typed only if each element passes the reified check; an empty list always
 * passes, and null elements fail for a non-null T.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <reified T> List<*>.asListOfType(): List<T>? =
    if (all { it is T }) @Suppress("UNCHECKED_CAST") (this as List<T>) else null

/**
 * Checks each key and value separately; an empty map is returned typed.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <reified K, reified V> Map<*, *>.asMapOfType(): Map<K, V>? = if (all { it.key is K && it.value is V })
    @Suppress("UNCHECKED_CAST") (this as Map<K, V>) else null
