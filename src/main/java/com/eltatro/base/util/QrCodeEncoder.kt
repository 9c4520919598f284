/*
 * Turns text into a barcode bitmap with no quiet-zone margin, using ZXing's MultiFormatWriter. The
 * Aztec and QR entry points both delegate to encode2, which paints each matrix cell into an ARGB
 * pixel array in one of two colours. encodeToBase64Image picks the format from a type string, then
 * compresses the bitmap as JPEG and returns it Base64-encoded. No state is kept between calls.
 */
package com.eltatro.base.util

import android.graphics.Bitmap
import android.util.Base64
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.io.ByteArrayOutputStream
import java.io.IOException

object QrCodeEncoder {

    /**
     * Aztec 编码生成图片（无边距）
     */
    @Throws(WriterException::class)
    fun encodeAztec(
        contents: String,
        width: Int,
        height: Int,
        blackColors: Int,
        otherColors: Int
    ): Bitmap {
        return encode2(contents, BarcodeFormat.AZTEC,width, height,blackColors, otherColors)
    }

    /**
     * 通用编码生成图片（无边距）
     * @param format 条码格式 如 AZTEC、QR_CODE
     */
    @Throws(WriterException::class)
    fun encode2(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        blackColors: Int,
        otherColors: Int
    ): Bitmap {
        // MARGIN 0 asks the writer for no quiet zone around the symbol.
        val hints = mutableMapOf<EncodeHintType, Any>(
            EncodeHintType.MARGIN to 0
        )

        val matrix = MultiFormatWriter().encode(
            contents,
            format,
            width,
            height,
            hints
        )

        // Row-major layout: pixel (x, y) sits at y * width + x, so x=3, y=2 in a width of 100 is
        // index 203, while the matrix itself is indexed column first as [x, y].
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix[x, y]) blackColors else otherColors
            }
        }

        // setPixels with a stride of width copies the array row by row over the whole bitmap.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }

    /**
     * QR 码编码生成图片（无边距）
     */
    @Throws(WriterException::class)
    fun encodeQrCode(
        contents: String,
        width: Int,
        height: Int,
        blackColors: Int,
        otherColors: Int
    ): Bitmap {
        return encode2(contents, BarcodeFormat.QR_CODE,width, height,blackColors, otherColors)
    }

    /**
     * 生成条码图片并转为 JPEG 的 Base64 字符串
     * @param type 为 "Aztec" 时生成 Aztec 码，否则生成 QR 码
     */
    @Throws(WriterException::class, IOException::class)
    fun encodeToBase64Image(
        type: String,
        contents: String,
        width: Int,
        height: Int,
        blackColors: Int,
        otherColors: Int
    ): String? {
        // Any type other than exactly "Aztec", compared case-sensitively, yields a QR code.
        val bitmap = when (type) {
            "Aztec" -> encodeAztec(contents, width, height, blackColors, otherColors)
            else -> encodeQrCode(contents, width, height, blackColors, otherColors)
        }

        var byteArrayOutputStream: ByteArrayOutputStream? = null
        return try {
            byteArrayOutputStream = ByteArrayOutputStream()
            // JPEG has no alpha channel, so transparency in either colour is not kept; quality 100
            // is the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            byteArrayOutputStream.flush()
            byteArrayOutputStream.close()
            // Closing a ByteArrayOutputStream leaves its buffer intact, so toByteArray still works
            // here; Base64.DEFAULT inserts line breaks into the output.
            Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        } finally {
            byteArrayOutputStream?.flush()
            byteArrayOutputStream?.close()
        }
    }
}
