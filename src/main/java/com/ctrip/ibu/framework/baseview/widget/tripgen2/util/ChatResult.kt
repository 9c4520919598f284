/*
 * Holds the outcome of a TripGen chat call, and the error results built in AiChats fill only
 * resultCode and text.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

data class ChatResult(
    val isError: Boolean,
    // 执行 TripGen 的 resultCode
    val resultCode: Int? = null,
    val deeplink: String? = null,
    val buttonText: String? = null,
    val text: String? = null,
    val intentionType: Int? = null,
    val jumpPageId: String? = null,
) {
    companion object {
        /**
         * A single shared error value with every optional field null; as a data class, it equals
         * any such error.
         */
        private val netErrorValue = ChatResult(isError = true)

        val netError get() = netErrorValue
    }
}
