/*
 * Sends a screenshot to the event center as "tp_screenshot_share", carrying the page id and the
 * image. encodeImage decodes the file, downsamples it by powers of two until both sides fit within
 * 1920 pixels, recompresses it as JPEG at quality 85 and returns a data URI, or an empty string on
 * any failure. sendScreenShotShare then sends that data URI, or the raw file path when encoding
 * gave nothing, so screenShotImage can hold either form.
 */
package screenshot

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 截图事件发送器
 *
 * 负责通过事件中心发送截图信息
 */
object ScreenShotEventSender {

    /**
     * 发送截图分享事件透传
     * 
     * @param pageId 页面ID
     * @param imagePath 截图文件路径
     */
    fun sendScreenShotShare(pageId: String, imagePath: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(pageId, imagePath), this, changeQuickRedirect, false, 20583, arrayOf<Class<*>>(
                String::class.java,
                String::class.java
            )).isSupported
        ) {
            return
        }
        try {
            val json = JSONObject()
            json.put("pageId", pageId)

            // 将图片转换为base64
            val imageBase64 = encodeImage(imagePath)
            // An empty result covers a missing file, an undecodable image or any exception during
            // encoding; in each case the path is sent instead and a warning is logged.
            if (imageBase64.length > 0) {
                json.put("screenShotImage", imageBase64)

                CtripEventCenter.getInstance().sendMessage("tp_screenshot_share", json)
            } else {
                // 如果转换失败，直接发送文件路径
                json.put("screenShotImage", imagePath)

                CtripEventCenter.getInstance().sendMessage("tp_screenshot_share", json)
                Log.w(TAG, "sendScreenShotShareEvent with file path: pageId=" + pageId)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 将图片编码成base64字符串
     * 
     * @param imagePath 图片文件路径
     * @return base64编码后的字符串（包含 data:image/jpeg;base64, 前缀）
     */
    private fun encodeImage(imagePath: String): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(imagePath), this, changeQuickRedirect, false, 20584, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            return result.result as String
        }
        try {
            val file = File(imagePath)
            if (!file.exists()) {
                return ""
            }

            // 使用 BitmapFactory 解码图片
            val options = BitmapFactory.Options()
            // 仅获取图片尺寸
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
            // outHeight for the scaling loop.
            BitmapFactory.decodeFile(imagePath, options)

            // 计算缩放比例
            val maxSize = 1920
            var scale = 1
            // Example: for 4000x3000, 4000/2=2000 is still over 1920, and 4000/4=1000 is not, so
            // scale is 4 and the bitmap is about 1000x750. Integer division means a 3841-pixel
            // side stops at scale 2, since 3841/2 is 1920.
            while (options.outWidth / scale > maxSize || options.outHeight / scale > maxSize) {
                scale *= 2
            }
            options.inJustDecodeBounds = false

            // scale is always a power of two, so the decoder uses it as given without rounding.
            options.inSampleSize = scale

            // Decode Bitmap
            val bitmap = BitmapFactory.decodeFile(imagePath, options)
            if (bitmap == null) {
                return ""
            }

            val baos = ByteArrayOutputStream()
            // Compress to JPEG with 85% quality
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos)

            // NO_WRAP keeps the Base64 text free of line breaks, so it forms one continuous data
            // URI inside a single JSON string.
            val imageBytes = baos.toByteArray()
            val base64 =
                "data:image/jpeg;base64," + Base64.encodeToString(imageBytes, Base64.NO_WRAP)

            // Clean up resources
            bitmap.recycle()
            baos.close()

            return base64
        } catch (e: Exception) {
            return ""
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private const val TAG: String = "ScreenShotEventSender"
}
