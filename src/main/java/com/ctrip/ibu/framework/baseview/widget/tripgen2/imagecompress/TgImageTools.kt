/*
 * Rewrites an image file as JPEG at a chosen quality and shrinks it so its shorter side fits a
 * limit. It returns the output path with its size text, or the original path with null when a path
 * is empty, decoding fails or writing fails. Two helpers read a file's length and format byte
 * counts as B, KB or MB.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.imagecompress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import ctrip.foundation.util.LogUtil

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlin.math.min

/**
 * 压缩图片使用JPG
 */
object TgImageTools {

    private const val TAG = "TgImageToolsTAG"

    /**
     * 压缩单张 图片
     * @param originImagePath 原文件路径
     * @param scaleImagePath 指定输出路径
     * @param maxLength 最大尺寸长度
     * @param quality 图像质量 0 最小，100最大
     */
    fun compressImage(originImagePath: String,
                      scaleImagePath: String,
                      quality: Int = 80,
                      maxLength: Int? = null): Pair<String, String?> {
        if (originImagePath.isEmpty() || scaleImagePath.isEmpty()) return Pair(originImagePath, null)

        var outStream: BufferedOutputStream? = null

        val bitmapFactoryOptions = BitmapFactory.Options()
        bitmapFactoryOptions.inJustDecodeBounds = false
        // The full pixel bitmap is decoded, and an undecodable file returns early.
        var decodeBitmap = BitmapFactory.decodeFile(originImagePath, bitmapFactoryOptions) ?: return Pair(originImagePath, null)

        val bitmapWidth = decodeBitmap.width
        val bitmapHeight = decodeBitmap.height
        LogUtil.d(TAG, "origin Width = $bitmapWidth, origin Height = $bitmapHeight")

        // This holds the shorter side. With maxLength null, sideLength equals it and no scaling
        // happens.
        val maxLengthValue = min(bitmapWidth, bitmapHeight)

        val sideLength = maxLength ?: maxLengthValue
        if (maxLengthValue > sideLength) {
            // The ratio maps the shorter side onto sideLength. A 4000x3000 image with maxLength
            // 1080 gets 0.36 and becomes 1440x1080.
            val ratio = if (maxLengthValue == bitmapWidth) {
                sideLength.toFloat() / bitmapWidth
            } else {
                sideLength.toFloat() / bitmapHeight
            }
            LogUtil.d(TAG, "ratio=$ratio")
            val matrix = Matrix()
            matrix.postScale(ratio, ratio)
            decodeBitmap = Bitmap.createBitmap(decodeBitmap, 0, 0, decodeBitmap.width, decodeBitmap.height, matrix, true)
        }
        val scaleImageBitmap = decodeBitmap

        val scaleBitmapWidth = scaleImageBitmap.width
        val scaleBitmapHeight = scaleImageBitmap.height
        LogUtil.d(TAG, "scale Width = $scaleBitmapWidth, scale Height = $scaleBitmapHeight")
        val outputStream = ByteArrayOutputStream()
        // Encoding into memory first lets the same bytes be written to the file and measured for
        // the size text.
        scaleImageBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

        // 写入本地文件
        val file = File(scaleImagePath)
        val parentFile = file.parent
        // Missing parent directories are created so FileOutputStream can open the path.
        if (parentFile != null) {
            File(parentFile).mkdirs()
        }

        try {
            outStream = BufferedOutputStream(FileOutputStream(file))
            outStream.write(outputStream.toByteArray())
            outStream.flush()

            LogUtil.d(TAG, "compressImage size:${outputStream.toByteArray().size / 1024f}KB")
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the finally block still closes the stream and recycles the bitmap.
            return Pair(originImagePath, null)
        } finally {
            try {
                outStream?.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                outStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!scaleImageBitmap.isRecycled) {
                scaleImageBitmap.recycle()
            }
        }

        // The size is the encoded byte count divided by 1024, with two decimals, such as 150.25KB.
        return Pair(scaleImagePath, String.format("%.2fKB", outputStream.toByteArray().size / 1024f))
    }

    fun Long.formatSize(): String {
        // For example, 1536 gives 1.50 KB, 2097152 gives 2.00 MB, and values under 1024 print as
        // whole bytes.
        return if (this >= 1024 * 1024) {
            String.format("%.2f MB", this / (1024.0 * 1024.0))
        } else if (this >= 1024) {
            String.format("%.2f KB", this / 1024.0)
        } else {
            "$this B"
        }
    }

    /**
     * 获取文件大小 单位：byte
     */
    fun getFileSize(url: String): Long {
        // A missing file counts as zero bytes.
        return File(url).takeIf { it.exists() }?.length() ?: 0L
    }

}
