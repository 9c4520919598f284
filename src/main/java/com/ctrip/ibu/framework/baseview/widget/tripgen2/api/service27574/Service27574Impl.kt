/*
 * Sends two calls to remote service 27574 through the IbuRequest network layer: one fetches the
 * translation result for a speech in a session, and the other uploads one numbered chunk of speech
 * content. Each call builds a payload object and wraps it in a request with the same cache policy,
 * retry policy and tag. It then returns whatever callOrNull yields, so the caller must handle a
 * null response. Upload chunks carry an MD5 signature built from their fields and the send time.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.request.GetTranslationResultRequest
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.request.SendSubSpeechRequest
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.response.GetTranslationResultResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.response.SendSubSpeechResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.toMD5
import com.ctrip.ibu.framework.common.coroutines.callOrNull
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.retry.IbuRetryPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Service27574Impl : Service27574 {
    /**
     * Shared by both calls; the business key is what tells the two operations apart.
     */
    private const val serviceCode = "27574"

    override suspend fun getTranslationResult(
        sessionId: String,
        speechId: String,
    ): GetTranslationResultResponse? {

        val payload = GetTranslationResultRequest(
            sessionId = sessionId,
            speechId = speechId,
        )

        val request = IbuRequest.Builder()
                .serviceCode(serviceCode)
                .businessKey("getTranslationResult")
                .protocol(null)
                .payload(payload)
                .cachePolicy(IbuCachePolicy())
                .retryPolicy(IbuRetryPolicy(2))
                .responseClass(GetTranslationResultResponse::class.java)
                .appendTag("ibu.network.enable.request.no.waiting", true)
                .build()

        // The response from callOrNull is passed back unchanged and may be null.
        return request.callOrNull()
    }

    override suspend fun sendSubSpeech(
        sessionId: String,
        speechId: String?,
        speechSeqNo: Int,
        content: String,
        isLast: Boolean,
        languageCode: String,
        alternativeLanguageCodes: List<String>?,
        sampleRateHertz: Int,
        bitDepth: Int,
        encoding: String?,
        provider: String?,
    ): SendSubSpeechResponse? {
        // The clock is read once so the signed string and the payload carry the same time. The
        // fields are joined with no separators and a null speechId counts as empty, so sessionId
        // "s", speechSeqNo 3, content "c" and time 100 give "s3c100" before hashing.
        val timeStamp:Long = System.currentTimeMillis()

        // Signature over the request fields, computed off the caller's thread
        val token = withContext(Dispatchers.Default) {
            "${sessionId}${speechId ?: ""}${speechSeqNo}${content}$timeStamp".toMD5()
        }

        // The arguments are positional, so their order must match ConfigBean's constructor.
        val config = SendSubSpeechRequest.ConfigBean(
            bitDepth,
            encoding,
            languageCode,
            alternativeLanguageCodes,
            sampleRateHertz,
        )

        val payload = SendSubSpeechRequest(
            config = config,
            isLast = isLast,
            provider = provider,
            sessionId = sessionId,
            signToken = token,
            speechId =  speechId,
            speechSeqNo = speechSeqNo,
            content = content,
            timeStamp = timeStamp
        )

        // Uses the same policies and tag as the translation request; only the business key,
        // payload and response class differ.
        val request = IbuRequest.Builder()
            .serviceCode(serviceCode)
            .businessKey("sendSubSpeech")
            .protocol(null)
            .payload(payload)
            .cachePolicy(IbuCachePolicy())
            .retryPolicy(IbuRetryPolicy(2))
            .responseClass(SendSubSpeechResponse::class.java)
            .appendTag("ibu.network.enable.request.no.waiting", true)
            .build()

        return request.callOrNull()
    }
}
