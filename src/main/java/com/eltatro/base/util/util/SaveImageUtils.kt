/*
 * Decodes a Base64 image, which may carry a data-URI header, into a Bitmap and writes it at
 * quality 100 to one of three places: a public DCIM subfolder by direct file path, a MediaStore
 * entry under DCIM, or an images folder in the app's private files directory. The type named in
 * the header selects PNG or JPEG compression. Each saver reports through SaveImageCallBack, and
 * the file helpers create missing parent folders and replace any existing file before writing.
 */
package com.eltatro.base.util.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.annotation.RequiresApi
import com.eltatro.base.application.PalApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

fun convertBase64ToPic(base64: String): Bitmap {
    // Only the text after the first comma is decoded, so a header such as "data:image/png;base64,"
    // is dropped; input without a comma is decoded whole.
    val imageBytes = Base64.decode(
        if (base64.contains(",")) base64.split(",")[1] else base64, Base64.DEFAULT
    )
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}

/**
 * Recurses up to the first existing ancestor, then creates each folder on the way back down, so a
 * parent always exists before its child's mkdir.
 */
private fun createDir(file: File) {
    file.setWritable(true)
    if (!file.parentFile.exists()) {
        createDir(file.parentFile)
    }
    file.mkdir();
}

@RequiresApi(Build.VERSION_CODES.Q)
fun getImageContentValues(
    context: Context,
    filePath: String,
    fileName: String,
    callBack: SaveImageCallBack,
): ContentValues {
    // IS_PENDING = 1 keeps the new entry hidden until saveImageAfterR clears it after writing;
    // DATE_TAKEN is in milliseconds while DATE_MODIFIED and DATE_ADDED are in seconds.
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
    values.put(
        MediaStore.Images.Media.RELATIVE_PATH,
        Environment.DIRECTORY_DCIM + "/" + filePath
    )
    values.put(MediaStore.Images.Media.IS_PENDING, 1)
    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
    values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
    return values
}

/**
 * Leaves an empty file at the path: missing parents are created and any existing file is deleted
 * first, so the later write replaces old content.
 */
private fun initFile(file: File) {
    file.setWritable(true)
    if (!file.parentFile.exists()) {
        createDir(file.parentFile)
    }
    if (file.exists()) {
        file.delete()
    }
    file.createNewFile()
}

//小于安卓10以下保存图片
fun saveImage(
    base64: String,
    filePath: String,
    fileName: String,
    callBack: SaveImageCallBack,
) {
    try {
        // For "data:image/png;base64,..." the header splits down to "png"; a header without "/"
        // throws here and the catch below reports it through onFailed.
        val imageType = base64.split(",")[0].split("/")[1].split(";")[0]
        val imageFilePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "/${filePath}/${
                SecurityUtil.md5(base64)
            }.${imageType}"
        val file = File(imageFilePath)
        val bitmap = convertBase64ToPic(base64)
        initFile(file)
        FileOutputStream(file).use { imageStream ->
            val format = if (imageType == "png") {
                Bitmap.CompressFormat.PNG
            } else {
                Bitmap.CompressFormat.JPEG
            }
            bitmap.compress(format, 100, imageStream)
            imageStream.flush()
        }
        callBack.onSuccess(file)
    } catch (e: Exception) {
        callBack.onFailed(e.message)
        e.printStackTrace()
    }
}

//10以上保存图片
@RequiresApi(Build.VERSION_CODES.Q)
fun saveImageAfterR(
    base64: String,
    filePath: String,
    fileName: String,
    callBack: SaveImageCallBack,
) {
    // Targets the external image collection when storage is mounted, otherwise the internal one.
    val uri =
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.INTERNAL_CONTENT_URI
    val context = PalApplication.getContext()
    val imageType = base64.split(",")[0].split("/")[1].split(";")[0]
    val imageFileName = "${SecurityUtil.md5(base64)}.${imageType}"
    val values = getImageContentValues(context, filePath, imageFileName, callBack)
    // Inserting creates the pending row whose Uri the compressed bytes are streamed to.
    val imageUri = context.contentResolver.insert(uri, values)
    // If insert returns null, onFailed is called.
    if (imageUri == null) {
        callBack.onFailed("MediaStore insert returned no Uri")
        return
    }
    imageUri.let {
        val bitmap = convertBase64ToPic(base64)
        var outputStream: OutputStream? = null
        var err: Exception? = null
        try {
            outputStream = context.contentResolver.openOutputStream(it)
            bitmap.compress(if (imageType == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, outputStream)
            // Values are cleared so the update changes only IS_PENDING, publishing the finished
            // image; onSuccess gets null because a MediaStore item has no File.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            context.contentResolver.update(imageUri, values, null, null);
            callBack.onSuccess(null)
        } catch (e: Exception) {
            err = e;
        } finally {
            try {
                if (err == null) {
                    outputStream?.close()
                } else {
                    // On failure the inserted row is removed before onFailed runs, so no pending
                    // entry is left behind.
                    context.contentResolver.delete(imageUri, null, null)
                    callBack.onFailed(err.message)
                    err.printStackTrace()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

fun saveImageToApp(
    activity: Activity,
    base64: String,
    fileName: String,
    callBack: SaveImageCallBack,
) {
    try {
        val imageType = base64.split(",")[0].split("/")[1].split(";")[0]
        val dir = File(
            activity.filesDir,
            "images"
        )
        if (!dir.exists()) {
            createDir(dir)
        }
        // Unlike the public savers, this uses the caller's fileName as given, so reusing a name
        // replaces the earlier image.
        val file = File(dir.absolutePath, fileName)
        initFile(file)
        FileOutputStream(file).use { imageStream ->
            val bitmap = convertBase64ToPic(base64)
            val format = if (imageType == "png") {
                Bitmap.CompressFormat.PNG
            } else {
                Bitmap.CompressFormat.JPEG
            }
            bitmap.compress(format, 100, imageStream)
            imageStream.flush()
        }
        callBack.onSuccess(file)
    } catch (e: Exception) {
        callBack.onFailed(e.message)
        e.printStackTrace()
    }
}
