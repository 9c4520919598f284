/*
 * Declares the suspend calls made to service 27501, each returning a nullable response type that
 * callers must check. The companion object delegates every member to Service27501Impl, so code can
 * call Service27501.getPresetedChat() and the others on the interface name itself without creating
 * or passing an instance.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.ExecuteTripGenChatResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetPresetedChatResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetTripGenChatResultResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetTripGeniePreferencesResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetUserAuthorityResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.TriggerContentGenQuizResponse

interface Service27501 {
    /**
     * The implementation stamps the request with the device's current date itself, so callers pass
     * only the session, text, page and record ids.
     */
    suspend fun executeTripGenChat(
        sessionId: String,
        text: String,
        fromPageId: String,
        recordId: String
    ): ExecuteTripGenChatResponse?

    suspend fun getTripGenChatResult(
        chatId: String
    ): GetTripGenChatResultResponse?

    suspend fun getUserAuthority(): GetUserAuthorityResponse?

    suspend fun getPresetedChat(): GetPresetedChatResponse?

    suspend fun getTripGeniePreferences(pageId: String): GetTripGeniePreferencesResponse?

    suspend fun getContentGenQuiz(
        contentType: String,
        contentId: String,
        categoryId: String,
        name: String
    ): GetContentGenQuizResponse?

    suspend fun triggerContentGenQuiz(
        contentType: String,
        contentId: String,
        categoryId: String? = null,
        name: String? = null
    ): TriggerContentGenQuizResponse?

    companion object : Service27501 by Service27501Impl
}
