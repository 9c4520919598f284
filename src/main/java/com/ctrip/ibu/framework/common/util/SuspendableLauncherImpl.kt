/*
 * Adapts the AndroidX activity result API to coroutines: the constructor registers a callback that
 * resumes whichever coroutine is waiting in launch, held in one shared field. Registration happens
 * on construction, so the caller's rules on when it may register apply to creating this object.
 */
package com.ctrip.ibu.framework.common.util

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendableLauncherImpl<IN, OUT>(
    activityResultCaller: ActivityResultCaller, contract: ActivityResultContract<IN, OUT>
) : SuspendableLauncher<IN, OUT> {

    private val resultLauncher: ActivityResultLauncher<IN>

    private var continuation: CancellableContinuation<OUT>? = null

    init {
        resultLauncher = activityResultCaller.registerForActivityResult(contract,
            ActivityResultCallback<OUT> {
                // A result that arrives with no waiting coroutine, for example after cancellation,
                // is dropped.
                continuation?.resumeWith(Result.success(it))
                continuation = null
            })
    }

    override suspend fun launch(input: IN): OUT? {
        return suspendCancellableCoroutine<OUT> {
            // A new launch cancels any earlier call still waiting, so only the latest caller
            // receives a result.
            continuation?.cancel()
            continuation = it
            it.invokeOnCancellation {
                continuation = null
            }
            resultLauncher.launch(input)
        }
    }
}
