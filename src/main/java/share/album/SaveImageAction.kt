/*
 * Implements a share action that copies an image, addressed by a URI string from the share
 * message, into the device's Pictures collection through MediaStore. share prefers downloadUrl
 * over imageUrl. saveImageFromPath then parses that string and names the file by the current time,
 * and saveToAlbum inserts a MediaStore row and streams the bytes into it. Each outcome ends in
 * notifyShareResult, which posts a localized toast on the UI thread, reports failures and calls
 * the listener's success or fail callback.
 */
package share.album

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil
import com.ctrip.ibu.framework.util.TripKitI18NUtil
import com.ctrip.ibu.utility.StringUtil
import com.ctrip.nationality.sharemate.action.ShareAction
import com.ctrip.nationality.sharemate.config.ShareMessage
import com.ctrip.nationality.sharemate.platform.Platform

import ctrip.foundation.util.threadUtils.ThreadUtils

import java.io.IOException

class SaveImageAction : ShareAction() {
    
    /**
     * 将图片Uri保存到相册
     */
    private fun saveToAlbum(context: Context, imageUri: Uri, fileName: String): Boolean {
        val contentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // RELATIVE_PATH only exists from Android Q, so older versions get no trip_share
            // subfolder setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/trip_share")
            }
        }
        
        // insert returns null when the row cannot be created, which ends in false without opening
        // any stream.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        return if (uri != null) {
            try {
                // use closes both streams even when copyTo throws, so they are already closed when
                // the IOException handler deletes the row.
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    contentResolver.openInputStream(imageUri)?.use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                
                // clear() drops the name, type and path columns so that this update writes only
                // IS_PENDING = 0 on the new row.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(uri, contentValues, null, null)
                }
                true
            } catch (e: IOException) {
                // After a failed copy, the partly written row is deleted so that no broken entry
                // stays in the album.
                contentResolver.delete(uri, null, null)
                false
            }
        } else {
            false
        }
    }

    /**
     * 从路径保存图片
     */
    private fun saveImageFromPath(activity: Activity?, imagePath: String?): Boolean {
        // A null activity or a null or empty path fails before any parsing or resolver work.
        if (activity == null || StringUtil.emptyOrNull(imagePath)) {
            return false
        }
        return try {
            // Uri.parse does not validate the string, so a value the resolver cannot open only
            // fails later, inside saveToAlbum's stream calls.
            val uri = Uri.parse(imagePath)
            // The display name is "Share" plus epoch milliseconds, for example Share1700000000000,
            // with no extension. The MIME type set in saveToAlbum carries the format.
            saveToAlbum(activity, uri, "Share${System.currentTimeMillis()}")
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 创建Toast Runnable
     */
    private class ToastRunnable(
        private val context: Context,
        private val toastKey: String
        
    ) : Runnable {
        /**
         * Looks up the translated text for toastKey when it runs, which is on the UI thread where
         * notifyShareResult posts it.
         */
        override fun run() {
            IBUToastUtil.show(context, TripKitI18NUtil.getString(toastKey))
        }
    }

    /**
     * 显示结果提示
     */
    private fun notifyShareResult(
        context: Context,
        toastKey: String,
        failReason: String,
        platform: Platform?,
        isSuccess: Boolean
    ) {
        // The toast is posted for both outcomes, while the failure report and listener callbacks
        // run on the caller's thread.
        ThreadUtils.runOnUiThread(ToastRunnable(context, toastKey))
        if (!isSuccess) {
            reportShareFailure(platform, failReason)
        }
        // listener comes from ShareAction. When it is null, only the toast and any failure report
        // happen.
        listener?.let { listener ->
            if (isSuccess) {
                listener.onShareSuccess(platform)
            } else {
                listener.onShareFail(platform)
            }
        }
    }

    override fun share(context: Activity, platform: Platform?, data: ShareMessage) {
        // A message flagged to use the default image counts as a failure without any save attempt,
        // and it is reported with the same reason as a missing URL.
        if (data.isUseDefaultImage) {
            notifyShareResult(context, "key.common.share.saveimage.fail.withaccess", "Image URL is empty", platform, false)
            return
        }
        // downloadUrl wins whenever it is non-empty, and imageUrl serves only as a fallback.
        val imageUrl = if (!TextUtils.isEmpty(data.downloadUrl)) data.downloadUrl else data.imageUrl
        if (TextUtils.isEmpty(imageUrl)) {
            notifyShareResult(context, "key.common.share.saveimage.fail.withaccess", "Image URL is empty", platform, false)
            return
        }
        // The save runs synchronously here, so calling share from the main thread performs the
        // copy on that thread.
        val isSuccess = saveImageFromPath(context, imageUrl)
        if (isSuccess) {
            notifyShareResult(context, "key.common.share.saveimage.success", "", platform, true)
        } else {
            notifyShareResult(context, "key.common.share.saveimage.fail.withaccess", "save image to album failed", platform, false)
        }
    }
}
