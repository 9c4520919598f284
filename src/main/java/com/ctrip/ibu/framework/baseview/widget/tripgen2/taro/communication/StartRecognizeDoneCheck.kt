/*
 * Reports whether the ASR result in a result–recording pair is done, ignoring the Boolean half.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.isDone

val StartRecognizeDoneCheck: suspend (Pair<AsrResult, Boolean>) -> Boolean = { (asr) ->
    asr.isDone
}
