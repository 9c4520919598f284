/*
 * Declares suspend calls that send speech in sequence-numbered chunks under a session and then
 * fetch the translation of one speech. The companion object delegates to Service27574Impl, so
 * callers invoke the methods directly on Service27574.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.response.GetTranslationResultResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.response.SendSubSpeechResponse

/**
 * 实时翻译
 **/
interface Service27574 {

    /**
     * The result is nullable, so callers must handle a missing response.
     */
    suspend fun getTranslationResult(sessionId: String, speechId: String): GetTranslationResultResponse?

    suspend fun sendSubSpeech(
        sessionId: String,
        speechId: String?,
        speechSeqNo: Int,
        content: String,
        isLast: Boolean,
        languageCode: String,
        alternativeLanguageCodes: List<String>? = null,
        sampleRateHertz: Int,
        bitDepth: Int,
        encoding: String?,
        provider: String?
    ): SendSubSpeechResponse?

    companion object : Service27574 by Service27574Impl
}
