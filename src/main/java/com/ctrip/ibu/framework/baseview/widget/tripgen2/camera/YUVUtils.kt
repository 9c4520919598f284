/*
 * Converts CameraX YUV_420_888 frames into JPEG bytes. yuv_420_888toNv21 packs the three strided
 * planes into one NV21 array, rotateNV21 turns that array a quarter turn for rotations of 90 or
 * 270, and yuvImageToJpegByteArray chains the two before encoding with YuvImage. No state is kept
 * between calls.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.camera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage

import androidx.annotation.IntRange
import androidx.camera.core.ImageProxy

import java.io.ByteArrayOutputStream

import kotlin.math.min

object YUVUtils {
    fun rotateNV21(input: ByteArray, width: Int, height: Int, rotation: Int): ByteArray {
        // A zero rotation returns the input array itself. Only 90 and 270 fill the output, so any
        // other value gives a zeroed array of the input's size.
        if (rotation == 0) return input
        val newWidth = width
        val newHeight = height
        // Start of the interleaved VU plane
        val size = newWidth * newHeight
        val output = ByteArray(input.size)
        if (rotation == 90) {
            var i = 0
            // Reading each source column from the bottom row up produces the rows of the image
            // turned clockwise. For width 4 and height 2, the first output bytes are input[4] and
            // then input[0].
            for (col in 0 until newWidth) {
                for (row in newHeight - 1 downTo 0) {
                    output[i++] = input[row * newWidth + col] // Reverse "y"
                }
            }
            // The VU plane has height/2 rows of width bytes. Each V,U pair moves as a unit, so
            // columns step by two and each output row receives height bytes.
            for (col in 0 until newWidth step 2) {
                for (row in newHeight / 2 - 1 downTo 0) {
                    output[i++] = input[(size + row * newWidth) + col] // Reverse "y"
                    output[i++] = input[(size + row * newWidth) + col + 1] // Reverse "y"
                }
            }
        } else if (rotation == 270) {
            var i = 0
            for (col in newWidth - 1 downTo 0) {
                for (row in 0 until newHeight) {
                    output[i++] = input[row * newWidth + col]
                }
            }
            // Starting at width-2 keeps col on the V byte of a pair, with col+1 its U byte.
            for (col in newWidth - 2 downTo 0 step 2) {
                for (row in 0 until newHeight / 2) {
                    output[i++] = input[(size + row * newWidth) + col]
                    output[i++] = input[(size + row * newWidth) + col + 1]
                }
            }
        }
        return output
    }

    fun yuvImageToJpegByteArray(image: ImageProxy, cropRect: Rect?, @IntRange(from = 1, to = 100) jpegQuality: Int, rotationDegrees: Int): ByteArray {
        require(image.format == ImageFormat.YUV_420_888) { "Incorrect image format of the input image proxy: ${image.format}" }

        val nv21 = yuv_420_888toNv21(image)
        return ByteArrayOutputStream().use { out ->
            var imageWidth = image.width
            var imageHeight = image.height
            val array: ByteArray
            if(rotationDegrees == 90 || rotationDegrees == 270){
                // The rotated frame is height by width, so the dimensions swap and any cropRect is
                // read in rotated coordinates.
                array = rotateNV21(nv21, image.width, image.height, rotationDegrees)
                imageWidth = image.height
                imageHeight = image.width
            }else{
                array = nv21
            }
            YuvImage(array, ImageFormat.NV21, imageWidth, imageHeight, null).apply {
                // A false return from compressToJpeg becomes an exception instead of empty output.
                if (!compressToJpeg(cropRect ?: Rect(0, 0, imageWidth, imageHeight), jpegQuality, out)) {
                    throw Exception("YuvImage failed to encode jpeg.")
                }
            }
            out.toByteArray()
        }
    }


    /**
     * 将YUV420888格式的Image转换为nv21格式的ByteArray
     *
     * @param image 需要转换的Image
     *
     * @return 转换后的ByteArray
     */
    fun yuv_420_888toNv21(image: ImageProxy): ByteArray {
        val yPlane = image.planes[0]
        val uPlane = image.planes[1]
        val vPlane = image.planes[2]
        val yBuffer = yPlane.buffer
        val uBuffer = uPlane.buffer
        val vBuffer = vPlane.buffer
        // Rewinding makes reads start at each plane's first byte, even if the buffers were read
        // before.
        yBuffer.rewind()
        uBuffer.rewind()
        vBuffer.rewind()
        val ySize = yBuffer.remaining()
        var position = 0
        val nv21 = ByteArray(ySize + image.width * image.height / 2)
        // Add the full y buffer to the array. If rowStride > 1, some padding may be skipped.
        for (row in 0 until image.height) {
            yBuffer[nv21, position, image.width]
            position += image.width
            // This skips the padding between width and rowStride. For width 640 and rowStride 704,
            // the position moves from 640 to 704. Clamping at ySize covers a last row stored
            // without padding.
            yBuffer.position(
                min(ySize, yBuffer.position() - image.width + yPlane.rowStride)
            )
        }
        val chromaHeight = image.height / 2
        val chromaWidth = image.width / 2
        val vRowStride = vPlane.rowStride
        val uRowStride = uPlane.rowStride
        val vPixelStride = vPlane.pixelStride
        val uPixelStride = uPlane.pixelStride
        // Interleave the u and v frames, filling up the rest of the buffer. Use two line buffers to
        // perform faster bulk gets from the byte buffers.
        val vLineBuffer = ByteArray(vRowStride)
        val uLineBuffer = ByteArray(uRowStride)
        for (row in 0 until chromaHeight) {
            // A plane's last row can be shorter than rowStride, so the bulk read is capped at what
            // remains.
            vBuffer[vLineBuffer, 0, min(vRowStride, vBuffer.remaining())]
            uBuffer[uLineBuffer, 0, min(uRowStride, uBuffer.remaining())]
            var vLineBufferPosition = 0
            var uLineBufferPosition = 0
            for (col in 0 until chromaWidth) {
                // V is written before U, which is the NV21 order. With pixelStride 2, samples come
                // from bytes 0, 2 and 4 of the row; with pixelStride 1, they come from consecutive
                // bytes.
                nv21[position++] = vLineBuffer[vLineBufferPosition]
                nv21[position++] = uLineBuffer[uLineBufferPosition]
                vLineBufferPosition += vPixelStride
                uLineBufferPosition += uPixelStride
            }
        }

        return nv21
    }
}
