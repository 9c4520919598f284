/*
 * Hashes a string with MD5 into lowercase hex, returning an empty string for empty input or when
 * the digest cannot be produced.
 */
package deviceinfo

import java.security.MessageDigest

class Md5Util {

    companion object Md5Hasher {

        fun hash(str: String): String {
            if (str.isEmpty()) return ""
            val md5 = try {
                MessageDigest.getInstance("MD5")
            } catch (e: Exception) {
                return ""
            }
            md5.update(str.toByteArray())
            val digest = md5.digest() ?: return ""
            val sb = StringBuilder()
            for (b in digest) {
                val unsigned = b.toInt() and 0xFF
                // Pads each byte to two hex digits: byte 10 gives "0a", and byte -1 masks to 255,
                // giving "ff".
                if (unsigned < 16) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(unsigned))
            }
            return sb.toString()
        }
    }
}
