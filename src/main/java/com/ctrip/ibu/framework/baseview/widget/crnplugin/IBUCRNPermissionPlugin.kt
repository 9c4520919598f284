/*
 * Exposes Android permission and GPS helpers to React Native pages as the CRN plugin named
 * IBUPermission. Each method takes the activity, the function name, a parameter map and a
 * callback, and does its IBUPermissions work inside a block passed to Execs.main(). Results go
 * back through CRNPluginManager.gotoCallback with a success map built from the function name.
 * Anything thrown while a call is set up is reported through IbuExceptionHelper, and then the
 * callback is not invoked.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.ctrip.ibu.utility.permissions.IBUPermissions
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import org.json.JSONObject

class IBUCRNPermissionPlugin : CRNPlugin {

    override fun getPluginName(): String = "IBUPermission"

    @CRNPluginMethod("show")
    fun show(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            val permissions: ArrayList<String>
            // Round-trips the bridge map's string form through JSONObject so JsonUtil receives
            // JSON text; text that does not parse throws and ends in the catch below.
            val params = JSONObject(param.toString()).toString()
            // A null result from JsonUtil returns early without calling back.
            val map = JsonUtil.fromJson(params, Map::class.java) ?: return
            // A missing or non-list permissions entry makes this cast throw, which the catch
            // reports, and the callback is never answered.
            permissions = map["permissions"] as ArrayList<String>

            // Both rationale texts default to empty strings when absent; they are passed in this
            // order ahead of the permission names.
            val rational1 = map["introduce"] as String? ?: ""
            val rational2 = map["explain"] as String? ?: ""
            val tuple1 = rational1
            val tuple2 = rational2
            val tuple3 = permissions.toTypedArray()
            Execs.main().execute {
                // Only allGranted is sent back to JavaScript; the per-permission results are
                // dropped.
                IBUPermissions.newInstance(activity).request(
                        tuple1,
                        tuple2,
                        *tuple3
                ).subscribe { (results, allGranted) ->
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), allGranted)
                }
            }
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNPermissionPlugin")
                    .addException(e)
                    .get())
        }
    }

    @CRNPluginMethod("getGpsStatus")
    fun getGpsStatus(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            Execs.main().execute {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), IBUPermissions.newInstance(activity).getGpsStatus(activity))
            }
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNPermissionPlugin")
                    .addException(e)
                    .get())
        }
    }

    @CRNPluginMethod("goToOpenGps")
    fun goToOpenGps(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            Execs.main().execute {
                // No callback is made, so the caller receives no result from this call.
                IBUPermissions.newInstance(activity).goToOpenGps(activity)
            }
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNPermissionPlugin")
                    .addException(e)
                    .get())
        }
    }
}
