/*
 * Models tip messages as a sealed hierarchy, each holding display text, an optional trace map and
 * a volatile isConsumed flag. Both quiz variants take their text from the response's welcome
 * message, falling back to an empty string, and expose its question data through IQuestionTip.
 * Only GenQuizResult supplies a non-null trace map.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.vo

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse

sealed class TipInfo(
    val text: String,
) {
    abstract val traceInfo: Map<String, Any>?

    @JvmField
    @Volatile
    var isConsumed = false

    /**
     * Returns null unless a subclass overrides it; here only QuestionDataQuizResult does,
     * returning the source given to its constructor.
     */
    open fun getSource(): String? = null

    class Greeting(
        text: String,
    ) : TipInfo(text) {
        override val traceInfo: Nothing? = null
    }

    // 页面数据加载完成
    class DataLoaded(
        finalText: String,
        val chatId: String?,
        val intentionType: Int?,
        val pageAlias: String,
    ) : TipInfo(finalText) {
        override val traceInfo: Nothing? = null
    }

    interface IQuestionTip {
        val questionData: GetContentGenQuizResponse.QuestionData?
    }

    // 从 API 获取到的 Quiz 数据
    open class QuestionDataQuizResult(
        val result: GetContentGenQuizResponse.Result,
        private val source: String? = null,
    ) : TipInfo(result.welcomeMessage ?: ""), IQuestionTip {
        override val traceInfo: Nothing? = null
        override fun getSource(): String? = source

        override val questionData: GetContentGenQuizResponse.QuestionData? get() = result.questionData
    }

    // 生成的 Quiz 数据，附带 momentsId
    class GenQuizResult(
        val momentsId: String,
        val result: GetContentGenQuizResponse.Result,
    ) : TipInfo(result.welcomeMessage ?: ""), IQuestionTip {
        /**
         * The map's single key is momentsId, holding this tip's momentsId.
         */
        override val traceInfo: Map<String, String> = buildMap { put("momentsId", momentsId) }

        override val questionData: GetContentGenQuizResponse.QuestionData? get() = result.questionData
    }
}
