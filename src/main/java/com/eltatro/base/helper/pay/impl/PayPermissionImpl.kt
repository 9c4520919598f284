/*
 * Adapts the pay module's permission interface to CTPermissionHelper and PermissionUtils.
 * checkPermission spreads the list into payCheckPermission, which has PermissionUtils sort the
 * permissions and then tests the granted set. requestPermissions hands the list to
 * CTPermissionHelper and relays its two outcomes to the pay PermissionCallback. Every method,
 * including both anonymous callbacks, first asks PatchProxy through the shared changeQuickRedirect
 * field. When PatchProxy reports the call as supported, the method returns the proxy's result and
 * skips its own body.
 */
package com.eltatro.base.helper.pay.impl

import android.app.Activity
import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.basebusiness.permission.CTPermissionHelper
import ctrip.android.basebusiness.permission.PermissionUtils
import ctrip.android.pay.paybase.utils.permission.IPayPermission
import ctrip.android.pay.paybase.utils.permission.PermissionCallback

class PayPermissionImpl : IPayPermission {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun checkPermission(context: Context?, permissions: List<String>): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, permissions), this, PayPermissionImpl.changeQuickRedirect, false, 6538, arrayOf(Context::class.java, List::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The list is turned into an array and spread into the vararg helper, so both entry points
        // share one check.
        val isCheckSuccess = payCheckPermission(context, *permissions.toTypedArray())
        return isCheckSuccess
    }

    private fun payCheckPermission(context: Context?, vararg permission: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, permission), this, PayPermissionImpl.changeQuickRedirect, false, 6540, arrayOf(Context::class.java, Array<String>::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        PermissionUtils.sortGrantedAndDeniedPermissions(context, *permission)
        // getGrantedPermissions takes no arguments, so the list it returns depends on the sort
        // call just before it; the two calls must stay in this order.
        val granted = PermissionUtils.getGrantedPermissions()
        // True only when every requested permission is granted.
        if (granted.size > 0 && granted.containsAll(permission.asList())) {
            return true
        }
        // Example: asking for camera and location with only camera granted gives false, and an
        // empty granted list gives false even for an empty request.
        return false
    }

    override fun requestPermissions(context: Activity?, permissions: List<String>, callback: PermissionCallback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, permissions, callback), this, PayPermissionImpl.changeQuickRedirect, false, 6539, arrayOf(Activity::class.java, List::class.java, PermissionCallback::class.java), Void.TYPE).isSupported) {
            return
        }

        // Results come back only through the anonymous callback below, never as a return value of
        // this method.
        CTPermissionHelper.requestPermissions(context, permissions.toTypedArray(), true, object : CTPermissionHelper.CTPermissionCallback {
            override fun onPermissionCallback(permissions: Array<out String?>?, grantResults: Array<out CTPermissionHelper.PermissionResult?>?) {
                if (PatchProxy.proxy(arrayOf<Any?>(permissions, grantResults), this, PayPermissionImpl.changeQuickRedirect, false, 6541, arrayOf(Array<String>::class.java, Array<CTPermissionHelper.PermissionResult>::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Only the permission names are forwarded and grantResults is dropped; with a null
                // callback the outcome is discarded.
                callback?.onCallback(permissions?.toMutableList())
            }

            override fun onPermissionsError(errMsg: String?, permissions: Array<out String?>?, grantResults: Array<out CTPermissionHelper.PermissionResult?>?) {
                if (PatchProxy.proxy(arrayOf<Any?>(errMsg, permissions, grantResults), this, PayPermissionImpl.changeQuickRedirect, false, 6542, arrayOf(String::class.java, Array<String>::class.java, Array<CTPermissionHelper.PermissionResult>::class.java), Void.TYPE).isSupported) {
                    return
                }
                // The error text becomes the message of a new Throwable, and a null errMsg gives a
                // Throwable with no message.
                callback?.onException(permissions?.toMutableList(), Throwable(errMsg))
            }

        })

    }


}
