/*
 * Creates timestamped .pcm files in a subdirectory of the app cache, pruning before each one so
 * the folder stays small. generateAudioCacheFile prepares the directory, deletes at most one
 * oldest file, then creates the new file, and calls to it are serialized.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr

import android.content.Context
import com.ctrip.ibu.utility.ContextHolder
import java.io.File
import java.io.IOException

private const val CACHE_PREFIX = "audio-"

private const val MAX_AUDIO_CACHE_FILE_COUNT = 5

/**
 * Picks the file with the smallest number after the prefix; unparsable names count as 0, so they
 * are removed first, and ties keep the earlier listed file. Errors are swallowed except in debug
 * builds.
 */
private fun deleteOldestCacheFile(dir: File, countThreshold: Int = MAX_AUDIO_CACHE_FILE_COUNT) {
    try {
        if (!dir.isDirectory) return
        val files = dir.listFiles()
        // With the threshold of 5, five files lose one, and the new file brings the count back to
        // 5.
        if (files == null || files.size < countThreshold) return

        var oldestFile: File? = files.firstOrNull()
        if (files.size > 1) {
            // For example, "audio-1234.pcm" becomes "audio-1234" and then 1234.
            var oldestMillis = oldestFile!!.nameWithoutExtension.removePrefix(CACHE_PREFIX).toLongOrNull() ?: 0L
            for (index in 1..files.lastIndex) {
                val file = files[index]
                val millis = file.nameWithoutExtension.removePrefix(CACHE_PREFIX).toLongOrNull() ?: 0L
                if (oldestMillis > millis) {
                    oldestFile = file
                    oldestMillis = millis
                }
            }
        }
        oldestFile?.delete()
    } catch (e: Exception) {
        if (ContextHolder.isDebug()) {
            throw e
        }
    }
}

@Synchronized
@Throws(IOException::class)
fun Context.generateAudioCacheFile(): File {
    val cacheDir = prepareAudioCacheDir()
    deleteOldestCacheFile(cacheDir)

    val fileName = "$CACHE_PREFIX${System.currentTimeMillis()}.pcm"
    return File(cacheDir, fileName).apply { createNewFile() }
}

private fun Context.prepareAudioCacheDir(): File {
    return File(cacheDir, "trip-asr-cache").also { it.mkdirs() }
}
