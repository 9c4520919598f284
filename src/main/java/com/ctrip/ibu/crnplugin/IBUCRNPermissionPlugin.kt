/*
 * Exposes GPS and runtime-permission helpers to React Native through the CRN plugin named
 * "IBUPermission". Each method hands its real work to Execs.main() as a block, and any answer goes
 * back through CRNPluginManager.gotoCallback with a success map built from the function name. A
 * Throwable caught by a method's try block is sent to IbuExceptionHelper, and that path sends no
 * callback.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.ctrip.ibu.utility.permissions.IBUPermissions
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import org.json.JSONObject

class IBUCRNPermissionPlugin : CRNPlugin {

    override fun getPluginName(): String {
        return "IBUPermission"
    }

    @CRNPluginMethod("getGpsStatus")
    fun getGpsStatus(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            // The GPS status is read inside the executed block and passed as the callback's result
            // value.
            Execs.main().execute { CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), IBUPermissions.newInstance(activity).getGpsStatus(activity)) }
        } catch (t: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNPermissionPlugin").addException(t).get())
        }
    }

    @CRNPluginMethod("goToOpenGps")
    fun goToOpenGps(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            // Only opens the GPS settings. The callback is never invoked, so the JS side gets no
            // result from this call.
            Execs.main().execute { IBUPermissions.newInstance(activity).goToOpenGps(activity) }
        } catch (t: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNPermissionPlugin").addException(t).get())
        }
    }

    @CRNPluginMethod("show")
    fun show(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        try {
            // The param goes ReadableMap to string, to JSONObject, back to a JSON string, then
            // into a map. A null parse returns without calling the callback.
            val maps = JsonUtil.fromJson<Map<*, *>>(JSONObject(param.toString()).toString(), MutableMap::class.java)
                ?: return
            // A missing "permissions" key or a value of another type throws here and ends in the
            // catch block, so no callback is sent.
            val permissions = maps["permissions"] as ArrayList<String>
            // The introduce and explain texts stay empty when the JS caller omits them.
            var introduce = ""
            if (maps["introduce"] != null) {
                introduce = maps["introduce"] as String
            }
            var explain = ""
            if (maps["explain"] != null) {
                explain = maps["explain"] as String
            }
            // Converted to an array so the list can be spread into the vararg request call.
            val ps = permissions.toTypedArray()

            Execs.main().execute {
                if (activity is FragmentActivity) {
                    val permissionsUtil = IBUPermissions.newInstance(activity)
                    val request = permissionsUtil.request(introduce, explain, *ps)
                    // The callback fires once per emitted result. Only the granted component is
                    // forwarded to JS, and the first component is ignored.
                    request.subscribe(fun(result: RequestPermissionsResult) {
                        val (_, granted) = result
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), granted)
                    })
                } else {
                    // permissions can only be requested from a FragmentActivity
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), false)
                }
            }
        } catch (t: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNPermissionPlugin").addException(t).get())
        }
    }

}
