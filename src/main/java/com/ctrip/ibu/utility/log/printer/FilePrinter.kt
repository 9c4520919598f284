/*
 * Appends timestamped log lines to a text file named after the constructor argument, kept in a
 * "log" directory under the app's external cache. When the companion first loads, it deletes files
 * in that directory last modified before the cutoff from minusTime. Each instance resolves its
 * file path once at construction. If the directory or file can't be prepared, the path is null and
 * print does nothing. Writes from all instances go through one shared single-thread executor, so
 * they run one at a time in submission order.
 */
package com.ctrip.ibu.utility.log.printer

import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.extensions.minusTime
import com.ctrip.ibu.utility.log.contract.LogPrinter
import com.ctrip.ibu.utility.log.contract.parsePriority
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

class FilePrinter(filename: String) : LogPrinter {

    companion object {
        // 清除日志的过期时间
        private const val CLEAR_LOG_DEADLINE = 5L

        private val logExecutor by lazy {
            Executors.newSingleThreadExecutor()
        }

        init {
            clearLogFiles()
        }

        private val logDir
            get() = File(ContextHolder.sContext.externalCacheDir, "log")

        fun clearLogFiles(): Int {
            var count = 0
            // Files modified before this millisecond timestamp are deleted. A file whose delete
            // fails is not counted.
            val deadline = Date().minusTime(CLEAR_LOG_DEADLINE).time
            // listFiles returns null when the directory is missing or unreadable, so the count
            // stays 0.
            logDir.listFiles()?.let {
                val deleteFiles = mutableListOf<File>()
                it.forEach { file ->
                    if (file.lastModified() < deadline && file.delete()) {
                        deleteFiles.add(file)
                    }
                }
                count = deleteFiles.size
            }
            return count
        }
    }

    private val filePath: String? = try {
        if (!logDir.isDirectory && !logDir.mkdirs()) {
            throw Exception("dir not exist and create failed!")
        }
        val file = File(logDir.absolutePath, "$filename.txt")
        // An existing regular file is reused and appended to. A directory with this name is
        // deleted, and FileWriter in append mode creates the file later.
        if (!file.createNewFile() && file.isDirectory && !file.delete()) {
            throw Exception("file already exist and it's dir, attempt to delete but failed -> ")
        }
        file.absolutePath
    } catch (e: Exception) {
        null
    }

    override fun print(priority: Int, tag: String, msg: String) {
        filePath ?: return
        // The line is formatted on the caller's thread, so its timestamp is when print was called,
        // not when the queued write runs.
        val log = String.format("%s [%s] %s: %s\n",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()),
                priority.parsePriority(),
                tag,
                msg)
        logExecutor.submit {
            try {
                FileWriter(filePath, true).use {
                    it.write(log)
                    it.flush()
                }
            } catch (e: IOException) {
            }
        }
    }

}
