/*
 * Shortcuts that wrap an ActivityResultCaller in a SuspendableLauncherImpl, so permission requests
 * and other contracts can be awaited from a coroutine.
 */
package com.ctrip.ibu.framework.common.util

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Resumes with whether the single requested permission was granted.
 */
fun ActivityResultCaller.permissionLauncher(): SuspendableLauncher<String, Boolean> =
    suspendableLauncher(ActivityResultContracts.RequestPermission())

/**
 * Resumes with a map from each requested permission to its grant state.
 */
fun ActivityResultCaller.permissionsLauncher(): SuspendableLauncher<Array<String>, Map<String, Boolean>> =
    suspendableLauncher(ActivityResultContracts.RequestMultiplePermissions())

fun <IN, OUT> ActivityResultCaller.suspendableLauncher(
    contract: ActivityResultContract<IN, OUT>
): SuspendableLauncher<IN, OUT> {
    return SuspendableLauncherImpl(this, contract)
}
