/*
 * Exposes the IBUPermissions utility through entry points that take an untyped parameter map, in
 * which the caller passes the activity, the permission names and optional texts under fixed string
 * keys. The two check methods return their answer directly. requestPermissions reports through a
 * CMPCCallBack instead: it sends string events when the introduce or explain prompts are clicked,
 * and it sends the request outcome converted into a plain map. Every method and listener first
 * offers the call to PatchProxy and returns early if the call is handled there.
 */
package com.ctrip.ibu.framework.baseview.widget.support

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.cmpc.CMPCCallBack
import com.ctrip.ibu.utility.permissions.IBUPermissions
import com.ctrip.ibu.utility.permissions.OnExplainClickedListener
import com.ctrip.ibu.utility.permissions.OnIntroduceClickedListener
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object IBUPermissionsCallee {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Builds plain maps from the result. "isGranted" holds the overall flag, while "grantedMap"
     * and "shouldShowRationaleMap" hold one flag for each permission name.
     */
    private fun translateResult(result: RequestPermissionsResult): Map<String, Any> {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(result), null, changeQuickRedirect, true, 9215,
                arrayOf<Class<*>>(RequestPermissionsResult::class.java))
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Map<String, Any>
        }
        val isGranted = result.isGranted
        // toMap keeps the last entry for a repeated name. For example, (CAMERA, false) followed by
        // (CAMERA, true) gives {CAMERA=true}.
        val grantedMap = result.permissionResults.map { it.name to it.granted }.toMap()
        val shouldShowRationaleMap = result.permissionResults.map { it.name to it.shouldShowRationale }.toMap()
        return mapOf(
                "isGranted" to isGranted,
                "grantedMap" to grantedMap,
                "shouldShowRationaleMap" to shouldShowRationaleMap
        )
    }

    @JvmStatic
    fun checkAllPermissions(params: Map<String, Any>): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(params), null, changeQuickRedirect, true, 9217, arrayOf<Class<*>>(Map::class.java))
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // These casts throw if "activity" or "permissions" is missing or has the wrong type; no
        // default value is used.
        val activity = params["activity"] as Activity
        val permissions = params["permissions"] as Array<String>
        return IBUPermissions.checkAllPermissions(activity, *permissions)
    }

    @JvmStatic
    fun checkEachPermissions(params: Map<String, Any>): BooleanArray {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(params), null, changeQuickRedirect, true, 9216, arrayOf<Class<*>>(Map::class.java))
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BooleanArray
        }
        val activity = params["activity"] as Activity
        val permissions = params["permissions"] as Array<String>
        return IBUPermissions.checkEachPermissions(activity, *permissions)
    }

    @JvmStatic
    fun requestPermissions(params: Map<String, Any>, callback: CMPCCallBack) {
        if (PatchProxy.proxy(arrayOf<Any>(params, callback), null, changeQuickRedirect, true, 9213, arrayOf<Class<*>>(Map::class.java, CMPCCallBack::class.java)).isSupported) {
            return
        }
        // Requesting needs a FragmentActivity, which is narrower than the Activity accepted by the
        // check methods. The introduce and explain texts may be absent, in which case they are
        // passed on as null.
        val activity = params["activity"] as FragmentActivity
        val introduce = params["introduce"] as String?
        val explain = params["explain"] as String?
        val permissions = params["permissions"] as Array<String>
        IBUPermissions.newInstance(activity)
                .onIntroduceClicked(object : OnIntroduceClickedListener {
                    override fun onClickIntroduce() {
                        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9219, arrayOf<Class<*>>()).isSupported) {
                            return
                        }
                        // The same callback receives these string events as well as the result
                        // map, so the receiver must tell them apart by the type of the value.
                        callback.onResult("onClickIntroduce")
                    }
                })
                .onExplainClicked(object : OnExplainClickedListener {
                    override fun onClickExplain() {
                        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9220, arrayOf<Class<*>>()).isSupported) {
                            return
                        }
                        callback.onResult("onClickExplain")
                    }
                })
                .request(introduce, explain, *permissions)
                .subscribe { result ->
                    val patchProxyResult = PatchProxy.proxy(arrayOf(callback, result), null, changeQuickRedirect, true, 9218, arrayOf(CMPCCallBack::class.java, RequestPermissionsResult::class.java))
                    // If the patch handles the result, the callback is not invoked from here.
                    if (patchProxyResult.isSupported) {
                        return@subscribe
                    }
                    // The typed result is flattened into a map so that the callback gets only
                    // strings, booleans and maps.
                    callback.onResult(translateResult(result))
                }
    }

    @JvmStatic
    fun showExplain(params: Map<String, Any>) {
        if (PatchProxy.proxy(arrayOf<Any>(params), null, changeQuickRedirect, true, 9214, arrayOf<Class<*>>(Map::class.java)).isSupported) {
            return
        }
        val activity = params["activity"] as FragmentActivity
        // Here the explain text is required, unlike in requestPermissions, and the dialog is shown
        // without reporting anything back to the caller.
        val explain = params["explain"] as String
        IBUPermissions.newInstance(activity).showExplain(explain)
    }
}
