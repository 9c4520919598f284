/*
 * Presents a speech recognition session as state flows for recording status, decibel level and
 * audio file, with calls to end recording and release resources.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate

import java.io.File
import kotlinx.coroutines.flow.StateFlow

interface LiveTranslateSpeech {
    /*
    * 是否正在识别中
    * */
    val isRecording: StateFlow<Boolean>

    /*
    * 音频分贝
    * */
    val decibel: StateFlow<Double>

    /*
    * 音频文件
    * */
    val audioFile: StateFlow<File>

    /*
    * 结束识别
    * */
    fun endRecording()

    /*
    * 释放资源
    * */
    fun release()
}
