/*
 * Checks Android permissions through PayUtils.permission and traces the outcome for storage
 * permissions. payCheckPermission gets a single granted flag for the whole list, then hands that
 * flag and the same permissions to logDisablePermisssion. Both methods first defer to PatchProxy
 * and return early when a patch handles the call.
 */
package ctrip.android.pay.base.util

import android.Manifest
import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 权限工具类
 */
object PayPermissionUtil {

    /**
     * Passed to both PatchProxy.proxy calls below; null unless set from outside.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 记录存储权限的检查结果
     */
    private fun logDisablePermisssion(
            isHasPermission: Boolean,
            vararg permissions: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(isHasPermission, permissions), this,
                        changeQuickRedirect, false, 23151,
                        arrayOf(Boolean::class.java, Array<String>::class.java), Void.TYPE).isSupported) {
            return
        }

        // Only the write and read external storage permissions produce a trace; others are
        // skipped. Because one flag covers the whole list, requesting both gives two traces
        // carrying the same combined result.
        permissions.forEach {
            when (it) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    PayLogUtil.payLogDevTrace("Pay_C_mainpay_nostoragepermission", "isHasWritePermission:${isHasPermission}")
                }
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    PayLogUtil.payLogDevTrace("Pay_C_mainpay_nostoragepermission", "isHasReadPermission:${isHasPermission}")
                }
            }
        }
    }

    /**
     * 检查权限
     *
     * @return 是否获取到权限
     */
    fun payCheckPermission(
            context: Context?,
            vararg permissions: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, permissions), this,
                        changeQuickRedirect, false, 23150,
                        arrayOf(Context::class.java, Array<String>::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // If PayUtils.permission is null, the check yields false, so a missing checker counts as
        // denied; the vararg array is copied into a mutable list for checkPermission.
        val isHasPermission = PayUtils.permission
                ?.checkPermission(context, permissions.toMutableList()) ?: false

        // The trace is written on every check, granted or not.
        logDisablePermisssion(isHasPermission, *permissions)

        return isHasPermission
    }

}
