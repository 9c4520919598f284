/*
 * Holds the current recognition session and exposes its state as flows that follow whichever
 * session is current. Each exposed flow uses flatMapLatest over asrSpeechState, so replacing the
 * session moves collectors onto the new session's flows, and with no session they see false or
 * null. switchState works as a toggle: it stops a session that is recording, and otherwise starts
 * a new one with the provider currently held in aiType.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal class AsrViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Set once when the view model is created, so every session it starts shares this id.
     */
    private val sessionId = "sessionId-${System.currentTimeMillis()}"
    private val asrSpeechState = MutableStateFlow<AsrSpeech?>(null)

    //语音识别的状态
    val isRecording: Flow<Boolean> = asrSpeechState.flatMapLatest {
        it?.isRecording ?: flowOf(false)
    }

    // 语音识别的结果
    val msg: Flow<AsrResult?> = asrSpeechState.flatMapLatest {
        it?.asrResult ?: flowOf(null)
    }

    // ai's type
    val aiType: MutableStateFlow<String> = MutableStateFlow("google")

    val isPushing: Flow<Boolean> = asrSpeechState.flatMapLatest {
        it?.isPushing ?: flowOf(false)
    }

    val audioDb: Flow<Double?> = asrSpeechState.flatMapLatest {
        it?.decibel ?: flowOf(null)
    }

    /**
     * 新的语音输入方法,生成一个新的语音的输入对象
     */
    private fun newAsr(): AsrSpeech {
        return viewModelScope.launchAsr(
            getApplication<Application>(),
            sessionId,
            provider = aiType.value
        )
    }

    fun switchState() {
        val asrSpeech = asrSpeechState.value
        if (asrSpeech != null) {
            if (asrSpeech.isRecording.value) {
                asrSpeech.endRecording()
            } else {
                asrSpeechState.value = newAsr()
            }
        } else {
            asrSpeechState.value = newAsr()
        }

    }

}
