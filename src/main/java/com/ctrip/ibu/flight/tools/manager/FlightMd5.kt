/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.ctrip.ibu.flight.tools.manager

import java.security.MessageDigest

// region: Extension Functions

fun String.toMD5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digestBytes = md.run {
        update(toByteArray())
        digest()
    }
    return digestBytes.toHex()
}

fun ByteArray.toHex(): String = joinToString("") {
    "%02x".format(it)
}

// endregion
