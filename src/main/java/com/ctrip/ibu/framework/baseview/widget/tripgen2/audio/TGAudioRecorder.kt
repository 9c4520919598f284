/*
 * Records microphone PCM on a single background thread and passes each chunk to an optional
 * processor. The constructor derives minBufferSize from the Builder settings. start() opens an
 * AudioRecord, starts the processor and submits recordAudio() to a new executor, whose loop reads
 * until stop() clears isRecording or the recorder is replaced. stop() may run on either the
 * caller's thread or the recording thread.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.annotation.RequiresPermission
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TGTraceLogUtils
import ctrip.foundation.util.LogUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TGAudioRecorder(private val builder: Builder) {
    companion object {
        private const val TAG = "TGAudioRecorder"
    }

    class Builder {
        companion object {
            const val SAMPLE_RATE = 16000
        }

        var processor: TGAudioRecordProcessor? = null
        var needPreprocess = false
        var sampleRate = SAMPLE_RATE
        var channelConfig = AudioFormat.CHANNEL_IN_MONO
        var audioFormat = AudioFormat.ENCODING_PCM_16BIT
        var audioSource = MediaRecorder.AudioSource.MIC

        fun build(): TGAudioRecorder {
            return TGAudioRecorder(this)
        }
    }

    private var minBufferSize = 0
    private var executor: ExecutorService? = null

    /**
     * Volatile because start() and stop() write these on the caller's thread while the recording
     * loop reads them on the executor thread.
     */
    @Volatile
    private var isRecording = false
    @Volatile
    private var audioRecord: AudioRecord? = null

    init {
        minBufferSize = AudioRecord.getMinBufferSize(
            builder.sampleRate,
            builder.channelConfig,
            builder.audioFormat
        )
        // getMinBufferSize returns ERROR_BAD_VALUE for an unsupported rate, channel or encoding;
        // here that case is only logged.
        if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            LogUtil.e(TAG, "无效的音频配置")
        }
    }

    @RequiresPermission("android.permission.RECORD_AUDIO")
    fun start(): Boolean {
        // Stopping first releases the old recorder, so a loop left over from the earlier start
        // exits on its identity check.
        if (isRecording) {
            stop() //重新开启录音
        }

        try {
            //初始化录音机
            audioRecord = AudioRecord(
                builder.audioSource,
                builder.sampleRate,
                builder.channelConfig,
                builder.audioFormat,
                minBufferSize
            )
            isRecording = true
            builder.processor?.start(
                builder.audioSource,
                builder.sampleRate,
                builder.channelConfig,
                builder.audioFormat,
                minBufferSize
            )

            //开始录音, 录音结束后，executor会被shutdown, 需要重新创建
            executor = Executors.newSingleThreadExecutor()
            executor!!.execute(object : Runnable {
                override fun run() {
                    recordAudio()
                }
            })
        } catch (e: Exception) {
            // Any failure while building the recorder or submitting the task tears everything down
            // through stop() and reports false.
            TGTraceLogUtils.logDevError("audioRecord", "init AudioRecord error: ${e.message}")
            stop()
            return false
        }
        return true
    }

    fun stop() {
        // Clearing the flag first lets the loop exit; shutdown() does not interrupt a task that is
        // already running.
        isRecording = false
        if (executor?.isShutdown != true) {
            executor?.shutdown()
        }
        builder.processor?.stop()
        release()
    }

    private fun release() {
        audioRecord?.apply {
            release()
            audioRecord = null
        }
    }

    // 提取的录音逻辑
    @SuppressLint("MissingPermission")
    private fun recordAudio() {
        // Bytes in 10 ms of 2-byte samples: 16000 Hz gives 16000 * 2 * 0.01 = 320, so
        // preprocessing reads chunks of at most 320 bytes, otherwise minBufferSize.
        val readLengthInER10MS: Int = ((builder.sampleRate * 2) * 0.01).toInt()
        val bufferSize =
            if (builder.needPreprocess) readLengthInER10MS.coerceAtMost(320) else minBufferSize
        val buffer = ByteArray(bufferSize)
        LogUtil.i(TAG, "recordAudio: minBufferSize=$minBufferSize")
        // stop() may already have released the recorder before this task runs
        val audioRecord = audioRecord ?: return
        try {
            audioRecord.startRecording() // 会出现无权限
        } catch (e: java.lang.Exception) {
            TGTraceLogUtils.logDevError("startRecording", "${e.message}")
            stop()
            return
        }

        // 在循环中添加退出条件
        while (isRecording && this.audioRecord === audioRecord) {
            val bytesRead = audioRecord.read(buffer, 0, bufferSize)
            // read() returns zero or a negative error code when nothing usable was read; those
            // results are skipped and the loop retries.
            if (bytesRead > 0) {
                LogUtil.d(TAG, "recordAudio: read:$bytesRead")
                builder.processor?.processData(buffer, bytesRead)
            }
        }
    }
}
