/*
 * Implements payment permission checks and requests on top of the shared permission helpers.
 * checkPermission spreads the requested list into hasGrantedPermission. That method sorts the
 * permissions through PermissionUtils and then tests that every one landed in the granted list.
 * requestPermissions hands the list to CTPermissionHelper and wraps the caller's
 * PermissionCallback in a PermissionCallbackAdapter. The adapter turns the helper's arrays back
 * into lists and routes errors to onException. Each method can be replaced by a Robust patch via
 * PatchProxy and is bracketed by paired AppMethodBeat trace calls.
 */
package app.pay.impl

import android.app.Activity
import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.permission.CTPermissionHelper
import ctrip.android.basebusiness.permission.PermissionUtils
import ctrip.android.pay.paybase.utils.permission.IPayPermission
import ctrip.android.pay.paybase.utils.permission.PermissionCallback

class PayPermissionImpl : IPayPermission {
    override fun checkPermission(context: Context?, permissions: List<String>): Boolean {
        AppMethodBeat.i(3767)
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(context, permissions),
            this,
            changeQuickRedirect,
            false,
            22919,
            arrayOf<Class<*>?>(Context::class.java, List::class.java)
        )
        if (patchProxyResult.isSupported) {
            val result = patchProxyResult.result as Boolean
            AppMethodBeat.o(3767)
            return result
        }
        // The list is spread into a vararg array. Example: for [CAMERA, STORAGE] with only CAMERA
        // granted, the result is false.
        val result = hasGrantedPermission(context, *permissions.toTypedArray())
        AppMethodBeat.o(3767)
        return result
    }

    override fun requestPermissions(
        context: Activity?,
        permissions: List<String>,
        callback: PermissionCallback?
    ) {
        AppMethodBeat.i(3768)
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, permissions, callback),
                this,
                changeQuickRedirect,
                false,
                22920,
                arrayOf<Class<*>?>(
                    Activity::class.java,
                    List::class.java,
                    PermissionCallback::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(3768)
            return
        }
        // The list is converted to an array for the helper. A null callback is still wrapped; in
        // that case the adapter drops the results.
        CTPermissionHelper.requestPermissions(
            context,
            permissions.toTypedArray(),
            true,
            PermissionCallbackAdapter(callback)
        )
        AppMethodBeat.o(3768)
    }

    // 全部权限已授予才返回 true
    private fun hasGrantedPermission(context: Context?, vararg permission: String?): Boolean {
        AppMethodBeat.i(3769)
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(context, permission),
            this,
            changeQuickRedirect,
            false,
            22921,
            arrayOf<Class<*>?>(Context::class.java, Array<String>::class.java)
        )
        if (patchProxyResult.isSupported) {
            val result = patchProxyResult.result as Boolean
            AppMethodBeat.o(3769)
            return result
        }
        // getGrantedPermissions takes no arguments, so it relies on this sort call having just run
        // for the same permissions. The two calls must stay in this order.
        PermissionUtils.sortGrantedAndDeniedPermissions(context, *permission)
        val grantedPermissions = PermissionUtils.getGrantedPermissions()
        // The size check makes the result false whenever the granted list is empty, even for an
        // empty request, where containsAll alone would be true. Example: asking for [CAMERA] while
        // it is granted gives granted=[CAMERA], so size is 1, containsAll is true, and the result
        // is true.
        if (grantedPermissions.size > 0 && grantedPermissions.containsAll(permission.asList())) {
            AppMethodBeat.o(3769)
            return true
        }
        AppMethodBeat.o(3769)
        return false
    }

    /**
     * Adapts CTPermissionHelper's callback to the payment PermissionCallback. grantResults are not
     * forwarded, so the receiver gets only the permission names.
     */
    class PermissionCallbackAdapter(private val callback: PermissionCallback?) :
        CTPermissionHelper.CTPermissionCallback {
        override fun onPermissionCallback(
            permissions: Array<String?>?,
            grantResults: Array<CTPermissionHelper.PermissionResult>?
        ) {
            AppMethodBeat.i(3765)
            if (PatchProxy.proxy(
                    arrayOf(permissions, grantResults),
                    this,
                    changeQuickRedirect,
                    false,
                    22922,
                    arrayOf<Class<*>?>(
                        Array<String>::class.java,
                        Array<CTPermissionHelper.PermissionResult>::class.java
                    )
                ).isSupported
            ) {
                AppMethodBeat.o(3765)
                return
            }
            if (callback != null)
                // A null array becomes a null list. Otherwise the names are copied into a new
                // mutable list in the same order.
                callback!!.onCallback(permissions?.toMutableList())
            AppMethodBeat.o(3765)
        }

        override fun onPermissionsError(
            errorMessage: String?,
            permissions: Array<String?>?,
            grantResults: Array<CTPermissionHelper.PermissionResult>?
        ) {
            AppMethodBeat.i(3766)
            if (PatchProxy.proxy(
                    arrayOf(errorMessage, permissions, grantResults),
                    this,
                    changeQuickRedirect,
                    false,
                    22923,
                    arrayOf<Class<*>?>(
                        String::class.java,
                        Array<String>::class.java,
                        Array<CTPermissionHelper.PermissionResult>::class.java
                    )
                ).isSupported
            ) {
                AppMethodBeat.o(3766)
                return
            }
            if (callback != null)
                // The error text is wrapped in a plain Throwable so the receiver gets an
                // exception. A null message gives a Throwable whose message is null.
                callback!!.onException(permissions?.toMutableList(), Throwable(errorMessage))
            AppMethodBeat.o(3766)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
