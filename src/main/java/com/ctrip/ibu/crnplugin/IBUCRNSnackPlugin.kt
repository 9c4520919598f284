/*
 * Shows a snack bar on request from React Native. show maps the params onto a Model, then posts
 * the display to the main thread through Execs.main(). The callback fires with success only when
 * the user taps the snack bar's action. Parse failures and other throwables are reported through
 * IbuExceptionHelper rather than the callback, so the caller gets no reply on failure.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import android.view.View
import com.ctrip.ibu.framework.baseview.widget.IBUSnackBarUtil
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import org.json.JSONObject
import java.io.Serializable

class IBUCRNSnackPlugin : CRNPlugin {

    override fun getPluginName(): String = "IBUSnackBar"


    @CRNPluginMethod("show")
    fun show(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            // The params make a round trip through a JSON string before JsonUtil maps them onto
            // Model.
            val model = JsonUtil.fromJson(JSONObject(param.toString()).toString(), Model::class.java)
            // A null model ends the call quietly, with no callback and no report.
            if (model == null) {
                return
            }

            Execs.main().execute {
                IBUSnackBarUtil.show(activity, model.title, model.action, View.OnClickListener {
                    // The callback is sent, with true as its payload, only when the action is
                    // tapped; a snack bar that closes any other way calls back nothing.
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), true)
                }, model.duration)
            }


        } catch (t: Throwable) {
            // Exceptions are grouped as Public and tagged with this plugin's name so the report
            // can be traced back to it.
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNSnackPlugin")
                    .addException(t)
                    .get())
        }
    }

    /**
     * Holds the show params, read by their serialized keys "title", "action" and "duration"; each
     * field has a default.
     */
    class Model : Serializable {

        /**
         * These are plain instance properties, not constants; LONG supplies duration's default of
         * 0.
         */
        val LONG = 0
        val SHORT = -1
        val INDEFINITE = -2

        @Expose
        @SerializedName("title")
        var title: String = ""

        @Expose
        @SerializedName("action")
        var action: String = ""

        /**
         * The value is passed unchanged to IBUSnackBarUtil.show as the display length.
         */
        @Expose
        @SerializedName("duration")
        var duration: Int = LONG
    }
}
