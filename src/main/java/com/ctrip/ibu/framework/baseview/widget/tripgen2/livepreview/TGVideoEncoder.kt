/*
 * Feeds camera frames into an H.264 MediaCodec encoder and passes each encoded output buffer to a
 * consumer. processVideoData takes the lock and asks EncodeFilter whether to encode the frame.
 * processImage then restarts the codec through reset when the frame size differs from the stored
 * size, converts the frame to NV21 and calls encodeFrame. start and stop build and tear down the
 * codec under the same lock, and isEncoding marks whether mediaCodec is live. Because width and
 * height start at 0, start does nothing until a reset supplies a size, so normally the first frame
 * is what starts encoding.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livepreview

import android.graphics.ImageFormat
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import androidx.camera.core.ImageProxy
import com.ctrip.ibu.framework.baseview.widget.tripgen2.camera.EncodeFilter
import com.ctrip.ibu.framework.baseview.widget.tripgen2.camera.TGCameraDataProcessor
import com.ctrip.ibu.framework.baseview.widget.tripgen2.camera.YUVUtils
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TGTraceLogUtils
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.min

/**
 * 视频编码器
 */
class TGVideoEncoder(h264Consumer: MediaCodecDataProcessor) : TGCameraDataProcessor {
    /**
     * Set only in init; encodeFrame checks it for null before each hand-off, so encoded data is
     * dropped if it is null.
     */
    private var h264Consumer: MediaCodecDataProcessor? = null
    /**
     * True only between a successful start and the next stop; encodeFrame returns at once while it
     * is false.
     */
    private var isEncoding = false
    private var mediaCodec: MediaCodec? = null

    // 分辨率
    private var width = 0
    /**
     * The size the running codec was configured with. It stays 0 until the first reset, and start
     * refuses to build a codec for a non-positive size.
     */
    private var height = 0

    // 用于简单计算时间戳
    private var firstFrameTime: Long = 0

    // 确保线程安全
    private val lock = ReentrantLock()

    // 懒加载EncodeFilter
    private val encodeFilter: EncodeFilter by lazy { EncodeFilter() }

    init {
        this.h264Consumer = h264Consumer
    }

    /**
     * Bitrate scales with pixel count, for example 1280x720 gives 1280*720*10 = 9,216,000 bps. The
     * rate is variable, at 30 fps, with a key frame about every second.
     */
    private fun getMediaFormat(width: Int, height: Int): MediaFormat {
        val mime = "video/avc"
        val format = MediaFormat.createVideoFormat(mime, width, height)
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
        )
        // 码率 (比特率)
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 10)
        // 编码模式
        format.setInteger(
            MediaFormat.KEY_BITRATE_MODE,
            MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR
        )
        // 帧率
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
        // I帧间隔
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        return format
    }

    /**
     * Compares against the configured size, not the size of the last frame seen.
     */
    private fun isMatch(w: Int, h: Int): Boolean {
        return (width == w && height == h)
    }

    private fun processImage(image: ImageProxy, rotation: Int) {
        // Frames in any other format are dropped without a log entry.
        if (image.format != ImageFormat.YUV_420_888) {
            return
        }
        // 获取数据
        val width = image.width
        val height = image.height
        if (!isMatch(width, height)) {
            // This runs while processVideoData already holds the lock. stop and start lock it
            // again, which works only because the lock is reentrant.
            reset(width, height)
        }
        val nv21 = YUVUtils.yuv_420_888toNv21(image)
        // An encoder error is logged and only this frame is lost; the codec stays as it is.
        try {
            encodeFrame(nv21)
        } catch (e: Exception) {
            TGTraceLogUtils.logDevError("h264encodeError", e.message)
        }
    }

    /**
     * 编码数据
     *
     * @param frameData NV21
     */
    fun encodeFrame(frameData: ByteArray) {
        // Reads the field once, so the null check and every later call use the same codec
        // instance.
        val codec = mediaCodec
        if (!isEncoding || codec == null) {
            return
        }
        // start sets this back to 0, so after each (re)start the first encoded frame gets
        // timestamp 0 and later frames get microseconds since then.
        if (firstFrameTime == 0L) {
            firstFrameTime = System.nanoTime() / 1000
        }
        // 输入到缓冲区
        val timeUs = System.nanoTime() / 1000 - firstFrameTime
        var len = 0
        // Splits a frame that is larger than one input buffer, and every chunk gets the same
        // timestamp. For example, a 1280x720 NV21 frame of 1,382,400 bytes with a 1,000,000-byte
        // buffer is queued as 1,000,000 and then 382,400 bytes. dequeueInputBuffer(-1) waits with
        // no timeout, and a null buffer retries without moving len.
        while (len < frameData.size) {
            val index = codec.dequeueInputBuffer(-1)
            if (index >= 0) {
                val buffer = codec.getInputBuffer(index)
                if (buffer != null) {
                    val chunkSize = frameData.size - len
                    val bufferSize = buffer.capacity()
                    val readSize = min(bufferSize, chunkSize)
                    buffer.clear()
                    buffer.put(frameData, len, readSize)
                    codec.queueInputBuffer(
                        index,
                        0,
                        readSize,
                        timeUs,
                        0
                    )
                    len += readSize
                }
            }
        }

        // 从缓冲区输出
        val info = MediaCodec.BufferInfo()
        // A timeout of 0 makes draining non-blocking. Any negative result, including format-change
        // or try-again codes, ends the loop, and output that is not ready yet is picked up on a
        // later frame.
        var index = codec.dequeueOutputBuffer(info, 0)
        while (index >= 0) {
            val buffer = codec.getOutputBuffer(index)
            // A fresh array of info.size bytes is filled from the buffer's current position, so
            // the consumer owns a copy that outlives the released buffer.
            val data = ByteArray(info.size)
            if (buffer != null) {
                buffer.get(data)
                val consumer = h264Consumer
                if (consumer != null) {
                    // The codec's current output format is sent with every chunk, so the consumer
                    // does not need to track format changes itself.
                    val format = codec.outputFormat
                    consumer.consume(data, info, format)
                }
            }
            // The buffer is released whether or not a consumer took it; otherwise the codec would
            // run out of output buffers.
            codec.releaseOutputBuffer(index, false)
            index = codec.dequeueOutputBuffer(info, 0)
        }
    }

    /**
     * The lock is held for the whole conversion and encode, so start and stop cannot release the
     * codec while a frame is inside it.
     */
    override fun processVideoData(image: ImageProxy, rotation: Int) {
        try {
            lock.lock()
            if (encodeFilter.shouldEncode()) {
                processImage(image, rotation)
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * If start fails here, isEncoding stays false. The size is still stored, so isMatch passes and
     * frames are skipped until the size changes or reset is called again.
     */
    fun reset(width: Int, height: Int) {
        stop()
        this.width = width
        this.height = height
        start()
    }

    override fun start() {
        try {
            lock.lock()
            if (width <= 0 || height <= 0) {
                return
            }
            // A second start while already encoding keeps the existing codec.
            if (!isEncoding) {
                // 初始化编码器
                val codec = MediaCodec.createEncoderByType("video/avc")
                mediaCodec = codec
                val format = getMediaFormat(width, height)
                codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                codec.start()
                firstFrameTime = 0
                isEncoding = true
            }
        } catch (e: Exception) {
            // Releases a codec that was created but failed to configure or start, and leaves the
            // encoder in the stopped state.
            TGTraceLogUtils.logDevError("h264EncoderInitError", e.message)
            mediaCodec?.release()
            mediaCodec = null
            isEncoding = false
        } finally {
            lock.unlock()
        }
    }

    override fun stop() {
        try {
            lock.lock()
            // Calling it repeatedly or before start does nothing.
            if (isEncoding) {
                isEncoding = false
                // 停止和释放编码器
                mediaCodec?.stop()
                mediaCodec?.release()
                mediaCodec = null
            }
        } finally {
            lock.unlock()
        }
    }

    companion object {
        private const val TAG = "TGVideoEncoder"
    }
}
