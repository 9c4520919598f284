/*
 * A fragment holding one single-permission launcher and one multi-permission launcher, both
 * created when the fragment is constructed. The shared counter gives each generated tag a
 * different suffix within the process, such as PermissionLaunchers-1 and then
 * PermissionLaunchers-2.
 */
package com.ctrip.ibu.framework.common.util

import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

class PermissionLauncherFragment : Fragment() {
    companion object {

        private const val TAG = "PermissionLaunchers"

        val counter = AtomicInteger(0)

        fun generateTag(): String {
            return TAG + "-" + counter.incrementAndGet()
        }
    }

    val permissionLauncher: SuspendableLauncher<String, Boolean> = permissionLauncher()

    val permissionsLauncher: SuspendableLauncher<Array<String>, Map<String, Boolean>> = permissionsLauncher()
}
