/*
 * Shows a native IBUDialog on behalf of Flutter and answers the MethodChannel result from the
 * user's button click. Each plugin method parses the request JSON into an IBUDialogConfig, sets a
 * dialog type, and attaches listeners that call callbackSuccess on the result. It then posts the
 * display to the Android main thread. The reply therefore arrives later, when a button is pressed,
 * not when the method returns. The text variants share showDialog, while the plain-text, edit and
 * choice methods repeat the same steps inline with their own listener types and reply values.
 */
package com.ctrip.ibu.crnplugin.flutter

import android.app.Activity
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogSelectConfig
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.JsonUtil
import com.facebook.react.bridge.WritableNativeArray
import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

/**
 * Flutter 版 IBUDialog 插件
 */
class IBUFlutterDialogPlugin : CTBaseFlutterPlugin() {
    private val tag: String = "IBUFlutterDialogPlugin";

    override fun getPluginName(): String = "IBUDialog"

    /**
     * Serializes the JSONObject back to a string so JsonUtil can map its fields onto
     * IBUDialogConfig. Every caller treats a null return as a reason to return without replying to
     * Flutter.
     */
    private fun parseConfig(requestData: JSONObject): IBUDialogConfig?{
        return JsonUtil.fromJson(requestData.toString(), IBUDialogConfig::class.java)
    }

    /**
     * Schedules the display on the main thread through the RxAndroid scheduler and returns at
     * once. Exceptions raised while the dialog is being shown happen inside run, so they are
     * outside the callers' try blocks.
     */
    private fun showDialogOnMainThread(activity:Activity?,ibuDialogConfig: IBUDialogConfig?){
        AndroidSchedulers.mainThread().scheduleDirect(object :Runnable{
            override fun run() {
                IBUDialogHelper.showIBUDialogwithConfig(activity, ibuDialogConfig)
            }
        })
    }

    /**
     * The given type replaces any type that came in the request. Negative and positive buttons
     * reply false and true, so Flutter receives a boolean.
     */
    private fun showDialog(activity: Activity?,type:String,requestData: JSONObject?, result: MethodChannel.Result){
        try {
            // A null request or a config that fails to parse returns without calling result, so
            // the Flutter side gets no reply. Exceptions are logged and answered as a failure.
            requestData?: return
            var config = parseConfig(requestData)
            config?: return

            config.type(type).textNegativeListener(object : IBUDialogInterface.TextOnClickListener{
                override fun onClick() {
                    callbackSuccess(result, false)
                }
            }).textPositiveListener(object : IBUDialogInterface.TextOnClickListener{
                override fun onClick() {
                    callbackSuccess(result, true)
                }
            })

            // The dialog is posted only after both listeners are attached, so either button click
            // can reach result.
            showDialogOnMainThread(activity,config)
        }catch (e:Exception){
            CTLog.e(tag,e.toString())
            callbackFail(result, e.toString(), null)
        }
    }

    @CTFlutterPluginMethod
    fun showDialogWithText(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        try {
            requestData?: return
            var config = parseConfig(requestData)
            config?: return

            // Unlike showDialog, this keeps the type sent in the request. It falls back to
            // TEXT_BOTTOM_HORIZONTAL_TYPE only when that field is absent; for example, a request
            // carrying type "X" keeps "X".
            var type = config?.type
            type = type ?: "TEXT_BOTTOM_HORIZONTAL_TYPE"
            config.type(type).textNegativeListener(object : IBUDialogInterface.TextOnClickListener{
                override fun onClick() {
                    callbackSuccess(result, false)
                }
            }).textPositiveListener(object : IBUDialogInterface.TextOnClickListener{
                override fun onClick() {
                    callbackSuccess(result, true)
                }
            })

            showDialogOnMainThread(activity,config)
        }catch (e:Exception){
            CTLog.e(tag,e.toString())
            callbackFail(result, e.toString(), null)
        }
    }

    @CTFlutterPluginMethod
    fun showDialogWithTextVertical(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        // Each of these three wrappers fixes the type passed to showDialog, so any type sent by
        // Flutter is ignored for the vertical and scroll variants.
        showDialog(activity, "TEXT_BOTTOM_VERTICAL_TYPE", requestData, result)
    }

    @CTFlutterPluginMethod
    fun showScrollDialogWithText(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        showDialog(activity, "TEXT_BOTTOM_HORIZONTAL_TYPE_SCROLL", requestData, result)
    }

    @CTFlutterPluginMethod
    fun showScrollDialogWithTextVertical(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        showDialog(activity, "TEXT_BOTTOM_VERTICAL_TYPE_SCROLL", requestData, result)
    }

    @CTFlutterPluginMethod
    fun showDialogWithEdit(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        try {
            requestData?: return
            var config = parseConfig(requestData)
            // Handles the confirm click of the edit dialog and is given result so it can reply
            // itself. It is created before the config null check, so it is discarded unused when
            // parsing fails.
            var dListener = CustomFlutterEditEventListener(result)

            config?: return

            config.type("EDIT_BOTTOM_HORIZONTAL_TYPE")
                    .editNegativeOnClickListener(object : IBUDialogInterface.EditNegativeOnClickListener{
                        override fun onClick() {
                            // Cancelling the edit dialog replies false.
                            callbackSuccess(result, false)
                        }
                    }).editPositiveOnClickListener(dListener)

            showDialogOnMainThread(activity,config)
        }catch (e:Exception){
            CTLog.e(tag,e.toString())
            callbackFail(result, e.toString(), null)
        }
    }

    @CTFlutterPluginMethod
    fun showDialogWithSingleChoice(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        try {
            requestData?: return
            var config = parseConfig(requestData)
            config?: return

            config.type("SELECT_SINGLECHOICE").selectNegativeOnClickListener(object : IBUDialogInterface.SelectNegativeOnClickListener{
                override fun onClick() {
                    // Cancel replies -1, which no list index can equal, so Flutter can tell cancel
                    // apart from a confirmed choice.
                    callbackSuccess(result, -1)
                }
            }).selectPositiveOnClickListener(object : IBUDialogInterface.SelectPositiveOnClickListener{
                override fun onClick(list: ArrayList<IBUDialogSelectConfig>?) {
                    // Last selected index, 0 when nothing is selected
                    var selectedIndex = 0

                    // If several items are flagged as selected, the later index wins: flags at 1
                    // and 3 give 3. A null list leaves the reply at 0.
                    list?.forEachIndexed { index, ibuDialogSelectConfig ->
                        if(ibuDialogSelectConfig.isSelected){
                            selectedIndex = index
                        }
                    }

                    callbackSuccess(result, selectedIndex)
                }
            })

            showDialogOnMainThread(activity,config)
        }catch (e:Exception){
            CTLog.e(tag,e.toString())
            callbackFail(result, e.toString(), null)
        }
    }

    @CTFlutterPluginMethod
    fun showDialogWithMutilChoice(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        try {
            requestData?: return
            var config = parseConfig(requestData)
            config?: return

            config.type("SELECT_MULTICHOICE").selectNegativeOnClickListener(object : IBUDialogInterface.SelectNegativeOnClickListener{
                override fun onClick() {
                    // Cancel replies null rather than an empty array, which keeps it distinct from
                    // confirming with nothing selected.
                    callbackSuccess(result, null)
                }
            }).selectPositiveOnClickListener(object : IBUDialogInterface.SelectPositiveOnClickListener{
                override fun onClick(list: ArrayList<IBUDialogSelectConfig>?) {
                    // Collects the indexes of every selected item in list order. For example,
                    // items 0 and 2 selected give [0, 2], and nothing selected or a null list
                    // gives an empty array.
                    var resultArray:WritableNativeArray = WritableNativeArray()

                    list?.forEachIndexed { index, ibuDialogSelectConfig ->
                        if(ibuDialogSelectConfig.isSelected){
                            resultArray.pushInt(index)
                        }
                    }

                    callbackSuccess(result, resultArray)
                }
            })

            // As in the other methods, the try block only covers building and scheduling, so a
            // failure in the user's click reply is not reported through callbackFail.
            showDialogOnMainThread(activity,config)
        }catch (e:Exception){
            CTLog.e(tag,e.toString())
            callbackFail(result, e.toString(), null)
        }
    }
}
