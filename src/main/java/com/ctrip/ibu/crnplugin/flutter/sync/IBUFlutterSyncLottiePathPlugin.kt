/*
 * Serves Lottie JSON files to Flutter by cached file path, keyed by the name without ".json". On
 * construction, a background pass either creates the cache directory or indexes the non-empty
 * files already in it. getLottiePath maps the requested name through IBUEmptyViewManager and
 * returns an indexed path if there is one. Otherwise it calls saveSingleLottieFile on the calling
 * thread, then looks the name up again. That method copies "<name>.json" from the assets and
 * builds "<name>_dark.json" with BsdJNI.bspatch from a "_diff.json" patch. The map is concurrent
 * because the background scan and Flutter calls can write it at the same time.
 */
package com.ctrip.ibu.crnplugin.flutter.sync

import com.ctrip.ibu.framework.baseview.widget.empty.IBUEmptyViewManager
import com.ctrip.ibu.utility.ContextHolder
import com.dartnative.annotation.SyncPluginMethod
import com.dartnative.callnative.DartNativeBasePlugin

import ctrip.android.bsd.BsdJNI
import ctrip.foundation.util.FileUtil
import ctrip.foundation.util.UBTLogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Flutter Lottie Json同步插件
 */
internal class IBUFlutterSyncLottiePathPlugin : DartNativeBasePlugin {

    private val CACHE_FILE_DIR = ContextHolder.sContext.cacheDir.absolutePath + File.separator + "flutter" + File.separator + "lottie" + File.separator
    private val LOTTIE_SUFFIX = ".json"
    private val LOTTIE_SUFFIX_DARK = "_dark.json"
    private val LOTTIE_SUFFIX_DIFF = "_diff.json"

    /**
     * Keys are names relative to the cache directory without ".json", for example "demo_lottie"
     * and "demo_lottie_dark"; values are absolute paths.
     */
    private val map = ConcurrentHashMap<String, String>()

    /**
     * Removes every ".json" occurrence, not only a trailing one: "a_diff.json" becomes "a_diff".
     */
    private fun handlePostfix(name: String): String {
        return name.replace(".json", "")
    }

    init {
        initAllLottiePath()
    }

    private fun initAllLottiePath() {
        ThreadUtils.runOnBackgroundThread {
            val file = File(CACHE_FILE_DIR)
            if (file.exists()) {
                readDir(file)
            } else {
                file.mkdirs()
            }
        }
    }

    /**
     * Recurses into subdirectories, so a nested file keeps its relative path in the key:
     * "sub/x.json" becomes "sub/x". Any non-empty file is indexed, including leftover "_diff"
     * files.
     */
    private fun readDir(dir: File) {
        dir.listFiles()?.forEach {
            if (it.isDirectory) {
                readDir(it)
            } else {
                val key = it.absolutePath.replace(CACHE_FILE_DIR, "")
                // Files that are still empty, for example ones created but never filled, are left
                // out of the index.
                if (it.length() > 0) {
                    map[handlePostfix(key)] = it.absolutePath
                }
            }
        }
    }

    /**
     * Makes the light file first and then the dark one; each name is put in the map only once its
     * file exists or was filled successfully.
     */
    private fun saveSingleLottieFile(lottieName: String) {
        //非Dark， 从Asset目录拷贝到lottie目录
        val fileName = lottieName + LOTTIE_SUFFIX
        val filePath = CACHE_FILE_DIR + fileName
        val f = File(filePath)
        // An existing file is registered without a size check.
        if (f.exists()) {
            map[lottieName] = filePath
        } else {
            try {
                f.parentFile?.mkdirs()
                val r = f.createNewFile()
                // If createNewFile returns false, the method returns before the dark step is
                // attempted.
                if (!r) {
                    UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "createLottieFileFail", "name" to fileName))
                    return
                }
            } catch (e: Exception) {
                UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "createLottieFileFail", "name" to fileName, "errorMsg" to e.message.toString()))
                return
            }

            val result = FileUtil.copyAssetFile(fileName, filePath)
            if (result) {
                map[lottieName] = filePath
                UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "saveAssetFileSuccess", "name" to fileName))
            } else {
                // The empty file is deleted so that a later call retries the copy instead of
                // registering an empty file.
                f.delete()
                UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "copyAssetFileFail", "name" to fileName))
            }
        }

        // 通过补丁拷贝Dark文件
        val fileNameDark = lottieName + LOTTIE_SUFFIX_DARK
        val filePathDark = CACHE_FILE_DIR + fileNameDark
        val fDark = File(filePathDark)
        if (fDark.exists()) {
            map[handlePostfix(fileNameDark)] = filePathDark
        } else {
            fDark.parentFile?.mkdirs()
            val r = fDark.createNewFile()
            if (!r) {
                UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "createLottieFileFail", "name" to fileNameDark))
                return
            }

            val diffFilePath = CACHE_FILE_DIR + lottieName + LOTTIE_SUFFIX_DIFF
            // A diff already in the cache is reused; otherwise it is copied from the assets as
            // "<name>_diff.json".
            if (File(diffFilePath).exists() || FileUtil.copyAssetFile(lottieName + LOTTIE_SUFFIX_DIFF, diffFilePath)) {
                try {
                    // Called with the light file, the dark target and the diff; only a return
                    // value of 0 is treated as success.
                    val result = BsdJNI.bspatch(filePath, filePathDark, diffFilePath)
                    if (result == 0) {
                        map[handlePostfix(fileNameDark)] = filePathDark
                        UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "saveAssetFileSuccess", "name" to fileNameDark))
                    } else {
                        UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "bspatchFileFail", "name" to fileNameDark, "errorMsg" to result.toString()))
                    }
                } catch (e: Exception) {
                    UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "bspatchFileFail", "name" to fileNameDark, "errorMsg" to e.message.toString()))
                } finally {
                    try {
                        // The diff is removed whether the patch succeeded or not.
                        FileUtil.delFile(diffFilePath)
                    } catch (e: Exception) {
                    }
                }
            } else {
                UBTLogUtil.logDevTrace(FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY, mapOf("process" to "copyDiffAssetFileFail", "name" to fileNameDark))
            }
            // If the dark file was created but not registered, it is deleted so that a later
            // exists check does not register an empty file.
            if (!map.containsKey(handlePostfix(fileNameDark))) {
                fDark.delete()
            }
        }
    }

    /**
     * String funcName = "getLottiePath";
     *
     * Map<String, Object> data = new HashMap<>();
     * data.put("package", "trip_common");
     * data.put("lottieName", "demo_lottie");
     *
     * @param requestData flutter传递过来的参数
     * @return 文件路径
     */
    @SyncPluginMethod
    fun getLottiePath(requestData: HashMap<String, Any?>?): Map<String, Any> {
        val packageName = requestData?.get("package")
        // A request for "demo_lottie.json" becomes "demo_lottie"; a missing or non-String name
        // skips straight to the empty map.
        val lottieName = (requestData?.get("lottieName") as? String)?.let { handlePostfix(it) }

        if (lottieName != null) {
            // Dark模式需要获取Dark lottie文件
            val realLottieName = if (lottieName.endsWith("_dark")) {
                // "_dark" is 5 characters, so "x_dark" maps the base "x" through getEmptyView and
                // then adds "_dark" back.
                IBUEmptyViewManager.getEmptyView(lottieName.substring(0, lottieName.length - 5)) + "_dark"
            } else {
                IBUEmptyViewManager.getEmptyView(lottieName)
            }
            map[realLottieName]?.let {
                return mapOf(
                    "filePath" to it,
                )
            }

            // saveSingleLottieFile always takes the base name and builds both variants, so a dark
            // request also produces the light file it is patched from.
            if (realLottieName.endsWith("_dark")) {
                val realName = realLottieName.substring(0, realLottieName.length - 5)
                saveSingleLottieFile(realName)
            } else {
                saveSingleLottieFile(realLottieName)
            }
            // Still absent if the copy or the patch failed, which leads to the empty map.
            map[realLottieName]?.let {
                return mapOf(
                    "filePath" to it,
                )
            }
        }
        return mapOf()
    }

    override fun getPluginName(): String {
        return "LottiePath"
    }
}
