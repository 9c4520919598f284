/*
 * Copies the bundled font resources into a cache directory so that Flutter can load them by file
 * path. On construction, the class creates the directory and starts a background pass that copies
 * every font in fontMap. getFontPath answers a synchronous Flutter call with the cached path of a
 * known "trip_common" font. While the background pass has not finished (isSaved is false),
 * getFontPath copies the requested font itself on the calling thread. saveSingleFontFile is
 * synchronized, so that call-time copy and the background pass never write a file at the same
 * moment.
 */
package com.ctrip.ibu.crnplugin.flutter.sync

import com.ctrip.ibu.utility.ContextHolder
import com.dartnative.annotation.SyncPluginMethod
import com.dartnative.callnative.DartNativeBasePlugin
import com.eltatro.train.R

import ctrip.foundation.util.FileUtil
import ctrip.foundation.util.UBTLogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Flutter字体同步插件
 */
internal class IBUFlutterSyncFontPathPlugin : DartNativeBasePlugin {

    /**
     * The trailing separator lets file names be appended directly, giving paths such as
     * "<cacheDir>/flutter/ttf/TripGeom-Medium.ttf".
     */
    private val cacheFileDir = ContextHolder.sContext.cacheDir.absolutePath + File.separator + "flutter" + File.separator + "ttf" + File.separator
    /**
     * Maps the font name Flutter sends to a pair of resource id and target path; both the
     * background copy and getFontPath read this table.
     */
    private val fontMap = mapOf(
        "TripGeom-Medium"      to Pair(R.font.trip_geom_medium        , cacheFileDir + "TripGeom-Medium.ttf"      ),
        "TripGeom-Regular"     to Pair(R.font.trip_geom_regular       , cacheFileDir + "TripGeom-Regular.ttf"     ),
        "TripGeom-Bold"        to Pair(R.font.trip_geom_bold          , cacheFileDir + "TripGeom-Bold.ttf"        ),
        "TripGeomTF-Medium"    to Pair(R.font.trip_geom_tf_medium     , cacheFileDir + "TripGeomTF-Medium.ttf"    ),
        "TripGeomTF-Regular"   to Pair(R.font.trip_geom_tf_regular    , cacheFileDir + "TripGeomTF-Regular.ttf"   ),
        "TripGeomTF-Bold"      to Pair(R.font.trip_geom_tf_bold       , cacheFileDir + "TripGeomTF-Bold.ttf"      ),
    )

    init {
        // A failure here is ignored; if the directory is missing, createNewFile later throws
        // inside saveSingleFontFile, which deletes and logs.
        try {
            File(cacheFileDir).mkdirs()
        } catch (e: Exception) {
        }
        saveFonts()
    }

    private fun saveFonts() {
        ThreadUtils.runOnBackgroundThread {
            fontMap.forEach{ (fontName, fontPathPair) ->
                saveSingleFontFile(fontPathPair.second, fontName, fontPathPair.first)
            }
            // Set once every font has been attempted, whether or not each copy succeeded.
            isSaved = true
        }
    }

    /**
     * Read by getFontPath on the Flutter calling thread to decide whether it must copy the font
     * itself.
     */
    private var isSaved = false

    @Synchronized
    private fun saveSingleFontFile(savedFilePath: String, fontName: String, fontResId: Int) {
        var inputStream: InputStream? = null
        try {
            val file = File(savedFilePath)
            // An existing file counts as complete and is not checked or rewritten; the finally
            // block still runs with a null stream.
            if (file.exists()) {
                return
            }
            file.createNewFile()
            inputStream = ContextHolder.sContext.getResources().openRawResource(fontResId)
            if (FileUtil.copyFile(inputStream, FileOutputStream(file))) {
                UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "saveSingleFontFileSuccess", "name" to fontName))
            } else {
                // The partial file is removed so the exists check does not skip it on the next
                // attempt.
                file.delete()
                UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "saveSingleFontFileFail", "name" to fontName))
            }
        } catch (e: Exception) {
            File(savedFilePath).delete()
            UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "saveSingleFontFileFail", "name" to fontName, "errorMsg" to e.message.toString()))
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * String funcName = "getFontPath";
     *
     * Map<String, Object> data = new HashMap<>();
     * data.put("package", "trip_common");
     * data.put("fontName", "TripGeom-Medium");
     *
     * @param requestData flutter传递过来的参数
     * @return 文件路径
     */
    @SyncPluginMethod
    fun getFontPath(requestData: HashMap<String, Any?>?): Map<String, Any> {
        val packageName = requestData?.get("package")
        val fontName = requestData?.get("fontName")
        // Any other package, or a fontName that is missing or not a String, falls through to the
        // empty map.
        if (packageName == "trip_common" && fontName is String) {
            fontMap[fontName]?.let { pair ->
                if (!isSaved) {
                    // The path is returned even when this copy fails.
                    saveSingleFontFile(pair.second, fontName, pair.first)
                }

                return mapOf(
                    "filePath" to pair.second,
                )
            }
        }
        return mapOf()
    }

    override fun getPluginName(): String {
        return "FontPath"
    }
}
