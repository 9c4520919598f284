/*
 * Forwards each processed flow item's PCM data and chat id to the audio player for playback.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate

import kotlinx.coroutines.flow.FlowCollector

class PlaybackCollector<T>(private val player: TGAudioPlayer): FlowCollector<TGAudioPlayer.ProcessedData> {
    override suspend fun emit(value: TGAudioPlayer.ProcessedData) {
        player.processAudioData(value.pcmData, value.chatId)
    }
}
