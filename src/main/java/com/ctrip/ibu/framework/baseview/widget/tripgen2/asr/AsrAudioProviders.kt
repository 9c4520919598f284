/*
 * Sends an audio file to the speech service as Base64 chunks. A private flow reads the file and
 * tags each chunk with a 1-based index and a last-frame flag. Frame 1 is sent first and awaited,
 * because its speechId is needed by every later request. The remaining frames are sent in
 * parallel, at most 20 at a time, and any failed send throws AudioFrameEmitException.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.Service27574
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.response.SendSubSpeechResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.repeatGet
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.toBase64
import com.ctrip.ibu.framework.common.coroutines.loopCheck
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

private fun File.audioFrameFLow(
  bufferSize: Int = 1024 * 2,
  stopTimeoutMillis: Long = 800,
): Flow<AudioFrame> = flow {
  // A missing path or a directory gives an empty flow, so nothing is sent and the caller returns
  // normally.
  if (!exists() || !isFile) {
    return@flow
  }
  FileInputStream(this@audioFrameFLow).use { input ->
    val buffer = ByteArray(bufferSize)
    while (coroutineContext.isActive) {
      val read = withContext(Dispatchers.IO) {
        input.read(buffer)
      }
      if (read > 0) {
        val base64 = withContext(Dispatchers.Default) {
          // The buffer is reused across reads, so only the first `read` bytes of it are encoded.
          buffer.toBase64(0, read)
        }
        emit(base64 to false)
      } else {
        // When the reader has caught up with the file, available() is polled for up to
        // stopTimeoutMillis. If new bytes appear, reading resumes; otherwise an empty final frame
        // ends the flow.
        val hasMoreData = withContext(Dispatchers.IO) {
          loopCheck(stopTimeoutMillis) {
            input.available() > 0
          }
        }
        if (!hasMoreData) {
          emit("" to true)
          break
        }
      }
    }
  }
}.withIndex().map {
  // withIndex counts from 0, so the first frame gets index 1, which the sender treats as the
  // speechId request.
  AudioFrame(
    it.index + 1,
    it.value.first,
    it.value.second
  )
}

@Throws(AudioFrameEmitException::class)
suspend fun File.emitAudioFramesOrThrow(
  sessionId: String,
  languageCode: String,
  alternativeLanguageCodes: List<String>? = null,
  provider: String,
  onSpeechIdReady: (String) -> Unit = {},
) {
  coroutineScope {
    var speechId: String? = null
    val semaphore = Semaphore(20)

    // speechId is read at call time, so later frames carry the id stored after frame 1.
    suspend fun sendSubSpeech(index: Int, base64: String, isLast: Boolean): SendSubSpeechResponse? =
      Service27574.sendSubSpeech(
        sessionId,
        speechId,
        index,
        base64,
        isLast,
        languageCode,
        alternativeLanguageCodes,
        8000,
        1,
        null,
        provider
      )

    audioFrameFLow().collect { frame ->
      val (index, base64, isLast) = frame
      if (index == 1) {
        // 首帧发出要阻塞, 需要等到拿到speechId
        val result = repeatGet(FIRST_PACK_MAX_TIMES, 500L) {
          sendSubSpeech(index, base64, isLast)
        }
        if (result == null) {
          throw AudioFrameEmitException(null)
        }
        val responseSpeechId = result.speechId
        val errorMessage = result.errorMessage
        if (responseSpeechId == null || errorMessage != null) {
          throw AudioFrameEmitException(errorMessage)
        }
        onSpeechIdReady.invoke(responseSpeechId)
        speechId = responseSpeechId
      } else {
        // 后续帧独立launch发送, 并发数受semaphore限制
        semaphore.acquire()
        // Once 20 sends are pending, acquire suspends collection, so file reading also pauses.
        launch {
          try {
            val result = repeatGet(FIRST_PACK_MAX_TIMES, 500L) {
              sendSubSpeech(index, base64, isLast)
            }
            if (result == null || result.errorMessage != null) {
              // A throw here cancels the coroutineScope, which stops collection and the other
              // sends and rethrows from emitAudioFramesOrThrow.
              throw AudioFrameEmitException(result?.errorMessage)
            }
          } catch (e: Exception) {
            throw e
          } finally {
            semaphore.release()
          }
        }
      }
    }
  }
}

/**
 * This value goes to repeatGet, with 500L, for every frame.
 */
private const val FIRST_PACK_MAX_TIMES = 2L
