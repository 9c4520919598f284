/*
 * Downloads a zipped pass from data.pkPassUrl with a GET request and unpacks it into a folder
 * named data.pkPassDirName under PKPassManager.getPkPassDir(), returning the same model once every
 * entry is handled. Because it is a Callable, an executor can run the blocking network and disk
 * work, and call simply delegates to download. Any failure, including a non-200 response, is
 * printed and rethrown, and the finally block closes the stream and connection in every case.
 */
package com.eltatro.base.helper.pkpass

import com.eltatro.base.helper.pkpass.model.FetchPkPassModel

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream

class PkPassDownloader(private val data: FetchPkPassModel) : Callable<FetchPkPassModel> {
    @Throws(Exception::class)
    fun download(): FetchPkPassModel {
        var conn: HttpURLConnection? = null
        var zipInputStream: ZipInputStream? = null
        try {
            val url = URL(data.pkPassUrl)
            conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.setDoInput(true)
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.connect()
            if (conn.responseCode == 200) {
                val inputStream = conn.inputStream
                // Existing files in this folder are overwritten by entries of the same name; none
                // are removed first.
                val tempDirectory = File(PKPassManager.getPkPassDir(), data.pkPassDirName)
                if (!tempDirectory.exists()) {
                    tempDirectory.mkdirs()
                }

                zipInputStream = ZipInputStream(inputStream)

                var entry = zipInputStream.nextEntry

                while (entry != null) {
                    // For folder /d/pass and entry ../other/a, the canonical path /d/other/a fails
                    // the prefix check below, and appending the separator also rejects a sibling
                    // such as /d/pass2/a.
                    val extractedFile = File(tempDirectory, entry.name)

                    // skip entries whose path would leave the target directory
                    if (!extractedFile.canonicalPath.startsWith(tempDirectory.canonicalPath + File.separator)) {
                        zipInputStream.closeEntry()
                        entry = zipInputStream.nextEntry
                        continue
                    }

                    if (!entry.isDirectory) {
                        // Creates missing parent folders, since a file entry can arrive before its
                        // directory entry or without one.
                        extractedFile.parentFile?.mkdirs()
                        val fos = FileOutputStream(extractedFile)
                        try {
                            val buffer = ByteArray(1024)
                            var count: Int
                            // Copies the current entry in 1024-byte chunks; read returns -1 at the
                            // end of this entry, not of the whole archive.
                            while ((zipInputStream.read(buffer).also { count = it }) != -1) {
                                fos.write(buffer, 0, count)
                            }
                        } finally {
                            fos.close()
                        }
                    } else {
                        extractedFile.mkdirs()
                    }

                    zipInputStream.closeEntry()
                    entry = zipInputStream.nextEntry
                }

                zipInputStream.close()
                conn.disconnect()

                return data
            } else {
                throw Exception("responseCode is not 200")
            }
        } catch (e: Exception) {
            // Logs the failure and rethrows the same exception, so the caller of call or download
            // still sees it.
            e.printStackTrace()
            throw e
        } finally {
            zipInputStream?.close()
            conn?.disconnect()
        }
    }

    @Throws(Exception::class)
    override fun call(): FetchPkPassModel {
        return download()
    }
}
