/*
 * Request payload that carries one chunk of speech content with a session id, speech id, sequence
 * number, last flag, provider, sign token, timestamp and a nested audio configuration. Every field
 * is nullable and defaults to null. Gson maps each field to the JSON name given in its
 * SerializedName annotation.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.request

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each new instance gets its head from IbuHeadHelper.create(). The class only holds speechSeqNo
 * and isLast and does not check them, so the caller sets the chunk order and marks the final
 * chunk.
 */
data class SendSubSpeechRequest (

    @Expose
    @SerializedName("config")
    val config: ConfigBean? = null,

    @Expose
    @SerializedName("content")
    val content: String? = null,

    @Expose
    @SerializedName("isLast")
    val isLast: Boolean? = null,

    @Expose
    @SerializedName("provider")
    val provider: String? = null,

    @Expose
    @SerializedName("sessionId")
    val sessionId: String? = null,

    @Expose
    @SerializedName("signToken")
    val signToken: String? = null,

    @Expose
    @SerializedName("speechId")
    val speechId: String? = null,

    @Expose
    @SerializedName("speechSeqNo")
    val speechSeqNo: Int? = null,

    @Expose
    @SerializedName("timeStamp")
    val timeStamp: Long? = null

) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create()) {
    /**
     * Holds the audio settings: bit depth, encoding, sample rate in hertz, a language code and
     * optional alternative codes. It implements Serializable so it can go through Java
     * serialization.
     */
    data class ConfigBean (
        @Expose
        @SerializedName("bitDepth")
        val bitDepth: Int? = null,

        @Expose
        @SerializedName("encoding")
        val encoding: String? = null,

        @Expose
        @SerializedName("languageCode")
        val languageCode: String? = null,

        @Expose
        @SerializedName("alternativeLanguageCodes")
        val alternativeLanguageCodes: List<String>? = null,

        @Expose
        @SerializedName("sampleRateHertz")
        val sampleRateHertz: Int? = null
    ) : Serializable

}
