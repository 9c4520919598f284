/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as a lowercase 32-character hex
 * string, or returns an empty string when the input is empty or no MD5 digester can be obtained.
 */
package ctrip.android.sephone.apiutils.jazz

import java.security.MessageDigest

class MD5Utils {
    companion object {
        fun md5(str: String): String{
            if (str.length == 0) {
                return ""
            }
            var digester: MessageDigest? = null
            try {
                digester = MessageDigest.getInstance("MD5")
            } catch (e: Exception) {
                return ""
            }
            digester?.update(str.toByteArray())
            val bytes: ByteArray = digester?.digest() ?: return ""

            val hexstringbuilder = StringBuilder()
            for (byte in bytes) {
                // Masking turns a signed byte into 0 to 255, so -1 becomes 255 and is written as
                // "ff"; each byte then gives exactly two hex digits.
                val value = byte.toInt() and 0x00FF
                // pad single hex digits with a leading zero
                if (value < 16) hexstringbuilder.append("0")
                hexstringbuilder.append(Integer.toHexString(value))
            }
            val hexString = hexstringbuilder.toString()
            return hexString
        }
    }
}
