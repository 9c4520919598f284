/*
 * Asks the pay permission service whether every given permission is granted, then records the
 * outcome for the storage permissions through PayTraceUtil. checkPermissions makes the check and
 * passes its single result to logPermissionState.
 */
package ctrip.android.pay.base.util

import android.Manifest
import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.paybase.utils.permission.IPayPermission

object PayPermissionChecker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Logs one trace line for each read or write storage permission in the list and ignores every
     * other permission. Each line carries the same combined result, so a false can come from
     * another permission in the same call.
     */
    private fun logPermissionState(isHasPermission: Boolean, vararg permissions: String?) {
        if (PatchProxy.proxy(arrayOf(isHasPermission, permissions), this, changeQuickRedirect, false, 45447, arrayOf(java.lang.Boolean.TYPE, Array<String>::class.java)).isSupported) return
        for (permission in permissions) {
            when (permission) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> PayTraceUtil.logDevData("Pay_C_mainpay_nostoragepermission", "isHasWritePermission:$isHasPermission")
                Manifest.permission.READ_EXTERNAL_STORAGE -> PayTraceUtil.logDevData("Pay_C_mainpay_nostoragepermission", "isHasReadPermission:$isHasPermission")
                else -> {}
            }
        }
    }

    /**
     * 判断是否拥有指定权限，并记录存储权限状态
     */
    fun checkPermissions(context: Context?, vararg permissions: String?): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf(context, permissions), this, changeQuickRedirect, false, 45446, arrayOf(Context::class.java, Array<String>::class.java))
        // A patch that handles the call supplies the result and skips the check and the logging.
        if (patchRedirect.isSupported) return patchRedirect.result as Boolean
        val permissionChecker: IPayPermission? = PayUtilsProxy.getPermission()
        // Null entries are dropped before the check, and a missing permission service counts as
        // not granted.
        val result = permissionChecker?.checkPermission(context, permissions.filterNotNull()) ?: false
        // The unfiltered array is logged. E.g. WRITE_EXTERNAL_STORAGE plus CAMERA with a false
        // result logs only "isHasWritePermission:false".
        logPermissionState(result, *permissions)
        return result
    }
}
