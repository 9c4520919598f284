/*
 * Runs a live speech-translation session by wiring a socket client, an audio player and an
 * optional speech-capture instance behind the TGLiveAudioInterface calls. Captured microphone
 * chunks go out over the socket, and audio bytes coming back are queued on the player. In debug
 * builds, bytes the socket hands to its constructor callback are also appended to a PCM file in
 * the cache directory. Volume readings from the capture and the player are published as events
 * tagged with the token. Call monitoring starts at construction and stops in release, and
 * createConnection must run first, because every socket call is skipped while ws is null.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TGLiveAudioInterface
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.Event
import com.ctrip.ibu.framework.baseview.widget.tripgen2.websocket.TGSocketClient
import com.ctrip.ibu.utility.ContextHolder
import ctrip.foundation.util.UBTLogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LiveAsrViewModel(
    private val token: String,
    application: Application
) : AndroidViewModel(application), TGLiveAudioInterface {
    companion object {
        const val TAG = "LiveAsrViewModel"
        const val EVENT_ID = "TGLiveConnectionEventName"

        /**
         * Packs the two strings into one map and logs it under the tripgen_translive_error trace
         * key.
         */
        fun logDevError(type: String, error: String) {
            val data = mapOf(
                "type" to type,
                "error" to error
            )
            UBTLogUtil.logDevTrace("tripgen_translive_error", data)
        }
    }

    /**
     * Map plus puts the right side last, so a "token" key already in msg is overwritten by this
     * view model's token.
     */
    private fun emit(msg: Map<String, Any>) {
        Event.emit(EVENT_ID, msg + mapOf("token" to token))
    }

    /**
     * Same token tagging as emit, but published under TAG instead of EVENT_ID.
     */
    private fun internalEmit(msg: Map<String, Any>) {
        Event.emit(TAG, msg + mapOf("token" to token))
    }

    /*
    * 缓存文件夹最多存20个，如果超过20个，删除最早的
    *  cacheDir/tg-live-audio-cache/time.pcm
    */

    private var outputFile: File? = null;

    /**
     * Only one of these two listener fields is ever set, chosen by SDK level in
     * registerCallStateListener.
     */
    private var phoneStateListener: PhoneStateListener? = null

    @RequiresApi(Build.VERSION_CODES.S)
    private var telephonyCallback: TelephonyCallback? = null

    /**
     * Properties initialize in declaration order, so this block sees only the fields declared
     * above it; both calls touch only those fields and the context.
     */
    init {
        startCallMonitoring()
        initCacheFile()
    }

    private var ws: TGSocketClient? = null
    private val audioPlayer = TGAudioPlayer(token)
    private val isMute = MutableStateFlow(false)
    private val audioBlockCounter = MutableStateFlow(0)
    private val asrSpeechState = MutableStateFlow<LiveTranslateSpeech?>(null)
    /**
     * The unlimited buffer means trySend never fails for lack of capacity. A single IO coroutine
     * drains chunks in order and appends each to outputFile. Any write error is swallowed, so that
     * chunk is lost and the loop keeps going.
     */
    private val cacheChannel = Channel<ByteArray>(Channel.UNLIMITED).also { channel ->
        viewModelScope.launch(Dispatchers.IO) {
            for (data in channel) {
                try {
                    FileOutputStream(outputFile, true).use { it.write(data) }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * With no socket yet, every read returns a fresh empty flow, so a collector taken from it
     * never sees messages from a later socket.
     */
    val message get() = ws?.message ?: MutableStateFlow("")
    /**
     * Holds the collection Job, not a volume value; player volume is emitted under TAG while
     * capture volume goes out under EVENT_ID.
     */
    val rmsDb = audioPlayer.volumeFlow.onEach {
        internalEmit(
            mapOf(
                "name" to "speakVolume",
                "volumeValue" to it
            )
        )
    }.launchIn(viewModelScope)

    /**
     * Each captured chunk is handed to the current socket at send time; with no socket the
     * callback reports true. Null decibel readings are dropped before emitting.
     */
    private fun newAsr(): LiveTranslateSpeech {
        return launchLiveTranslateSpeech(
            scope = viewModelScope, context = getApplication(), isMute = isMute, audioBlockCounter = audioBlockCounter
        ) { data ->
            ws?.sendBytes(data) ?: true
        }.apply {
            decibel
                .filterNotNull()
                .onEach {
                    emit(
                        mapOf(
                            "name" to "speakVolume",
                            "volumeValue" to it
                        )
                    )
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Creates one file per view model, named by the current millis, and assigns it before pruning.
     * The count includes the new file. For example, 23 files means the 3 with the oldest
     * lastModified are deleted, leaving 20. An IOException leaves outputFile null.
     */
    private fun initCacheFile() {
        if (!ContextHolder.isDebug()) return
        try {
            val outputDir = File(getApplication<Application>().cacheDir, "tg-live-audio-cache")
            outputDir.mkdirs()
            val outputFile = File(outputDir, "${System.currentTimeMillis()}.pcm")
            outputFile.createNewFile()
            this.outputFile = outputFile
            val files = outputDir.listFiles { file ->
                file.isFile && file.name.endsWith(".pcm")
            } ?: return
            if (files.size > 20) {
                val filesToDelete = files.sortedBy { it.lastModified() }.take(files.size - 20)
                filesToDelete.forEach { it.delete() }
            }
        } catch (e: IOException) {
        }
    }

    private fun writeToCache(data: ByteArray) {
        if (!ContextHolder.isDebug()) return
        // Each chunk is appended in arrival order on the IO dispatcher, off the socket's calling thread.
        cacheChannel.trySend(data)
    }

    /**
     * Only mutes input and pauses playback; the capture is kept, so startAudioInput and
     * startAudioPlay resume the session.
     */
    private fun onFocusChanged() {
        emit(mapOf("name" to "phoneCallStop"))
        stopAudioInput()
        pauseAudioPlay()
    }

    /**
     * Any exception during registration is swallowed, so construction goes on without call
     * monitoring.
     */
    private fun startCallMonitoring() {
        try {
            registerCallStateListener()
        } catch (e: Exception) {
            e.message
        }
    }

    private fun registerCallStateListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerModernTelephonyCallback()
        } else {
            registerLegacyPhoneListener()
        }
    }

    private fun getTelephonyManager(): TelephonyManager {
        return ContextHolder.sContext
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Only ringing triggers the pause; the idle and off-hook states are ignored.
     */
    private fun handleCallStateChange(state: Int) {
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> onFocusChanged()
        }
    }

    private fun registerLegacyPhoneListener() {
        val telephonyManager = getTelephonyManager()
        phoneStateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                handleCallStateChange(state)
            }
        }
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun registerModernTelephonyCallback() {
        val telephonyManager = getTelephonyManager()
        val callback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
            override fun onCallStateChanged(state: Int) {
                handleCallStateChange(state)
            }
        }
        telephonyCallback = callback
        // Callbacks are delivered on the main thread through the main executor.
        val executor = ContextHolder.sContext.mainExecutor
        telephonyManager.registerTelephonyCallback(executor, callback)
    }

    /**
     * Takes the same SDK branch as registration. The null checks below make a repeated call do
     * nothing.
     */
    private fun unregisterCallStateListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            unregisterModernTelephonyCallback()
        } else {
            unregisterLegacyPhoneListener()
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun unregisterModernTelephonyCallback() {
        telephonyCallback?.let {
            getTelephonyManager().unregisterTelephonyCallback(it)
            telephonyCallback = null
        }
    }

    private fun unregisterLegacyPhoneListener() {
        phoneStateListener?.let {
            getTelephonyManager().listen(it, PhoneStateListener.LISTEN_NONE)
            phoneStateListener = null
        }
    }

    override fun connect(params: Map<String, String>) {
        ws?.connect(params)
    }

    /**
     * The old client is disconnected before it is replaced. Its incoming audio feeds the player,
     * and its callback bytes feed the debug cache.
     */
    fun createConnection(url: String) {
        ws?.disconnect()
        ws = TGSocketClient(token, url) {
            writeToCache(it)
        }
        ws?.setOnAudioDataListener {
            audioPlayer.enqueueAudio(it)
        }
    }

    override fun disconnect() {
        ws?.disconnect()
    }

    override fun getVolume() = audioPlayer.volume

    /**
     * Tears down the capture, socket, player and call listener through release before the scope is
     * cancelled.
     */
    public override fun onCleared() {
        release()
        super.onCleared()
    }

    fun pauseAudioPlay() {
        audioPlayer.pause()
    }

    /**
     * Releases the capture but leaves it in asrSpeechState.
     */
    override fun release() {
        asrSpeechState.value?.release()
        ws?.disconnect()
        audioPlayer.release()
        unregisterCallStateListener()
    }

    override fun sendMessage(token: String, message: String) {
        ws?.sendMessage(token, message)
    }

    /**
     * Puts a new capture in asrSpeechState and starts playback; always returns true.
     */
    override fun startAudio(forcePCM: Boolean): Boolean {
        asrSpeechState.value = newAsr()
        startAudioPlay()
        return true
    }

    /**
     * Clears the mute flag shared with the capture, which keeps running either way.
     */
    override fun startAudioInput() {
        this.isMute.value = false
    }

    fun startAudioPlay() {
        audioPlayer.start()
    }

    /**
     * Unlike release, this clears the capture reference and only pauses the player, so startAudio
     * can begin a new session.
     */
    override fun stopAudio() {
        asrSpeechState.value?.release()
        asrSpeechState.value = null
        pauseAudioPlay()
    }

    override fun stopAudioInput() {
        isMute.value = true
    }

    /**
     * Passes chatId through to the player.
     */
    override fun stopCurrentAudioPlay(chatId: String) {
        audioPlayer.stop(chatId)
    }
}
