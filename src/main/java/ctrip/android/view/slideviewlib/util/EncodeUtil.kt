package ctrip.android.view.slideviewlib.util

import ctrip.android.view.slideviewlib.KeyConstants

/**
 * AES (AESEncrypt, PBKDF2 key) for the V4 request fields, with the same key set as the V2
 * SlideUtil.encrypt. A null or empty text gives "".
 */
object EncodeUtil {

    private val aes: AESEncrypt by lazy {
        AESEncrypt(128, 1000, KeyConstants.AES_SALT, KeyConstants.AES_IV, KeyConstants.AES_KEY)
    }

    @JvmStatic
    fun aesEncryptV4(str: String?): String {
        if (str.isNullOrEmpty()) return ""
        return aes.encrypt(str) ?: ""
    }

    @JvmStatic
    fun aesDecryptV4(str: String?): String {
        if (str.isNullOrEmpty()) return ""
        return aes.decrypt(str) ?: ""
    }
}
