/*
 * Exposes three floating-call actions to CRN under the plugin name returned by getPluginName. show
 * parses the argument map into channel type, extra info, page id, PIN and order id, picks the
 * native call type either directly or through crnTypeToNative, and builds and shows an
 * IBUFloatingCall on the Execs.main() executor. The two consult-service methods hand the raw map
 * string to IBUFloatingCallManager. Every entry point catches Throwable and reports it through
 * IbuExceptionHelper, and none of them invokes the JS callback.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.ctrip.ibu.framework.baseview.widget.call.c2b.IBUFloatingCallManager
import com.ctrip.ibu.framework.baseview.widget.call.IBUFloatingCall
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

    @CRNPluginMethod("show")
    fun show(activity: Activity, function: String, map: ReadableMap?, callback: Callback?) {
        try {
            // Returns silently, with no report, when the JSON does not parse to a Map.
            val map0 = JsonUtil.fromJson(map.toString(), Map::class.java) as? Map<String, Any?> ?: return
            // voipChannelType and voipExtraInfo are mandatory: a missing key or a value of another
            // type makes these casts throw, and the catch below reports it, so no call is shown.
            val voipChannelType = map0["voipChannelType"] as Double
            val voipExtraInfo = map0["voipExtraInfo"] as String
            val pageId = map0["pageId"] as? String ?: ""
            val pinCode = map0["pinNumStr"] as? String ?: ""
            val useNewRule = map0["useNewRule"] as? Boolean ?: false
            // With useNewRule the channel type is used as is; otherwise it is remapped, e.g. 4.0
            // becomes 4 and then native type 2.
            val callType = if (useNewRule) voipChannelType.toInt() else crnTypeToNative(voipChannelType.toInt())
            CTLog.i("VOIP_PageId_1:$pageId")
           // A present but non-String orderId throws the same way as the mandatory fields.
           val buOrderId: String = if (null != map0["orderId"]) map0["orderId"] as String else ""
            // Only the build and show are posted; an exception inside run is thrown after this
            // method has returned, so the catch here cannot report it.
            Execs.main().execute(object : Runnable {
                override fun run() {
                    IBUFloatingCall.Builder()
                        .setContext(activity)
                        .setFromType(callType)
                        .setVoipExtraInfo(voipExtraInfo)
                        .setOrderId(buOrderId)
                        .setPageId(pageId)
                        .setPinCode(pinCode)
                        .useNewRule(useNewRule)
                        .build()
                        .show()
                }
            })
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNFloatingCallPlugin").addException(e).get())
        }
    }

    @CRNPluginMethod("showConsultService")
    fun showConsultService(activity: Activity, function: String, map: ReadableMap?, callback: Callback?) {
        try {
            // A non-FragmentActivity host throws ClassCastException, which is reported instead of
            // showing the dialog.
            IBUFloatingCallManager.showFloatingCallDialog(activity as FragmentActivity, map.toString())
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNFloatingCallPlugin").addException(e).get())
        }
    }

    @CRNPluginMethod("showConsultServiceNew")
    fun showConsultServiceNew(activity: Activity, function: String, map: ReadableMap?, callback: Callback?) {
        try {
            IBUFloatingCallManager.showFloatingCallDialogNew(activity as FragmentActivity, map.toString())
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNFloatingCallPlugin").addException(e).get())
        }
    }

    override fun getPluginName(): String {
        return "IBUServiceTel"
    }

    // Maps the CRN channel type to the native call type
    private fun crnTypeToNative(crnType: Int): Int {
        // Channel types 3 and 6 keep their value, 2 and 4 swap to 1 and 2, and any other value
        // falls back to 0.
        return when(crnType) {
            2 -> 1
            3 -> 3
            4 -> 2
            6 -> 6
            else -> 0
        }
    }

}
