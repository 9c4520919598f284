/*
 * Turns a polled translation service and a shared volume value into cold AsrResult flows. Each
 * loop subtracts its own work time from the period, stops when the collecting coroutine is
 * cancelled, and returns right after emitting a result for which isDone holds.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.Service27574
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

fun asrResultFlow(sessionId: String, speechId: String, periodMillis: Long = 500): Flow<AsrResult> {
    return flow {
        var error = 0
        while (currentCoroutineContext().isActive) {
            val start = System.currentTimeMillis()
            val response = Service27574.getTranslationResult(sessionId, speechId)
            // Counts consecutive null responses, and any non-null response resets the count. Only
            // three nulls in a row end the flow with an error; a pattern such as null, null,
            // response keeps polling.
            if (response == null) error++ else error = 0
            val result = if (error >= 3) {
                // 错误超过三次认为出错
                AsrResult(isError = true)
            } else {
                AsrResult(
                    isError = response?.errorMessage != null,
                    translatedContent = response?.translatedContent,
                    isCompleted = response?.isCompleted,
                    errorCode = response?.errorMessage?.errorCode,
                    errorMessage = response?.errorMessage?.errorMessage,
                )
            }
            // The final error or completed result is emitted before the flow returns, so
            // collectors still receive it. A tolerated failed poll (below three) is not emitted.
            if (response != null || error >= 3) emit(result)
            if (result.isDone) return@flow // 出错或结束了
            val elapsed = System.currentTimeMillis() - start
            // Keeps a steady cadence: with the 500 ms default, a request that takes 120 ms is
            // followed by a 380 ms wait. A negative remainder makes delay return at once.
            delay(periodMillis - elapsed)
        }
    }
}

fun asrVolumeFlow(periodMillis: Long = 50, volume: MutableStateFlow<Double?>): Flow<AsrResult> = flow {
    while (currentCoroutineContext().isActive) {
        val start = System.currentTimeMillis()
        // A null volume counts as both error and completion, so the flow emits that result and
        // then returns.
        val result = AsrResult(
            isError = volume.value == null,
            volume = volume.value,
            isCompleted = volume.value == null,
        )
        emit(result)
        if (result.isDone) return@flow // 出错或结束了
        val elapsed = System.currentTimeMillis() - start
        delay(periodMillis - elapsed)
    }
}

/**
 * The stop rule shared by both flows; a null isCompleted counts as not done.
 */
val AsrResult.isDone: Boolean
    get() {
        return isError || isCompleted == true
    }
