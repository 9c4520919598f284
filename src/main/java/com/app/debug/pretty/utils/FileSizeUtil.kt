/*
 * Measures app storage by summing folder sizes of the data, files, cache and external directories,
 * recomputed on every property read. It also formats byte counts as megabytes for display.
 */
package com.app.debug.pretty.utils

import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.filestorage.util.FileStorageUtil
import java.io.File

object FileSizeUtil {
    private const val MB_BYTES = 1 * 1024 * 1024

    private const val SIZE_FORMAT = "%.2f"

    val dataDirSize: Long
        get() = FileStorageUtil.getFolderSize(File(this.dataDirPath))

    val externalCacheSize: Long
        get() = FileStorageUtil.getFolderSize(FoundationContextHolder.getApplication().getExternalFilesDir(null)) + FileStorageUtil.getFolderSize(
            FoundationContextHolder.getApplication()
                .getExternalCacheDir()
        )

    val internalCacheSize: Long
        get() = FileStorageUtil.getFolderSize(FoundationContextHolder.getApplication().getFilesDir()) + FileStorageUtil.getFolderSize(
            FoundationContextHolder.getApplication()
                .getCacheDir()
        )

    fun formatSizeMb(sizeBytes: Long): String {
        // Divides by 1,048,576, e.g. 1,572,864 bytes becomes "1.50M"; the decimal separator
        // follows the default locale.
        return String.format(SIZE_FORMAT + "M", sizeBytes * 1.0f / MB_BYTES)
    }

    val dataDirPath: String
        get() = FoundationContextHolder.context.dataDir.absolutePath
}
