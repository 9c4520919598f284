/*
 * Checks a list of permissions against a context, or requests them from an Activity with an
 * optional callback.
 */
package ctrip.android.pay.paybase.utils.permission

import android.app.Activity
import android.content.Context

interface IPayPermission {
    fun checkPermission(context: Context?, permissions: List<String>): Boolean

    fun requestPermissions(context: Activity?, permissions: List<String>, callback: PermissionCallback?)
}
