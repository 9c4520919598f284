/*
 * Cuts the recorder's PCM stream into fixed blocks of sendSize bytes and hands each full block to
 * dataConsumer, also appending it to a cache file in debug builds. processData forwards the raw
 * read to onProcessData, then fillData copies it into bytes at offset. It emits the block and
 * resets offset whenever the block fills. Partial data stays buffered until more arrives.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livepreview

import com.ctrip.ibu.framework.baseview.widget.tripgen2.TripGenMobileConfig
import com.ctrip.ibu.framework.baseview.widget.tripgen2.audio.TGAudioRecordProcessor
import com.ctrip.ibu.utility.ContextHolder
import java.io.File

class TGPCMCollector(
    val dataConsumer: (ByteArray) -> Unit,
    val onProcessData: (ByteArray, Int) -> Unit
) : TGAudioRecordProcessor {
    var sendSize = TripGenMobileConfig.getIntValue("pcmSendSize", 640)
    val bytes = ByteArray(sendSize)
    var offset = 0


    /**
     * One file per collector, named by its construction time and kept in the cache dir.
     */
    private val file =
        File(ContextHolder.sContext.cacheDir.absolutePath + "/tgpcm/" + System.currentTimeMillis() + ".pcm")
    private fun consumeAndSave() {
        // The same bytes array is handed over every time and is overwritten by the next fill, so a
        // consumer that keeps it must copy it.
        dataConsumer(bytes)
        saveToFile(bytes)
    }

    /**
     * Example with sendSize 640: offset 600 and a 100-byte chunk copy 40 bytes, emit the block and
     * reset offset, then recurse to copy the last 60, leaving offset at 60. A chunk that exactly
     * fills the block also emits.
     */
    private fun fillData(data: ByteArray, start: Int, end: Int) {
        val remainingSize = sendSize - offset
        val length = end - start
        if (remainingSize > length) {
            System.arraycopy(data, start, bytes, offset, length)
            offset += length
        } else {
            System.arraycopy(data, start, bytes, offset, remainingSize)
            offset += remainingSize

            if (offset >= sendSize) {
                consumeAndSave()
                offset = 0
            }
            if (start + remainingSize < end) {
                fillData(data, start + remainingSize, end)
            }

        }
    }

    private fun saveToFile(data: ByteArray) {
        // Writes happen only in debug builds; errors are printed and ignored.
        if (!ContextHolder.isDebug()) return
        try {
            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            file.appendBytes(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun processData(data: ByteArray, bytesRead: Int) {
        onProcessData(data, bytesRead)
        fillData(data, 0, bytesRead)
    }

    override fun start(
        audioSource: Int,
        sampleRateInHz: Int,
        channelConfig: Int,
        audioFormat: Int,
        bufferSizeInBytes: Int
    ) {
        super.start(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes)
    }

    override fun stop() {
        super.stop()
    }
}
