/*
 * Loads TripGenie theme settings from JSON. The bundled asset animation_config.json gives the
 * default theme, and an event's config.json gives its theme, with each resource resolved against
 * the event's assets directory by dataFilling. Both loaders catch any Throwable, log a dev trace
 * with the step, the stack text and the current locale, and return null. Each function first hands
 * its arguments to PatchProxy.proxy and returns that result when it reports isSupported.
 */
@file:JvmName("TripGenieAssetsInfoKt")

package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import android.content.res.AssetManager

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.JsonUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader

private var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * Reads the asset through the application's AssetManager and appends each line with no separator,
 * so line breaks are dropped while JSON content stays valid. Any IOException, including a missing
 * asset, yields null.
 */
fun readJsonFile(fileName: String): String? {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(fileName), null, changeQuickRedirect, true, 9495, arrayOf(String::class.java))
    if (result.isSupported) {
        return result.result as String?
    }
    val builder = StringBuilder()
    try {
        val manager: AssetManager = ContextHolder.sApplication.assets
        val reader = InputStreamReader(manager.open(fileName))
        val br = BufferedReader(reader)
        var line: String?
        while ((br.readLine().also { line = it }) != null) {
            builder.append(line)
        }
        br.close();
        reader.close();
    } catch (e: IOException) {
        e.printStackTrace()
        return null;
    }
    return builder.toString()
}

/**
 * Writes one line per stack frame, each ending in a newline. The exception type and message are
 * left out, and a trace with no frames gives an empty string.
 */
private fun getThrowableStackTrace(throwable: Throwable): String {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(throwable), null, changeQuickRedirect, true, 9497, arrayOf(Throwable::class.java))
    if (result.isSupported) {
        return result.result as String
    }
    val builder = StringBuilder()
    val stes = throwable.stackTrace
    if (stes != null && stes.isNotEmpty()) {
        for (ste in stes) {
            builder.append(ste.toString() + "\n")
        }
    }
    return builder.toString()
}

/**
 * Joins lines the same way as readJsonFile but does not close the reader; toThemeConfig closes it
 * through use.
 */
private fun getJson(reader: Reader): String {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(reader), null, changeQuickRedirect, true, 9498, arrayOf(Reader::class.java))
    if (result.isSupported) {
        return result.result as String
    }
    val builder = StringBuilder(18750)
    val br = BufferedReader(reader)
    var line: String?
    while ((br.readLine().also { line = it }) != null) {
        builder.append(line)
    }
    return builder.toString()
}

fun defaultThemeConfig(): TripGenieThemeConfig? {
    val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), null, changeQuickRedirect, true, 9494,
            arrayOf<Class<*>>())
    if (result.isSupported) {
        return result.result as TripGenieThemeConfig?
    }
    var config: TripGenieThemeConfig?
    try {
        val json = readJsonFile("animation_config.json")
        config = JsonUtil.fromJson(json, TripGenieThemeConfig::class.java, false)
    } catch (e: Throwable) {
        UbtUtil.logDevTrace("trip_genie_theme_config",
                mapOf(
                        "step" to "parse animation_config.json",
                        "errorInfo" to getThrowableStackTrace(e),
                        "locale" to (IBULocaleManager.getInstance().currentLocale?.locale ?: "")
                )
        )
        return null
    }
    return config ?: return null
}

fun ActiveEvent.toThemeConfig(): TripGenieThemeConfig? {
    val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(this), null, changeQuickRedirect, true, 9493,
            arrayOf(ActiveEvent::class.java))
    if (result.isSupported) {
        return result.result as TripGenieThemeConfig?
    }
    // Each missing piece returns null instead of throwing: no assetsDir, a path that is not a
    // directory, or no regular file named config.json inside it.
    val assetsDir = assetsDir?.takeIf {
        (it.exists() && it.isDirectory)
    } ?: return null
    val configFile = File(assetsDir, "config.json").takeIf { it.exists() && it.isFile }
            ?: return null
    var themeConfig: TripGenieThemeConfig?
    try {
        themeConfig = JsonUtil.fromJson(FileReader(configFile).use { getJson(it) }, TripGenieThemeConfig::class.java, false)
            ?: return null
        // Background, face and foreground pass useDefault true, so a missing file turns them into
        // type default. aiLeft and aiRight pass false and become null instead.
        themeConfig.background = themeConfig.background.dataFilling(assetsDir, true)
        themeConfig.face = themeConfig.face.dataFilling(assetsDir, true)
        themeConfig.aiLeft = themeConfig.aiLeft.dataFilling(assetsDir, false)
        themeConfig.aiRight = themeConfig.aiRight.dataFilling(assetsDir, false)
        // The as? cast gives null whenever dataFilling returns an object that is not a
        // ForegroundResouresConfig.
        themeConfig.foreground = themeConfig.foreground.dataFilling(assetsDir, true) as? ForegroundResouresConfig
        themeConfig.size = themeConfig.size ?: ResouresSizeConfig(56, 56)
        return themeConfig
    } catch (e: Throwable) {
        UbtUtil.logDevTrace("trip_genie_theme_config",
                mapOf(
                        "step" to "parse config.json",
                        "errorInfo" to getThrowableStackTrace(e),
                        "locale" to (IBULocaleManager.getInstance().currentLocale?.locale ?: "")
                )
        )
        return null
    }
}

/**
 * @return 当返回null时，表示需要使用默认配置
 */
private fun ResouresConfig?.dataFilling(
        rootDirFile: File, useDefault: Boolean
): ResouresConfig? {
    val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(
                    this as ResouresConfig?, rootDirFile as File,
                    (if (useDefault) 1 else 0).toByte()
            ), null, changeQuickRedirect, true, 9496,
            arrayOf(ResouresConfig::class.java, File::class.java, Boolean::class.java))
    if (result.isSupported) {
        return result.result as ResouresConfig?
    }
    // For example, type png whose getResouresName() names an existing file sets resouresPath to
    // that file's absolute path and returns the same object. A missing file, a null receiver or an
    // unknown type all fall through to the useDefault check.
    when (this?.type) {
        "lottie", "gif", "png" -> {
            File(rootDirFile, this!!.getResouresName())
                    .takeIf { it.exists() && it.isFile }
                    ?.also {
                        // This return exits dataFilling itself, so the code below runs only when
                        // the file check failed.
                        this.resouresPath = it.absolutePath
                        return this
                    }
        }
        "default" -> return this
    }
    // Here the result is never null: an existing config is changed in place to type default and
    // keeps its other fields, while a null receiver gets a new default config.
    if (useDefault) {
        return this?.run {
            type = "default"
            return this
        } ?: ResouresConfig("default", null, null, null)
    }
    return null
}
