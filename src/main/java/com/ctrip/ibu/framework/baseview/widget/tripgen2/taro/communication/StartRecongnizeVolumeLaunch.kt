/*
 * Suspending block that collects the session's volumeResult flow, passing each emission to a
 * StartRecongnizeVolumeCollector for the same speech and tid, for as long as collection lasts.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrSpeech
import kotlinx.coroutines.CoroutineScope

internal class StartRecongnizeVolumeLaunch(private val speech: AsrSpeech, private val tid: String) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        speech.volumeResult.collect(
            collector = StartRecongnizeVolumeCollector(speech, tid)
        )
    }
}
