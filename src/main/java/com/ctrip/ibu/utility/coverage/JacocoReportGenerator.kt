/*
 * Writes runtime coverage data into a new timestamped .exec file by looking up the coverage
 * runtime class through reflection and calling its dump method. It runs only when external storage
 * is mounted, and any exception is printed and swallowed.
 */
package com.ctrip.ibu.utility.coverage

import android.os.Environment

import java.io.File
import java.util.Date

/**
 * Demo of generate coverage report
 */
object JacocoReportGenerator {
    private const val TAG = "CoverageReport"

    private const val rootPath = "sdcard/Documents"
    private const val EXECFOLDER = "coverage_data"
    private const val RTClass = "com.vladium.emma.rt.RT"

    /**
     * Dumps the EMMA runtime coverage data into a timestamped .exec file under the documents folder
     */
    @JvmStatic
    fun generateCoverageReport() {
        try {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                // A millisecond timestamp gives each dump its own file name.
                val ts = Date().time
                val filePath = ("${rootPath}${File.separator}${EXECFOLDER}${File.separator}")
                if (!File(filePath).exists()) {
                    File(filePath).mkdirs()
                }
                val coverageFile =
                    File("${filePath}${File.separator}coverage_${ts}.exec")
                coverageFile.createNewFile()

                // Reflection lets this compile without the runtime class; if that class is absent,
                // the ClassNotFoundException goes to the catch.
                val emmaRTClass = Class.forName(RTClass)
                val dumpCoverageMethod = emmaRTClass.getMethod(
                    "dumpCoverageData",
                    coverageFile.javaClass,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE
                )

                // The method is static, so the receiver is null, and both boolean flags are passed
                // as false.
                dumpCoverageMethod.invoke(null, coverageFile, false, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
