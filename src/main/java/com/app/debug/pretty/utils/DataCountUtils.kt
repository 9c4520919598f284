/*
 * Measures the app's storage footprint in bytes through FileStorageUtil.getFolderSize: the whole
 * data directory, internal files plus cache, or external files plus cache. It also formats a byte
 * count as megabytes with two decimals.
 */
package com.app.debug.pretty.utils

import android.os.Build

import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.filestorage.util.FileStorageUtil

import java.io.File

object DataCountUtils {
    val M_FORMAT = "%.2f"
    val M_UNIT = 1048576

    fun formatter(sizeBytes: Long): String {
        AppMethodBeat.i(17091)
        // Divides by 1048576 (1024 squared), so 5242880 bytes becomes "5.00M"; String.format uses
        // the default locale, so the decimal separator can be a comma.
        val formatStr = String.format(M_FORMAT + "M", sizeBytes * 1.0f / M_UNIT)
        AppMethodBeat.o(17091)
        return formatStr
    }

    fun getInternalAppDataPath(): String {
        AppMethodBeat.i(17092)
        // Context.dataDir exists only from API 24 (N), so older versions read
        // applicationInfo.dataDir instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val dataDir = FoundationContextHolder.context.applicationInfo.dataDir
            AppMethodBeat.o(17092)
            return dataDir
        }
        val absolutePath = FoundationContextHolder.context.dataDir.absolutePath
        AppMethodBeat.o(17092)
        return absolutePath
    }


    fun calcDataDir(): Long {
        AppMethodBeat.i(17093)
        val dataSize = FileStorageUtil.getFolderSize(File(getInternalAppDataPath()))
        AppMethodBeat.o(17093)
        return dataSize
    }

    fun calcInternal(): Long {
        AppMethodBeat.i(17094)
        val size = FileStorageUtil.getFolderSize(FoundationContextHolder.getApplication().filesDir) + FileStorageUtil.getFolderSize(FoundationContextHolder.getApplication().cacheDir)
        AppMethodBeat.o(17094)
        return size
    }

    fun calcExternal(): Long {
        AppMethodBeat.i(17095)
        // getExternalFilesDir and externalCacheDir can return null when external storage is
        // unavailable.
        val size = FileStorageUtil.getFolderSize(FoundationContextHolder.getApplication().getExternalFilesDir(null)) + FileStorageUtil.getFolderSize(FoundationContextHolder.getApplication().externalCacheDir)
        AppMethodBeat.o(17095)
        return size
    }
}
