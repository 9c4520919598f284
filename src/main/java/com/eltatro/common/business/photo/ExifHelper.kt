/*
 * Rewrites an image file so its pixels match its EXIF orientation tag. correctImageExifOrientation
 * reads the tag, builds a Matrix for values 2 to 8, then decodes and transforms the bitmap. It
 * hands the result to saveBitmap, which replaces the same file with a JPEG. Both functions first
 * ask PatchProxy through the shared changeQuickRedirect and return its result when it reports
 * supported. Each return is preceded by an AppMethodBeat.o call with the same id as the function's
 * opening AppMethodBeat.i.
 */
package com.eltatro.common.business.photo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Top-level redirect shared by both functions and passed to every PatchProxy.proxy call here.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 按EXIF中的方向信息旋转图片，并以JPEG格式覆盖保存
 */
fun File.correctImageExifOrientation(): Boolean {
    AppMethodBeat.i(74996)
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(this), null, changeQuickRedirect, true, 13523, arrayOf<Class<*>>(File::class.java), Boolean::class.javaPrimitiveType)
    if (result.isSupported) {
        val booleanValue = result.result as Boolean
        AppMethodBeat.o(74996)
        return booleanValue
    }
    var result2: Boolean
        val path = absolutePath
        val exif = ExifInterface(path)
        // A missing tag falls back to ORIENTATION_NORMAL, so untagged files take the early return
        // below.
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        // 0 is ORIENTATION_UNDEFINED and 1 is ORIENTATION_NORMAL; the file is left untouched and
        // reported as success.
        if (orientation == 0 || orientation == 1) {
            AppMethodBeat.o(74996)
            return true
        }
        val matrix = Matrix()
        // Any orientation outside 2 to 8 rotates by 0 degrees, so the image is only re-encoded.
        when (orientation) {
            2 -> matrix.setScale(-1f, 1f)
            3 -> matrix.setRotate(180f)
            // Rotating 180 and then mirroring horizontally nets a vertical flip, which is what
            // value 4 stands for.
            4 -> {
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }
            5 -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            // With 90 degrees, createBitmap swaps the dimensions: a 4000x3000 source comes out
            // 3000x4000.
            6 -> matrix.setRotate(90f)
            7 -> {
                matrix.setRotate(270f)
                matrix.postScale(-1f, 1f)
            }
            8 -> matrix.setRotate(270f)
            else -> matrix.setRotate(0f)
        }
        // Decoding loads the full-resolution image; an undecodable file yields null and false.
        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null) {
            AppMethodBeat.o(74996)
            return false
        }
        val rotatedImg = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // The file is always rewritten as JPEG at quality 100, whatever its original format.
        // Bitmap.compress writes no EXIF orientation, so a second call reads the default and
        // returns early.
        result2 = saveBitmap(rotatedImg, Bitmap.CompressFormat.JPEG, 100)
        AppMethodBeat.o(74996)
        return result2
}

/**
 * Returns true once the stream is flushed; an IOException while opening, compressing or flushing
 * gives false.
 */
fun File.saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): Boolean {
    AppMethodBeat.i(74997)
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, bitmap, format, quality), null, changeQuickRedirect, true, 13524, arrayOf<Class<*>>(File::class.java, Bitmap::class.java, Bitmap.CompressFormat::class.java, Integer.TYPE), Boolean::class.javaPrimitiveType)
    if (result.isSupported) {
        val boolean = result.result as Boolean
        AppMethodBeat.o(74997)
        return boolean
    }
    val folder = parentFile
    // An existing file in an existing folder is deleted first. A missing folder is created
    // instead, and a null parent skips both steps.
    if (folder != null && folder.exists()) {
        if (exists()) {
            delete()
        }
    } else if (folder != null) {
        folder.mkdirs()
    }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(this)
            bitmap.compress(format, quality, fos)
            fos.flush()
            AppMethodBeat.o(74997)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            AppMethodBeat.o(74997)
            return false
        } finally {
            try {
                fos?.close()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        }
}
