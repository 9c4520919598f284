/*
 * Declares the live audio operations an implementation must supply, from starting capture and
 * connecting to volume queries, sending messages and release.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

public interface TGLiveAudioInterface {
    fun startAudio(forcePCM: Boolean): Boolean
    fun connect(params: Map<String, String>)
    fun disconnect()
    fun getVolume(): Double
    fun release()
    fun sendMessage(token: String, message: String)
    fun startAudioInput()
    fun stopAudio()
    fun stopAudioInput()
    fun stopCurrentAudioPlay(id: String)
}
