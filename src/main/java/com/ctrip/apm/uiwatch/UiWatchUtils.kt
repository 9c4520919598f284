/*
 * Helpers for UI watch scanning. They decide which views count as watchable or visibly filled,
 * pull text from views (a Flutter view through reflection), sample bitmap pixels, and pass
 * white-screen rechecks to UiWatchPixelChecker. They also resolve a page identifier from a
 * WatchEntry and append JSON audit records to a dump file, but only when that file already exists.
 * The mutable sampleStepX and sampleStepY are shared settings that every pixelReCheck call reads.
 */
package com.ctrip.apm.uiwatch

import android.graphics.Bitmap
import android.graphics.Color
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON

import ctrip.foundation.filestorage.CTFileStorageManager
import ctrip.foundation.filestorage.util.FileStorageUtil
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.UBTLogPrivateUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

import java.io.File

import org.json.JSONObject

object UiWatchUtils {
    @JvmStatic
    fun isWatchableView(view: View): Boolean {
        // A view qualifies only while shown and when it is either a TextView (subclasses included)
        // or its class name equals the Flutter view name, compared ignoring case.
        return view.isShown && (view is TextView || "io.flutter.embedding.android.FlutterView".equals(
            view.javaClass.name,
            true
        ))
    }

    //判断当前页面是否是深度后台页面
    @JvmStatic
    fun isEnterBackground(): Boolean {
        // A null or empty page-info map is treated as not in background.
        val currentPageMaps = UBTLogPrivateUtil.getCurrentPageInfo()
        if (currentPageMaps == null || currentPageMaps.isEmpty()) {
            return false
        }
        return "sdk_enter_background" == currentPageMaps["page"]
    }

    @JvmStatic
    fun samplePixels(
        bitmap: Bitmap,
        topIgnore: Float,
        bottomIgnore: Float,
        samplingRate: Float
    ): IntArray {
        // A non-positive sampling rate or an already recycled bitmap yields an empty array.
        if (samplingRate <= 0f || bitmap.isRecycled) {
            return intArrayOf()
        }
        val width = bitmap.width
        val height = bitmap.height
        // Rows in [startY, endY) are sampled. Example: height 1000, topIgnore 0.1 and bottomIgnore
        // 0.2 give startY 100 and endY 800.
        val startY = (height * topIgnore).toInt().coerceAtLeast(0)
        val endY = height - (height * bottomIgnore).toInt().coerceAtMost(height)

        if (startY >= endY) {
            return intArrayOf()
        }

        // Step is the floor of 1/samplingRate, at least 1, and is used on both axes. Rate 0.25
        // gives 4; rate 2 gives 0, raised to 1.
        val stepXValue = (1.0 / samplingRate).toInt().coerceAtLeast(1)
        val stepYValue = (1.0 / samplingRate).toInt().coerceAtLeast(1)

        return try {
            // Only a capacity hint, floored at 4. Width 400, step 4 and 700 rows give 100 * 175 =
            // 17500.
            val estimatedSize = (width / stepXValue) * ((endY - startY) / stepYValue)
            val pixels = ArrayList<Int>(estimatedSize.coerceAtLeast(4))
            for (yIndex in startY until endY step stepYValue) {
                for (x in 0 until width step stepXValue) {
                    if (bitmap.isRecycled) {
                        // If the bitmap is recycled mid-loop, an all-zero array the size of the
                        // whole bitmap is returned instead of the samples gathered so far.
                        return IntArray(width * height)
                    }
                    val pixel = bitmap.getPixel(x, yIndex);
                    // Packs RGB as 0xRRGGBB and drops alpha; red 255, green 128, blue 0 give
                    // 0xFF8000.
                    pixels.add((Color.red(pixel) shl 16) or (Color.green(pixel) shl 8) or Color.blue(pixel))
                }
            }
            pixels.toIntArray()
        } catch (e: Exception) {
            e.printStackTrace()
            IntArray(width * height)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun pixelReCheck(
        bitmap: Bitmap,
        topIgnore: Float, bottomIgnore: Float,
        watchEntry: WatchEntry? = null
    ): Boolean {
        // Samples with sampleBitmap using the ignore fractions, then judges whiteness with the
        // shared step fields and the optional entry; the elapsed time is only logged.
        val startTime = System.currentTimeMillis()
        val isWhiteBitmap =
            UiWatchPixelChecker.isWhiteBitmap(
                UiWatchPixelChecker.sampleBitmap(bitmap, 80, 40, topIgnore, bottomIgnore),
                sampleStepX,
                sampleStepY,
                watchEntry
            )
        val endTime = System.currentTimeMillis()
        LogUtil.i("CTUIWatch", "pixelReCheck count time: ${endTime - startTime}ms")
        return isWhiteBitmap
    }

    @JvmStatic
    fun hasVisibleContent(view: View?): Boolean {
        // A TextView needs both visibility and non-empty text. Image, web, surface and texture
        // views need only visibility. Null and any other view give false.
        if (view is TextView) {
            return UiWatchViewHelper.isViewVisible(view) && view.text.isNotEmpty()
        }
        if (view is ImageView || view is WebView) {
            return UiWatchViewHelper.isViewVisible(view)
        }

        if (view is SurfaceView || view is TextureView) {
            return UiWatchViewHelper.isViewVisible(view)
        }
        return false
    }


    @JvmStatic
    fun getCustomerScanTexts(scanInfo: UiWatchView): List<String>? {
        // Expects a JSON object whose "content" array holds the texts. Only String elements are
        // kept; a missing or empty array or a parse error gives null.
        val customerInfo = scanInfo.customerScanInfo
        if (customerInfo == null || customerInfo.isEmpty()) {
            return null;
        }
        return try {
            val contentJsonObject = JSONObject(scanInfo.customerScanInfo)
            val jsonArray = contentJsonObject.optJSONArray("content")
            if (jsonArray == null || jsonArray.length() < 1) {
                null
            } else {
                val jsonArraySize = jsonArray.length()
                val resultList = ArrayList<String>();
                for (i in 0..jsonArraySize) {
                    val scanText = jsonArray.opt(i)
                    when (scanText) {
                        is String -> {
                            resultList.add(scanText);
                        }
                    }
                }
                resultList
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * optString yields an empty string, not null, when "scanTexts" is absent; a null or empty
     * input or bad JSON gives null.
     */
    private fun parseScanTexts(ttiCheckedInfo: String?): String? {
        return if (ttiCheckedInfo.isNullOrEmpty()) {
            null
        } else try {
            JSONObject(ttiCheckedInfo).optString("scanTexts")
        } catch (e: Exception) {
            e.printStackTrace();
            null
        }
    }

    //判断当前的dump文件是否存在
    @JvmStatic
    val isDumpFileExists: Boolean
        get() {
            // False when no storage path is available or any exception is thrown.
            try {
                val file = renderErrorDumpFile
                return file != null && file.exists()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

    //获取dump文件的路径
    private val renderErrorDumpFile: File?
        get() {
            // No path from the storage manager means no dump file. Otherwise the file is
            // render-error-dump.log in that directory.
            val sdcardPath: String = CTFileStorageManager.getInstance().sDCardPath ?: return null
            return File(sdcardPath + File.separator + "render-error-dump.log")
        }

    /**
     * Exposed as JvmFields so Java callers can change them directly; each pixelReCheck reads the
     * current values (default 3).
     */
    @JvmField
    var sampleStepY: Int = 3;
    @JvmField
    var sampleStepX: Int = 3;

    //定义方法获取页面的标识信息
    @JvmStatic
    fun getPageIdentify(watchEntry: WatchEntry?): String? {
        // Resolution order: a non-empty targetPageRef, then the identifier of the referenced
        // activity if it implements UiWatchPage, else null.
        if (watchEntry == null) {
            return null
        }
        val targetPageRef = watchEntry.targetPageRef
        if (targetPageRef != null && targetPageRef.isNotEmpty()) {
            return watchEntry.targetPageRef
        }
        val activityRef = watchEntry.currentActivityRef
        val activity = activityRef?.get()
        if (activity !is UiWatchPage) {
            return null
        }
        return activity.uiWatchPageViewIdentify
    }

    @JvmStatic
    fun isUiWatchView(view: View?): Boolean {
        return view is UiWatchView
    }

    @JvmStatic
    fun getViewText(view: View): String? {
        // Checked before TextView because EditText is a TextView. It returns the text if
        // non-empty, else the hint, else null.
        if (view is EditText) {
            if (view.text.isNotEmpty()) {
                return view.text?.toString();
            }
            val hintText = view.hint
            return if (hintText != null) {
                hintText.toString()
            } else {
                null;
            }
        }
        if (view is TextView) {
            return view.text?.toString();
        }
        // Reads the public ttiCheckedInfo field reflectively, then its "scanTexts" value. Any
        // reflection failure falls through to null.
        if (view.javaClass.name.equals("io.flutter.embedding.android.FlutterView", true)) {
            try {
                val fieldttiCheckedInfo =
                    view.javaClass.getField("ttiCheckedInfo")
                        .get(view) as? String
                val scanText = parseScanTexts(fieldttiCheckedInfo);
                return scanText;
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @JvmStatic
    fun isDebugToastEnabled(): Boolean {
        // Defaults to enabled when the key was never stored.
        return CTKVStorage.getInstance().getBoolean(
            "uiWatchKVDomain",
            "uiWatchOpenDebugToast",
            true
        )
    }


    @JvmStatic
    fun appendDumpLog(auditData: Map<String, Any?>?) {
        // Does nothing for null or empty data or when the dump file does not exist, so this method
        // never creates the file.
        if (auditData == null) {
            return
        }

        if (auditData.isEmpty()) {
            return
        }
        val dumpFile = renderErrorDumpFile ?: return
        if (!dumpFile.exists()) {
            return
        }
        // The write runs on the IO thread. Each record is one UTF-8 JSON line ended by CRLF.
        ThreadUtils.runOnIOThread {
            val jsonStr = "${JSON.toJSONString(auditData)}\r\n"
            val jsonBytes = jsonStr.toByteArray(charset = Charsets.UTF_8)
            FileStorageUtil.appendByteArrayToFile(jsonBytes, dumpFile)
        }
    }
}
