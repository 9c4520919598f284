/*
 * Encodes byte arrays as Base64 or lowercase hex text, and computes MD5 digests of strings and
 * files as hex.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import android.util.Base64
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * NO_WRAP leaves out line breaks, and offset and len select a slice of the array.
 */
fun ByteArray.toBase64(offset: Int = 0, len: Int = this.size): String =
    Base64
        .encode(this, offset, len, Base64.NO_WRAP)
        .toString(Charsets.UTF_8)

@Throws(IOException::class)
fun ByteArray.toHex(): String =
    this.joinToString("") { "%02x".format(it) }

fun String.toMD5(): String {
    return MessageDigest
        .getInstance("MD5")
        .run {
            update(this@toMD5.toByteArray(Charsets.UTF_8))
            digest()
        }
        .toHex()
}

@Throws(IOException::class, NoSuchAlgorithmException::class)
fun File.toMD5(): String? {
    // Missing paths and directories return null. Otherwise the file is read block by block.
    if (!this.exists() || !this.isFile) return null
    return MessageDigest
        .getInstance("MD5")
        .run {
            forEachBlock { buffer, bytesRead -> update(buffer, 0, bytesRead) }
            digest()
        }
        .toHex()
}
