/*
 * Holds a chat-result reply that Gson fills from JSON fields named by @SerializedName, with a
 * nested ErrorMessageBean for error details. Every equals, hashCode and toString override first
 * passes its arguments to PatchProxy.proxy together with the class's changeQuickRedirect field. If
 * the returned PatchProxyResult reports isSupported, its result is cast and returned. Otherwise
 * the method falls back to the field-by-field logic written below it.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.io.Serializable

/**
 * All eight properties are nullable and default to null, so a key missing from the JSON simply
 * leaves its property null.
 */
data class GetTripGenChatResultResponse(
    /**
     * 是否有结果
     */
    @SerializedName(value = "hasResult")
    @Expose
    val hasResult: Boolean? = null,
    /**
     * 跳转目的地址
     */
    @SerializedName(value = "deeplink")
    @Expose
    val deeplink: String? = null,
    /**
     * 跳转按钮文案
     */
    @SerializedName(value = "buttonText")
    @Expose
    val buttonText: String? = null,
    /**
     * 查询结果文案
     */
    @SerializedName(value = "text")
    @Expose
    val text: String? = null,
    /**
     * 结果码
     */
    @SerializedName(value = "resultCode")
    @Expose
    val resultCode: Int? = null,
    /**
     * 意图类型
     */
    @SerializedName(value = "intentionType")
    @Expose
    val intentionType: Int? = null,
    /**
     * 跳转页面id
     */
    @SerializedName(value = "jumpPageId")
    @Expose
    val jumpPageId: String? = null,

    /**
     * 错误信息
     */
    @SerializedName(value = "errorMessage")
    @Expose
    val errorMessage: ErrorMessageBean? = null,
) : IbuResponsePayload() {
    /**
     * The arguments and their parameter types are handed to the proxy so it can take over the
     * call. Without that, equality is identity first, then a type check, then the eight fields
     * compared in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            9675, arrayOf(Any::class.java)
        )
        if (result.isSupported) return result.result as Boolean
        if (this === other) return true
        if (other !is GetTripGenChatResultResponse) return false

        // Kotlin's != on nullable values calls equals, so two nulls count as equal. The
        // errorMessage comparison delegates to ErrorMessageBean.equals.
        if (hasResult != other.hasResult) return false
        if (deeplink != other.deeplink) return false
        if (buttonText != other.buttonText) return false
        if (text != other.text) return false
        if (resultCode != other.resultCode) return false
        if (intentionType != other.intentionType) return false
        if (jumpPageId != other.jumpPageId) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * Uses the same eight fields as equals, so equal objects hash equally. Each step multiplies
     * the running value by 31 and adds the next field's hash, with a null field adding 0. An
     * instance with every field null therefore hashes to 0, and the Int arithmetic wraps silently
     * on overflow.
     */
    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            9674, arrayOf<Class<*>>()
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        var result = hasResult?.hashCode() ?: 0
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (resultCode?.hashCode() ?: 0)
        result = 31 * result + (intentionType?.hashCode() ?: 0)
        result = 31 * result + (jumpPageId?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    /**
     * Null properties are printed as the text null through string templates, and errorMessage is
     * rendered through ErrorMessageBean.toString.
     */
    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            9673, arrayOf<Class<*>>()
        )
        if (result.isSupported) return result.result as String
        return "GetTripGenChatResultResponse(" +
                "hasResult=$hasResult, " +
                "deeplink=$deeplink, " +
                "buttonText=$buttonText, " +
                "text=$text, " +
                "resultCode=$resultCode, " +
                "intentionType=$intentionType, " +
                "jumpPageId=$jumpPageId, " +
                "errorMessage=$errorMessage" +
                ")"
    }

    /**
     * Is Serializable and uses the same proxy-then-fallback pattern as the outer class, with its
     * own changeQuickRedirect field.
     */
    data class ErrorMessageBean(

        @SerializedName(value = "code")
        @Expose
        val code: Int? = null,
        @SerializedName(value = "message")
        @Expose
        val message: String? = null
        ) : Serializable {
        override fun equals(other: Any?): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                9680, arrayOf(Any::class.java)
            )
            if (result.isSupported) return result.result as Boolean
            if (this === other) return true
            if (other !is ErrorMessageBean) return false

            if (code != other.code) return false
            if (message != other.message) return false

            return true
        }

        /**
         * For example, code=1 and message=null give 1*31+0 = 31, while both null give 0.
         */
        override fun hashCode(): Int {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                9679, arrayOf<Class<*>>()
            )
            if (proxyResult.isSupported) return proxyResult.result as Int
            var result = code?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                9678, arrayOf<Class<*>>()
            )
            if (result.isSupported) return result.result as String
            return "ErrorMessageBean(" +
                    "code=$code, " +
                    "message=$message" +
                    ")"
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    /**
     * Shared by the outer class's equals, hashCode and toString, and separate from the nested
     * class's field of the same name.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
