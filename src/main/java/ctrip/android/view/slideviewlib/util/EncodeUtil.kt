package ctrip.android.view.slideviewlib.util

/**
 * The V4 request fields' AES, the same as the V2 [SlideUtil.encrypt] / [SlideUtil.decrypt]. A null
 * or empty text gives "".
 */
object EncodeUtil {

    @JvmStatic
    fun aesEncryptV4(str: String?): String {
        if (str.isNullOrEmpty()) return ""
        return SlideUtil.encrypt(str) ?: ""
    }

    @JvmStatic
    fun aesDecryptV4(str: String?): String {
        if (str.isNullOrEmpty()) return ""
        return SlideUtil.decrypt(str) ?: ""
    }
}
