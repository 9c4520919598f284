/*
 * Saves a data-URI style Base64 image to a DCIM subfolder, the MediaStore images collection, or an
 * images folder in the activity's private files. Each path takes the extension from the header,
 * decodes through decodeBase64Bitmap, compresses at quality 100 and reports to ImageSaveCallback.
 * The file-based paths run requireInside and then prepareFile before writing. The MediaStore path
 * inserts a pending row from buildMediaValues, writes to its Uri, then clears the pending flag.
 */
package app.util2

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import ctrip.foundation.FoundationContextHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import org.apache.commons.codec.digest.DigestUtils.md5Hex

/**
 * 图片保存工具类，将Base64图片保存到本地存储
 */
object ImageSaver {
    /**
     * 解码Base64图片
     */
    @JvmStatic
    fun decodeBase64Bitmap(base64: String): Bitmap {
        // Keeps only the text after the first comma, so "data:image/png;base64,XYZ" yields "XYZ";
        // with a second comma only the segment between the first two is kept. Input without a
        // comma is decoded as is.
        val base64String = if (base64.contains(",")) {
            base64.split(",")[1]
        } else {
            base64
        }
        val decodedBytes = Base64Codec.decode(base64String)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    /**
     * 确保目录存在
     */
    private fun ensureDirectory(dir: File) {
        dir.setWritable(true)
        if (!dir.parentFile.exists()) {
            ensureDirectory(dir.parentFile)
        }
        dir.mkdir()
    }

    /**
     * 确认文件位于指定目录之内
     */
    private fun requireInside(base: File, file: File) {
        val basePath = base.canonicalPath
        val path = file.canonicalPath
        // Compares canonical paths so "..", "." and links are resolved first; the appended
        // separator stops a sibling such as DCIMx from passing as inside DCIM, while the base path
        // itself is accepted.
        if (path != basePath && !path.startsWith(basePath + File.separator)) {
            throw IOException("Invalid file path: $path")
        }
    }

    /**
     * 准备文件（确保父目录存在，删除旧文件后重新创建）
     */
    private fun prepareFile(file: File) {
        file.setWritable(true)
        if (!file.parentFile.exists()) {
            ensureDirectory(file.parentFile)
        }
        // Any earlier file at this path is replaced by a new empty one, so saving again under the
        // same name overwrites rather than appends.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
    }

    /**
     * 保存Base64图片到外部存储DCIM目录
     */
    @JvmStatic
    fun saveBase64ToDcim(base64: String, filePath: String, fileName: String, callBack: ImageSaveCallback) {
        try {
            // Takes the subtype from the header: "data:image/png;base64,..." gives "png"; a header
            // without "/" throws and ends in onError.
            val fileExt = base64.split(",")[0].split("/")[1].split(";")[0]
            val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val dcimPath = dcimDir.absolutePath
            // The name is the MD5 hex of the whole Base64 string, so saving the same content twice
            // lands on the same file.
            val fullPath = "$dcimPath/$filePath/${md5Hex(base64)}.$fileExt"
            val file = File(fullPath)
            requireInside(dcimDir, file)
            prepareFile(file)
            
            FileOutputStream(file).use { fos ->
                val bitmap = decodeBase64Bitmap(base64)
                // Only an exact "png" extension selects PNG; every other subtype, such as "jpeg"
                // or "webp", is written as JPEG.
                bitmap.compress(if ("png" == fileExt) CompressFormat.PNG else CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            callBack.onSuccess(file)
        } catch (e: Exception) {
            callBack.onError(e.message)
            e.printStackTrace()
        }
    }

    /**
     * 构建MediaStore的ContentValues
     */
    @JvmStatic
    @RequiresApi(api = 29)
    fun buildMediaValues(context: Context, filePath: String, fileName: String, callBack: ImageSaveCallback): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + filePath)
        // Marks the row pending so it stays hidden from other apps until saveBase64ToMediaStore
        // sets the flag back to 0 after writing.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
        // DATE_TAKEN is in milliseconds, while DATE_MODIFIED and DATE_ADDED take seconds, hence
        // the division by 1000.
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        return contentValues
    }

    /**
     * Android 10 Q及以上使用MediaStore保存图片
     */
    @JvmStatic
    @RequiresApi(api = 29)
    fun saveBase64ToMediaStore(base64: String, filePath: String, fileName: String, callBack: ImageSaveCallback) {
        val collection: Uri
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            collection = MediaStore.Images.Media.INTERNAL_CONTENT_URI
        }
        val context = FoundationContextHolder.context
        val fileExt = base64.split(",")[0].split("/")[1].split(";")[0]
        val values = buildMediaValues(context, filePath, "${md5Hex(base64)}.$fileExt", callBack)
        val uri = context.contentResolver.insert(collection, values)
        if (uri == null) {
            // The error callback is invoked when the insert yields no Uri.
            callBack.onError("MediaStore insert returned no Uri")
            return
        }
        val bitmap = decodeBase64Bitmap(base64)
        var outputStream: OutputStream? = null
        try {
            val stream = context.contentResolver.openOutputStream(uri)
            outputStream = stream
            if (stream != null) {
                bitmap.compress(if ("png" == fileExt) CompressFormat.PNG else CompressFormat.JPEG, 100, stream)
                // Clears the insert values so the update changes only IS_PENDING, publishing the
                // finished image.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
                // No File exists for a content Uri, so success is reported with null.
                callBack.onSuccess(null)
                outputStream = stream
            }
        } catch (e: Exception) {
            try {
                outputStream?.close()
            } catch (closeError: IOException) {
                closeError.printStackTrace()
            }
            // Removes the inserted row so a failed write does not leave a pending, incomplete
            // entry behind.
            context.contentResolver.delete(uri, null, null)
            callBack.onError(e.message)
            e.printStackTrace()
            return
        }
        if (outputStream != null) {
            try {
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 保存到应用私有目录
     */
    @JvmStatic
    fun saveBase64ToAppFiles(activity: Activity, base64: String, fileName: String, callBack: ImageSaveCallback) {
        try {
            val fileExt = base64.split(",")[0].split("/")[1].split(";")[0]
            val dir = File(activity.filesDir, "images")
            if (!dir.exists()) {
                ensureDirectory(dir)
            }
            // Unlike the DCIM path, the caller's fileName is used as given, so a name like "../x"
            // is rejected by requireInside.
            val file = File(dir.absolutePath, fileName)
            requireInside(dir, file)
            prepareFile(file)
            
            FileOutputStream(file).use { fos ->
                val bitmap = decodeBase64Bitmap(base64)
                bitmap.compress(if ("png" == fileExt) CompressFormat.PNG else CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            callBack.onSuccess(file)
        } catch (e: Exception) {
            callBack.onError(e.message)
            e.printStackTrace()
        }
    }
}
