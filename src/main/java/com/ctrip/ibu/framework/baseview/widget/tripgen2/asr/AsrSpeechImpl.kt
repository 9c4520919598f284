/*
 * Wraps a set of state flows and two callbacks as an AsrSpeech: the flows are exposed unchanged,
 * and both lifecycle calls just run the callbacks supplied by its creator.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

import kotlinx.coroutines.flow.StateFlow

/**
 * 语音识别的实现类
 *
 * @param asrResult                   监听语种识别的结果
 * @param volumeResult                监听声音大小的结果
 * @param onEndListening              停止监听
 * @param onRelease                   释放时执行
 */
internal class AsrSpeechImpl(
    override val asrResult: StateFlow<AsrResult?>,
    override val volumeResult: StateFlow<AsrResult?>,
    override val isPushing: StateFlow<Boolean>,
    override val isRecording: StateFlow<Boolean>,
    override val decibel: StateFlow<Double?>,
    private val onEndListening: () -> Unit,
    private val onRelease: () -> Unit,
) : AsrSpeech {

    /**
     * Stopping is whatever the creator's callback does; this class holds no state of its own.
     */
    override fun endRecording() {
        onEndListening.invoke()
    }

    override fun release() {
        onRelease.invoke()
    }

}
