package ctrip.android.pay.verifycomponent.util

import java.security.MessageDigest

/**
 * Hashes what the user typed (password or card fact) before it is encrypted and sent.
 */
object PasswordHashUtil {
    @JvmStatic
    fun getPasswordHashByMD5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun hash(text: String?): String = getPasswordHashByMD5(text ?: "")
}
