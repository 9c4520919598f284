package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.response.SendSubSpeechResponse

/**
 * Exception thrown when audio frame emission fails
 */
class AudioFrameEmitException(val errorMessage: SendSubSpeechResponse.ErrorMessageBean?) : Exception()
