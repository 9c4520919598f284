/*
 * Checks whether every given runtime permission is currently granted to this context; the
 * single-name form wraps it in a list.
 */
package com.ctrip.ibu.framework.common.coroutines

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.PermissionChecker

public fun Context.hasPermissions(permission: String): Boolean {
    return hasPermissions(listOf(permission))
}

public fun Context.hasPermissions(permissions: List<String>): Boolean {
    // Returns false at the first denied permission; an empty list yields true.
    permissions.forEach { p ->
        if (PermissionChecker.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) return false
    }
    return true
}
