/*
 * Reads an audio file as a stream of frames, each prefixed with a sequence number, and passes them
 * to a sender with bounded concurrency. The private flow reads fixed-size chunks on the IO
 * dispatcher, emits zeroed buffers while muted, and waits for more bytes before stopping, so a
 * file that is still being written keeps being read. Each frame gets a 4-byte big-endian prefix
 * from the shared counter. emitAudioFramesOrThrow then launches each send through repeatGet with
 * FIRST_PACK_MAX_TIMES, with at most 20 sends in flight at once.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate

import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.repeatGet
import com.ctrip.ibu.framework.common.coroutines.loopCheck
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import okio.ByteString
import okio.ByteString.Companion.toByteString

private const val FIRST_PACK_MAX_TIMES = 2L

/**
 * 不处理并发
 */
private fun File.audioFrameFLow(
    bufferSize: Int = 640,
    stopTimeoutMillis: Long = 800,
    isMute: MutableStateFlow<Boolean> = MutableStateFlow(false),
    audioCounter: MutableStateFlow<Int> = MutableStateFlow(0),
): Flow<ByteString> {
    return flow<ByteArray> {
        // A missing path or a directory gives an empty flow, not an error.
        if (!this@audioFrameFLow.exists() || !this@audioFrameFLow.isFile) {
            return@flow
        }
        this@audioFrameFLow.inputStream().use { inputStream ->
            val buffer = ByteArray(bufferSize)
            while (currentCoroutineContext().isActive) {
                val readSize = withContext(Dispatchers.IO) {
                    inputStream.read(buffer)
                }
                if (readSize > 0) {
                    if (isMute.value) {
                        // Muted frames are always bufferSize zero bytes, even when the read
                        // returned fewer bytes.
                        emit(ByteArray(bufferSize))
                    } else {
                        // The copy is needed because buffer is overwritten by the next read; for
                        // example, a final 300-byte read emits 300 bytes.
                        emit(buffer.copyOf(readSize))
                    }
                } else {
                    // 避免文件写入未完成就结束读取
                    if (!withContext(context = Dispatchers.IO) {
                            loopCheck(stopTimeoutMillis) {
                                inputStream.available() > 0
                            }
                        }) {
                        // Ends the stream once loopCheck reports false, meaning no new bytes
                        // appeared within stopTimeoutMillis.
                        break
                    }
                }
            }
        }
    }.map {
        // 音频帧计数
        val seq = audioCounter.value
        // If the caller passes in its own counter, numbering continues across calls instead of
        // restarting at 0.
        audioCounter.value = seq.inc()
        // 序号 + 音频数据
        (seq.to4ByteArray() + it).toByteString()
    }
}

suspend fun File.emitAudioFramesOrThrow(
    sendSubSpeech: (audio: ByteString) -> Boolean,
    isMute: MutableStateFlow<Boolean> = MutableStateFlow(false),
    audioCounter: MutableStateFlow<Int> = MutableStateFlow(0),
) = coroutineScope {
    val maxConcurrency = 20
    val semaphore = Semaphore(maxConcurrency)
    this@emitAudioFramesOrThrow.audioFrameFLow(isMute = isMute, audioCounter = audioCounter).collect {
        // The permit is acquired before launch, so collection suspends while 20 sends are pending,
        // which also pauses file reading.
        semaphore.acquire()
        launch {
            try {
                repeatGet<Unit>(FIRST_PACK_MAX_TIMES) {
                    if (sendSubSpeech(it)) return@repeatGet
                }
            } finally {
                // Releasing in finally keeps a throwing send from leaking a permit.
                semaphore.release()
            }
        }
    }
}

/**
 * Produces a big-endian encoding; for example, 258 becomes 00 00 01 02.
 */
private fun Int.to4ByteArray(): ByteArray {
    val value = this
    return byteArrayOf(
        (value shr 24 and 0xFF).toByte(),
        (value shr 16 and 0xFF).toByte(),
        (value shr 8 and 0xFF).toByte(),
        (value and 0xFF).toByte()
    )
}
