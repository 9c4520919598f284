/*
 * Extracts downloaded language packages into a store directory. A 7z archive is read through
 * Apache Commons Compress; when the zstd flag is set, a .ctz archive path is instead passed to
 * CTZ.a. 7z entries are read in order. For each one, entryOutputFile checks that the output path
 * stays inside the store directory, then readFully reads the whole content into one buffer, which
 * is written out. The 7z overloads report success as a Boolean rather than throwing.
 */
package com.ctrip.ibu.localization.util

import com.ctrip.ibu.localization.Shark

import ctrip.wireless.android.ctz.CTZ
import ctrip.wireless.android.ctz.CTZDecompressException

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.apache.commons.compress.archivers.sevenz.SevenZFile

object UnzipUtil {

    val sevenZSuffix = ".7z"

    val CTZSuffix = ".ctz"

    private fun entryOutputFile(storePath: String, entryName: String): File {
        // The trailing separator stops a sibling such as /data/storeX from passing the prefix
        // check for /data/store.
        val basePath = File("$storePath/").canonicalFile.path.let {
            if (it.endsWith(File.separator)) it else it + File.separator
        }
        // The canonical form resolves .. segments, so an entry named ../x lands outside basePath
        // and is rejected.
        val target = File("${storePath}/${entryName}").canonicalFile
        if (!target.path.startsWith(basePath)) {
            throw IOException("Entry is outside of the target dir: $entryName")
        }
        return target
    }

    private fun readFully(zip: SevenZFile, buffer: ByteArray) {
        var offset = 0
        // read may return fewer bytes than asked, so this loops until the buffer is full; an empty
        // buffer returns at once.
        while (offset < buffer.size) {
            val count = zip.read(buffer, offset, buffer.size - offset)
            if (count < 0) throw IOException("Unexpected end of entry data")
            offset += count
        }
    }

    @JvmStatic
    fun unpackZip(storePath: String, file: File): Boolean {
        // True only if every entry was extracted. Any exception gives false with nothing logged,
        // and files already written stay in place.
        var result = false
        try {
            SevenZFile(file).use { zip ->

            var entry = zip.nextEntry
            while (entry != null) {
                FileOutputStream(entryOutputFile(storePath, entry.name)).use { fileOutputStream: FileOutputStream ->

                val buffer = ByteArray(entry.size.toInt())
                readFully(zip, buffer)

                fileOutputStream.write(buffer)
                fileOutputStream.close()
                }

                entry = zip.nextEntry
            }
            }
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    @JvmStatic
    fun unpackZip(storePath: String, serverLocale: String): Boolean {
        var result = false
        try {
            // For example, storePath /data/shark and locale en_US read /data/shark/en_US.7z.
            val file = File("$storePath/$serverLocale$sevenZSuffix")
            SevenZFile(file).use { zip ->

            var entry = zip.nextEntry
            while (entry != null) {
                FileOutputStream(entryOutputFile(storePath, entry.name)).use { fileOutputStream: FileOutputStream ->

                val buffer = ByteArray(entry.size.toInt())
                readFully(zip, buffer)

                fileOutputStream.write(buffer)
                fileOutputStream.close()
                }

                entry = zip.nextEntry
            }
            }
            result = true
        } catch (e: Exception) {
            // The failure is traced with the locale and error text before false is returned.
            Shark.getConfiguration().log.trace("ibu.shark.download.language.package.unpack", mutableMapOf("result" to "failed", "locale" to serverLocale, "error" to e.toString()))
        }
        return result
    }

    @Throws(CTZDecompressException::class)
    fun unpackZip(storePath: String, serverLocale: String, isZstd: Boolean): Boolean {
        return if (isZstd) CTZ.a("$storePath/$serverLocale$CTZSuffix", storePath) else {
            unpackZip(storePath, serverLocale)
        }
    }
}
