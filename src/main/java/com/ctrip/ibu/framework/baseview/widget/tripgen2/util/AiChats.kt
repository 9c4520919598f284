/*
 * Sends a chat message to TripGen and then polls for its answer, turning the responses into a
 * ChatResult. The send call runs inside repeatGet, with the same maxTimes and periodMillis that
 * later pace the polling. A null send response gives netError, and a response with no chatId is
 * mapped to an error. Otherwise getTripGenChatResult is queried by chatId until it returns an
 * answer or an error, or polling gives up.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.Service27501
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.ExecuteTripGenChatResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetTripGenChatResultResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

suspend fun askTripGen(
    maxTimes: Long = 3, periodMillis: Long = 500L,
    sessionId: String,
    text: String,
    fromPageId: String,
    recordId: String,
): ChatResult {
    repeatGet(maxTimes, periodMillis) {
        Service27501.executeTripGenChat(sessionId, text, fromPageId, recordId)
    }?.let { result ->
        result.chatId?.let { chatId ->
            var timeCount = 0
            // With maxTimes 3, the poll responses null, pending, null, null, null move the counter
            // 1, 0, 1, 2, 3 and then stop the loop; cancelling the coroutine also ends it.
            while (coroutineContext.isActive) {
                delay(periodMillis)
                // A pending answer resets the counter; only missing responses count towards maxTimes
                timeCount = Service27501.getTripGenChatResult(chatId)?.run {
                    when {
                        // hasResult is checked first, so a response carrying both an answer and an
                        // errorMessage counts as success.
                        hasResult == true -> return toSuccessResult()
                        errorMessage != null -> return toErrorResult()
                        else -> 0
                    }
                } ?: (timeCount + 1)
                if (timeCount >= maxTimes) {
                    break
                }
            }
            // Reached when the counter runs out or the coroutine is no longer active.
            return ChatResult.netError
        }
        // A send response with no chatId reports its own errorMessage; if that is null too, the
        // result matches netError.
        return result.toErrorResult()
    } ?: return ChatResult.netError
}

private fun GetTripGenChatResultResponse.toSuccessResult(): ChatResult = ChatResult(
    isError = false,
    resultCode = resultCode,
    deeplink = deeplink,
    buttonText = buttonText,
    text = text,
    intentionType = intentionType,
    jumpPageId = jumpPageId,
)

private fun GetTripGenChatResultResponse.toErrorResult(): ChatResult = ChatResult(
    isError = true,
    resultCode = errorMessage?.code,
    text = errorMessage?.message,
)

private fun ExecuteTripGenChatResponse.toErrorResult(): ChatResult = ChatResult(
    isError = true,
    resultCode = errorMessage?.code,
    text = errorMessage?.message,
)
