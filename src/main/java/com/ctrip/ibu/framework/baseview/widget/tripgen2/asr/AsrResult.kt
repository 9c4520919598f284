/*
 * One speech recognition update, carrying error state, volume, translated text, completion and
 * error details.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

data class AsrResult(
    val isError: Boolean,
    val volume: Double? = null,
    val translatedContent: String? = null,
    val isCompleted: Boolean? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
)
