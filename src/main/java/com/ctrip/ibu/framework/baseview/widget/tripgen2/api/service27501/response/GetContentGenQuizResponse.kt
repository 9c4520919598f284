/*
 * Describes the JSON body of a content-generation quiz response as nested Gson-mapped data
 * classes: the payload holds one Result, which carries a welcome message and QuestionData, whose
 * optional FestivalStyle holds one FestivalMode for the light theme and one for the dark theme.
 * Every property is nullable, so absent JSON keys arrive as null and callers must check each
 * level.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin property result is read from the JSON key resultData, so renaming either side breaks
 * the mapping.
 */
data class GetContentGenQuizResponse(
    @Expose @SerializedName(value = "resultData") val result: Result?
) : IbuResponsePayload() {

    /**
     * Implements Serializable so the parsed result can go through Java serialization; every nested
     * class does too, which that requires.
     */
    data class Result(
        @Expose @SerializedName(value = "welcomeMessage") val welcomeMessage: String?,
        @Expose @SerializedName(value = "questionData") val questionData: QuestionData?,
        @Expose @SerializedName(value = "tagName") val tagName: String? = null
    ) : Serializable

    data class QuestionData(
        @Expose @SerializedName(value = "question") val question: String?,
        @Expose @SerializedName(value = "questionFollow") val questionFollow: String?,
        @Expose @SerializedName(value = "contentId") val contentId: String?,
        @Expose @SerializedName(value = "realQuestion") val realQuestion: String?,
        @Expose @SerializedName(value = "presetType") val presetType: Int?,
        @Expose @SerializedName(value = "sceneType") val sceneType: String?,
        @Expose @SerializedName(value = "needRealTimeAnswer") val needRealTimeAnswer: Boolean?,
        @Expose @SerializedName(value = "commonContent") val commonContent: String?,
        @Expose @SerializedName(value = "lenovoSourceType") val lenovoSourceType: String?,
        @Expose @SerializedName(value = "festivalStyle") val festivalStyle: FestivalStyle?,
        @Expose @SerializedName(value = "hotels") val hotels: String?,
        @Expose @SerializedName(value = "cardPatternInfo") val cardPatternInfo: String?
    ) : Serializable {

        /**
         * Pairs one id with separate light and dark FestivalMode values, and either may be null on
         * its own.
         */
        data class FestivalStyle(
            @Expose @SerializedName(value = "id") val id: Int?,
            @Expose @SerializedName(value = "lightMode") val lightMode: FestivalMode?,
            @Expose @SerializedName(value = "darkMode") val darkMode: FestivalMode?
        ) : Serializable

        /**
         * Colour and decoration are kept as raw strings and are not parsed here.
         */
        data class FestivalMode(
            @Expose @SerializedName(value = "backGroundColor") val backGroundColor: String?,
            @Expose @SerializedName(value = "cardDecoration") val cardDecoration: String?
        ) : Serializable
    }
}
