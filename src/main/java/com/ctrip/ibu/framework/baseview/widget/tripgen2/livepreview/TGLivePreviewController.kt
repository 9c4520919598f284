/*
 * Streams a live audio and video session over a websocket: microphone audio is encoded as PCM or
 * AAC and camera frames as JPEG or H.264, each wrapped by TGProtocol with a shared sequence index
 * and sent as bytes. Incoming socket audio drives a volume readout on the preview view and is
 * queued to the player. createConnection must run first, because it builds the socket and the
 * lateinit camera manager. It also registers with the preview view pool, so a view added or
 * removed later for this token is bound to or unbound from the camera. While muted, the audio
 * paths send frames with a null payload instead of the captured data.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livepreview

import android.Manifest
import android.app.Activity
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaRecorder
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresPermission
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.Volumes
import com.ctrip.ibu.framework.baseview.widget.tripgen2.audio.TGAudioRecorder
import com.ctrip.ibu.framework.baseview.widget.tripgen2.camera.TGCamera
import com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate.TGAudioPlayer
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TGLiveAudioInterface
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TGLiveVideoInterface
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.livepreview.OnPreviewViewChangeListener
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.livepreview.TGLivePreviewView
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.livepreview.TGLivePreviewViewInstancePool
import com.ctrip.ibu.framework.baseview.widget.tripgen2.websocket.TGProtocol
import com.ctrip.ibu.framework.baseview.widget.tripgen2.websocket.TGSocketClient
import ctrip.foundation.util.LogUtil
import okio.ByteString.Companion.toByteString

/**
 * * description: 数智人预览内容
 */
class TGLivePreviewController(
    private val activity: Activity,
    private val token: String
) : TGLiveAudioInterface, TGLiveVideoInterface {
    /**
     * Stays null until createConnection, and every send goes through ?., so frames produced before
     * then are dropped without error.
     */
    private var socket: TGSocketClient? = null
    /**
     * Lateinit, so release, startVideo, stopVideo and the pool listener throw if they run before
     * createConnection has assigned it.
     */
    private lateinit var cameraManager: TGCamera
    var previewView: TGLivePreviewView? = null
    private var audioRecorder: TGAudioRecorder? = null

    private val livePlayerStrategy = LivePreviewPlayerStrategy()
    /**
     * Built on first use: incoming socket audio, getVolume, startAudio, stopAudio or release. Its
     * strategy object is shared so that connect can reset it.
     */
    private val audioPlayer: TGAudioPlayer by lazy {
        TGAudioPlayer(token, TGAudioPlayer.AudioConfig().apply { playerStrategy = livePlayerStrategy })
    }

    /**
     * Starts at -1, so the first provider callback raises it to 0, and 0 % 10 == 0 emits a volume
     * at once; later emits happen at 10, 20 and so on.
     */
    private var audioDataIndex = -1L

    /**
     * One counter for audio and video, so both kinds of frame share one numbering sequence;
     * connect does not reset it.
     */
    private var avIndex = 0

    /**
     * Post-increment inside synchronized(this): the first caller gets 0 and the next gets 1, and
     * concurrent audio and video callers never get the same value.
     */
    private fun nextAvIndex(): Int = synchronized(this) { avIndex++ }

    companion object {
        fun create(activity: Activity, token: String) = TGLivePreviewController(activity, token)

        // 日志Tag
        private const val TAG = "TGLivePreviewController"
    }

    /*
     * 是否静音
     * */
    private var isMute: Boolean = false
    /**
     * Stops any previous recorder before replacing it. The new one is only built here, and
     * startAudio starts it.
     */
    private fun buildAudioRecorder(forcePCM: Boolean) {
        audioRecorder?.stop()

        // 创建AudioRecorder构造工具
        val builder = TGAudioRecorder.Builder()
        /**
         * 是否对录制数据做前处理
         */
        builder.setNeedPreprocess(true)
        /**
         * 提供一下vqe防止回音
         */
        builder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
        // PCM sends raw buffers through TGPCMCollector; otherwise TGAudioEncoder produces AAC
        // output that is sent from consume.
        if (forcePCM) {
            builder.setProcessor(TGPCMCollector(
                consumer = { data ->
                    if (isMute) {
                        // While muted, a frame is still sent with a null payload and still takes
                        // an index, so the sequence has no gaps.
                        socket?.sendBytes(TGProtocol.toPcm(null, nextAvIndex()).toByteString())
                    } else {
                        socket?.sendBytes(TGProtocol.toPcm(data, nextAvIndex()).toByteString())
                    }
                },
                provider = { data, byteSize ->
                    audioDataIndex++
                    // 每10次计算一次音量
                    if (!isMute && audioDataIndex % 10 == 0L) {
                        // Volume is computed only when not muted and only on every tenth buffer,
                        // then emitted as a speakVolume message.
                        val avgSp = Volumes.calculateAvgSp(data)
                        // 发送数据的声音数据值
                        val voiceData = mapOf("name" to "speakVolume", "volumeValue" to avgSp)
                        socket?.emit(voiceData)
                    }
                })
            )
        } else {
            builder.setProcessor(
                TGAudioEncoder(object : MediaCodecDataProcessor {
                    override fun consume(outData: ByteArray, info: MediaCodec.BufferInfo, format: MediaFormat) {
                        if (isMute) {
                            // Mute is handled the same way as PCM: an AAC frame with a null
                            // payload that still advances the index.
                            socket?.sendBytes(TGProtocol.toAac(null, nextAvIndex()).toByteString())
                        } else {
                            socket?.sendBytes(TGProtocol.toAac(outData, nextAvIndex()).toByteString())
                        }
                    }
                }, provider = { data, byteSize ->
                    audioDataIndex++
                    // 每10次计算一次音量
                    if (!isMute && audioDataIndex % 10 == 0L) {
                        val avgSp = Volumes.calculateAvgSp(data)
                        // 发送数据的声音数据值
                        val voiceData = mapOf("name" to "speakVolume", "volumeValue" to avgSp)
                        socket?.emit(voiceData)
                    }
                }))
        }

        // Replaces the field, so later stopAudio and release calls act on this new recorder.
        audioRecorder = builder.build()
    }

    /**
     * The pool reports views for every token, so both callbacks ignore views whose token differs
     * from this controller's.
     */
    private val onPreviewViewBindListener = object : OnPreviewViewChangeListener {
        override fun onAdd(token: String, view: TGLivePreviewView) {
            if (token == this@TGLivePreviewController.token) {
                this@TGLivePreviewController.previewView = view
                // Re-wires the torch toggle to the camera manager for the newly attached view
                // before its preview surface is bound.
                previewView?.setEnableTorch { cameraManager.enableTorch(it) }
                // 绑定新的preview
                cameraManager.bindNewPreview(view.preview)
            }
        }

        override fun onRemove(token: String, view: TGLivePreviewView) {
            if (token == this@TGLivePreviewController.token) {
                this@TGLivePreviewController.previewView = null
                // 解除绑定
                cameraManager.unbindPreview()
            }
        }
    }

    /**
     * Builds the socket and the camera manager but does not connect; connect(params) opens the
     * socket.
     */
    fun createConnection(url: String) {
        socket = TGSocketClient(token, url).apply {
            // For each incoming audio chunk, the view shows its average level and the player
            // queues it.
            setOnAudioDataListener {
                val avgSp = Volumes.calculateAvgSp(it)
                previewView?.receive(avgSp)
                audioPlayer.enqueueAudio(it)
            }
        }

        // Only a ComponentActivity exposes a lifecycle, so only then is the camera bound to it and
        // release run on ON_DESTROY.
        cameraManager = TGCamera.Builder(activity).apply {
            if (activity is ComponentActivity) {
                this.bindLifecycle(activity.lifecycle)
                // 根据生命周期释放资源
                activity.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (Lifecycle.Event.ON_DESTROY == event) {
                            this@TGLivePreviewController.release()
                        }
                    }
                })
            }
            // 绑定preview
            this@TGLivePreviewController.previewView?.let { this.setPreview(it.preview) }
        }.build()

        // previewView may still be null here; the torch is then wired in onAdd when a matching
        // view appears.
        previewView?.setEnableTorch { cameraManager.enableTorch(it) }

        // 先注册下监听
        TGLivePreviewViewInstancePool.registerListener(onPreviewViewBindListener)
    }

    override fun connect(params: Map<String, String>) {
        LogUtil.i(TAG, "connect: ")
        // Resets the player strategy's index before the socket opens; avIndex is left untouched.
        livePlayerStrategy.resetIndex()
        socket?.connect(params)
    }

    override fun disconnect() {
        LogUtil.i(TAG, "disconnect: ")
        socket?.disconnect()
    }

    override fun getVolume(): Double {
        LogUtil.i(TAG, "getVolume: ")
        return audioPlayer.getVolume()
    }

    override fun release() {
        LogUtil.i(TAG, "release: ")
        // Unregistering first stops later view changes from rebinding the camera during teardown.
        TGLivePreviewViewInstancePool.unregisterListener(onPreviewViewBindListener)

        // 切到主线程释放
        activity.runOnUiThread {
            // This block runs later on the UI thread, while the player and socket below are
            // released at once on the calling thread.
            audioRecorder?.stop()
            cameraManager.stopCamera()
        }
        audioPlayer.release()
        socket?.disconnect()
    }

    override fun sendMessage(token: String, message: String) {
        LogUtil.i(TAG, "sendMessage: ")
        socket?.sendMessage(token, message)
    }

    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    override fun startAudio(forcePCM: Boolean): Boolean {
        LogUtil.i(TAG, "startAudio: forcePCM=$forcePCM")
        audioPlayer.start()
        buildAudioRecorder(forcePCM)
        // Returns the recorder's own start result; the false fallback covers only a null recorder.
        return audioRecorder?.start() ?: false
    }

    override fun startAudioInput() {
        LogUtil.i(TAG, "startAudioInput: ")
        // Clears mute only; the recorder keeps whatever state startAudio left it in.
        isMute = false
    }

    override fun startVideo(forceJPEG: Boolean) {
        LogUtil.i(TAG, "startVideo: forceJPEG=$forceJPEG")
        if (forceJPEG) {
            // Binds the frame processor before the camera starts, so frames can be encoded as soon
            // as they arrive.
            cameraManager.bindNewProcessor(TGJpegEncoder { data: ByteArray ->
                socket?.sendBytes(TGProtocol.toJpeg(data, nextAvIndex()).toByteString())
            })
        } else {
            cameraManager.bindNewProcessor(TGVideoEncoder(object : MediaCodecDataProcessor {
                override fun consume(outData: ByteArray, info: MediaCodec.BufferInfo, format: MediaFormat) {
                    // Frames that arrive while there is no socket are dropped, and no index is
                    // taken for them.
                    socket?.let {
                        val h264Msg = TGProtocol.toH264(outData, nextAvIndex())
                        it.sendBytes(h264Msg.toByteString())
                    }
                }
            }))
        }

        // 切到主线程打开相机
        activity.runOnUiThread {
            // The camera starts and the edge animation runs together on the UI thread, after the
            // processor is bound.
            cameraManager.startCamera()
            previewView?.animateLiveEdgeOpen()
        }

    }

    override fun stopAudio() {
        LogUtil.i(TAG, "stopAudio: ")
        // The player is paused rather than released, and startAudio builds a fresh recorder next
        // time.
        audioPlayer.pause()
        audioRecorder?.stop()
    }

    override fun stopAudioInput() {
        LogUtil.i(TAG, "stopAudioInput: ")
        // Mutes without stopping capture, so silent frames keep flowing and the volume emits stop.
        isMute = true
    }

    override fun stopCurrentAudioPlay(id: String) {
        LogUtil.i(TAG, "stopCurrentAudioPlay: ")
        audioPlayer.stop(id)
    }

    override fun stopVideo() {
        LogUtil.i(TAG, "stopVideo: ")
        // 切到主线程关闭相机
        activity.runOnUiThread {
            // Stops the camera but leaves the bound processor in place; startVideo binds a new
            // one.
            cameraManager.stopCamera()
            previewView?.animateLiveEdgeStop()
        }
    }
}
