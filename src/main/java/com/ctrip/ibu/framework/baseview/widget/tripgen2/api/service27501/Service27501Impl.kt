/*
 * Implements each service call by building a request payload and wrapping it in an IbuRequest
 * under service code 27501 with a per-call business key. Each request is then awaited through
 * callOrNull, which yields the typed response or null. All seven builders share the same settings:
 * a null protocol, a default cache policy, a retry policy constructed with 2, the same no-waiting
 * tag and the matching response class. The object keeps no mutable state of its own. Only
 * getUserAuthority wraps its request in a loop of repeated attempts with pauses, and only
 * getTripGeniePreferences reads the cached device location before building its payload.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501

import android.icu.text.SimpleDateFormat
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request.ExecuteTripGenChatRequest
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request.GetContentGenQuizRequest
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request.GetPresetedChatRequest
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request.GetTripGenChatResultRequest
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request.GetTripGeniePreferencesRequest
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request.GetUserAuthorityRequest
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request.TriggerContentGenQuizRequest
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.ExecuteTripGenChatResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetPresetedChatResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetTripGenChatResultResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetTripGeniePreferencesResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetUserAuthorityResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.TriggerContentGenQuizResponse
import com.ctrip.ibu.framework.common.coroutines.callOrNull
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.retry.IbuRetryPolicy
import ctrip.android.location.CTLocationUtil
import kotlinx.coroutines.delay
import java.util.Date
import java.util.Locale

/**
 * A singleton that is also reachable through the Service27501 companion, which forwards every
 * interface call here.
 */
object Service27501Impl : Service27501 {
    /**
     * Sent as the service code on every request built below, so changing it affects all seven
     * calls at once.
     */
    private const val serviceCode = "27501"

    override suspend fun executeTripGenChat(
        sessionId: String,
        text: String,
        fromPageId: String,
        recordId: String
    ): ExecuteTripGenChatResponse? {
        // Formats today's date as year-month-day using the device's default locale and time zone;
        // no time of day is sent, despite the field name localTime, and a new formatter is created
        // on each call.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The user's text is carried in the payload's quiz field.
        val request = ExecuteTripGenChatRequest(
            localTime = currentDate,
            quiz = text,
            sessionId = sessionId,
            fromPageId = fromPageId,
            recordId = recordId
        )
        // The builder settings here repeat in every method except the business key, payload and
        // response class; keep them in step when changing any one.
        val response: IbuRequest = IbuRequest.Builder()
            .serviceCode(serviceCode)
            .businessKey("executeTripGenChat")
            .protocol(null)
            .payload(request)
            .cachePolicy(IbuCachePolicy())
            .retryPolicy(IbuRetryPolicy(2))
            .responseClass(ExecuteTripGenChatResponse::class.java)
            .appendTag("ibu.network.enable.request.no.waiting", true)
            .build()
        // The type argument of callOrNull is inferred from the declared return type, and a null
        // result reaches the caller unchanged.
        return response.callOrNull()
    }

    override suspend fun getTripGenChatResult(chatId: String): GetTripGenChatResultResponse? {
        // The chat id is the only constructor argument of the payload.
        val request = GetTripGenChatResultRequest(chatId)
        val response: IbuRequest = IbuRequest.Builder()
            .serviceCode(serviceCode)
            .businessKey("getTripGenChatResult")
            .protocol(null)
            .payload(request)
            .cachePolicy(IbuCachePolicy())
            .retryPolicy(IbuRetryPolicy(2))
            .responseClass(GetTripGenChatResultResponse::class.java)
            .appendTag("ibu.network.enable.request.no.waiting", true)
            .build()
        return response.callOrNull()
    }

    /**
     * Returns the first non-null response; if all four attempts yield null, it returns null only
     * after roughly 40 seconds of pauses plus request time, because the 10-second delay also runs
     * after the fourth attempt.
     */
    override suspend fun getUserAuthority(): GetUserAuthorityResponse? {
        // Up to four attempts, waiting 10 seconds after each failed one
        repeat(4) { index ->
            val request = GetUserAuthorityRequest()
            // A fresh payload and builder are made on every pass, so nothing carries over from one
            // attempt to the next.
            val response: IbuRequest = IbuRequest.Builder()
                .serviceCode(serviceCode)
                .businessKey("getUserAuthority")
                .protocol(null)
                .payload(request)
                .cachePolicy(IbuCachePolicy())
                .retryPolicy(IbuRetryPolicy(2))
                .responseClass(GetUserAuthorityResponse::class.java)
                .appendTag("ibu.network.enable.request.no.waiting", true)
                .build()
            // The type argument is written out because the result is tested before it is returned,
            // so the return type cannot drive inference.
            val getUserAuthorityResponse = response.callOrNull<GetUserAuthorityResponse>()
            if (getUserAuthorityResponse != null) {
                // This is a non-local return: because repeat is inline, it leaves getUserAuthority
                // itself and not just the lambda.
                return getUserAuthorityResponse
            }
            // delay suspends without blocking the thread and throws if the coroutine is cancelled,
            // so cancelling the caller also ends the loop.
            delay(10000)
        }
        // Reached only when every one of the four attempts gave null.
        return null
    }

    override suspend fun getPresetedChat(): GetPresetedChatResponse? {
        val request = GetPresetedChatRequest()
        val response: IbuRequest = IbuRequest.Builder()
            .serviceCode(serviceCode)
            .businessKey("getPresetedChat")
            .protocol(null)
            .payload(request)
            .cachePolicy(IbuCachePolicy())
            .retryPolicy(IbuRetryPolicy(2))
            .responseClass(GetPresetedChatResponse::class.java)
            .appendTag("ibu.network.enable.request.no.waiting", true)
            .build()
        return response.callOrNull()
    }

    override suspend fun getTripGeniePreferences(pageId: String): GetTripGeniePreferencesResponse? {
        // Prefers the cached city and falls back to the last city only when the cached one is
        // null.
        val ctCity = CTLocationUtil.getCachedCtripCity() ?: CTLocationUtil.getLastCity()
        val cityList = ctCity?.CityEntities
        // Only the first city entity is sent; a null city or a null or empty entity list leaves
        // cacheLocationCityData null.
        val locationCity = if (ctCity != null && !cityList.isNullOrEmpty()) {
            // Indexing compiles because isNullOrEmpty smart-casts cityList to non-null, and the
            // condition above has already ruled out an empty list.
            val city = cityList[0]
            // Copies the entity's fields one by one onto the request's own location type.
            GetTripGeniePreferencesRequest.LocationCity(
                cityID = city.CityID,
                cityName = city.CityName,
                cityCode = city.CityCode,
                cityEName = city.CityEName,
                cityLocalName = city.CityLocalName,
                districtID = city.DistrictID,
                districtName = city.DistrictName
            )
        } else {
            null
        }
        
        val request = GetTripGeniePreferencesRequest(
            fromPageId = pageId,
            cacheLocationCityData = locationCity
        )
        val response: IbuRequest = IbuRequest.Builder()
            .serviceCode(serviceCode)
            .businessKey("getTripGeniePreferences")
            .protocol(null)
            .payload(request)
            .cachePolicy(IbuCachePolicy())
            .retryPolicy(IbuRetryPolicy(2))
            .responseClass(GetTripGeniePreferencesResponse::class.java)
            .appendTag("ibu.network.enable.request.no.waiting", true)
            .build()
        return response.callOrNull()
    }

    override suspend fun getContentGenQuiz(
        contentType: String,
        contentId: String,
        categoryId: String,
        name: String
    ): GetContentGenQuizResponse? {
        // The arguments are passed by position, so their order must match the
        // GetContentGenQuizRequest constructor.
        val request = GetContentGenQuizRequest(contentType, contentId, categoryId, name)
        val response: IbuRequest = IbuRequest.Builder()
            .serviceCode(serviceCode)
            .businessKey("getContentGenQuiz")
            .protocol(null)
            .payload(request)
            .cachePolicy(IbuCachePolicy())
            .retryPolicy(IbuRetryPolicy(2))
            .responseClass(GetContentGenQuizResponse::class.java)
            .appendTag("ibu.network.enable.request.no.waiting", true)
            .build()
        return response.callOrNull()
    }

    /**
     * Default values for categoryId and name come from the interface, since an override cannot
     * redeclare them.
     */
    override suspend fun triggerContentGenQuiz(
        contentType: String,
        contentId: String,
        categoryId: String?,
        name: String?
    ): TriggerContentGenQuizResponse? {
        // A null category or name becomes an empty string, so triggerContentGenQuiz(type, id)
        // sends empty strings in the third and fourth positional arguments.
        val request = TriggerContentGenQuizRequest(contentType, contentId, categoryId ?: "", name ?: "")
        val response: IbuRequest = IbuRequest.Builder()
            .serviceCode(serviceCode)
            .businessKey("triggerContentGenQuiz")
            .protocol(null)
            .payload(request)
            .cachePolicy(IbuCachePolicy())
            .retryPolicy(IbuRetryPolicy(2))
            .responseClass(TriggerContentGenQuizResponse::class.java)
            .appendTag("ibu.network.enable.request.no.waiting", true)
            .build()
        return response.callOrNull()
    }


}
