/*
 * Holds the parsed reply that carries greetings, time-bound activities, an optional quiz question,
 * an execute type and trace data. All properties are nullable, so a missing JSON key leaves its
 * property null. The companion holds the string values that executeType can be compared against.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetTripGeniePreferencesResponse(
    @field:Expose @field:SerializedName("realtimeGreeting") val realtimeGreeting: String?,
    @field:Expose @field:SerializedName("activities") val activities: List<ActivityBean>?,
    @field:Expose @field:SerializedName("intentionalCityGreeting") val intentionalCityGreeting: String?,
    @field:Expose @field:SerializedName("questionData") val questionData: GetContentGenQuizResponse.QuestionData?,
    @field:Expose @field:SerializedName("executeType") val executeType: String?,
    @field:Expose @field:SerializedName("traceInfo") val traceInfo: TraceInfo?
) : IbuResponsePayload() {
    companion object {
        /**
         * Each constant is compared by exact string match, so its case and spelling must match the
         * server's value.
         */
        const val EXECUTE_TYPE_ONLY_SHOW_WELCOME = "onlyShowWelcome"

        const val EXECUTE_TYPE_SHOW_WELCOME_AND_SEND_QUIZ = "showWelcomeAndSendQuiz"
    }

    /**
     * Java serialization of this class also serializes assets, so AssetsBean must stay
     * Serializable as well.
     */
    data class ActivityBean(
        @field:Expose @field:SerializedName("name") val name: String?,
        @field:Expose @field:SerializedName("startTime") val startTime: Long?,
        @field:Expose @field:SerializedName("endTime") val endTime: Long?,
        @field:Expose @field:SerializedName("greetings") val greetings: List<String>?,
        @field:Expose @field:SerializedName("assets") val assets: AssetsBean?,
        @field:Expose @field:SerializedName("semiTitle") val semiTitle: String?,
    ) : Serializable {
        data class AssetsBean(
            @field:Expose @field:SerializedName("url") val url: String?,
            @field:Expose @field:SerializedName("md5") val md5: String?
        ) : Serializable
    }

    /**
     * The trace data comes in two forms, a string map and a raw JSON string, and either can be
     * null.
     */
    data class TraceInfo(
        @field:Expose @field:SerializedName("traceMap") val traceMap: Map<String, String>?,
        @field:Expose @field:SerializedName("traceJsonString") val traceJsonString: String?,
    ): Serializable
}
