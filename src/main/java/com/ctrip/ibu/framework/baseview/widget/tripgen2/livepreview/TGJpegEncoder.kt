/*
 * Turns camera frames into JPEG bytes at quality 80, rotated by each frame's own rotation degrees,
 * and passes them to consumer. Frames are skipped whenever the lazily created EncodeFilter's
 * shouldEncode returns false.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livepreview

import androidx.camera.core.ImageProxy
import com.ctrip.ibu.framework.baseview.widget.tripgen2.camera.EncodeFilter
import com.ctrip.ibu.framework.baseview.widget.tripgen2.camera.TGCameraDataProcessor
import com.ctrip.ibu.framework.baseview.widget.tripgen2.camera.YUVUtils
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TGTraceLogUtils

class TGJpegEncoder(private val consumer: (ByteArray) -> Unit) : TGCameraDataProcessor {
    private val encodeFilterLazy = lazy {
        EncodeFilter()
    }

    private fun getEncodeFilter(): EncodeFilter {
        return encodeFilterLazy.value
    }

    private var errorReportCount: Int = 0

    override fun start() {

    }

    override fun stop() {

    }

    override fun processVideoData(image: ImageProxy, rotation: Int) {
        if (!getEncodeFilter().shouldEncode()) return
        try {
            val imageBytes =
                YUVUtils.yuvImageToJpegByteArray(image, null, 80, image.imageInfo.rotationDegrees)
            consumer(imageBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            // The post-increment lets only the first five failures reach the trace log; every
            // failure is still printed.
            if (errorReportCount++ < 5) {
                TGTraceLogUtils.logDevError("JpegEncodeError", e.message)
            }
        }
    }
}
