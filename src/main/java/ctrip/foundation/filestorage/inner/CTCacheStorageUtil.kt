package ctrip.foundation.filestorage.inner

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.foundation.filestorage.util.FileStorageUtil
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun String.toMd5(): String {
    // Top-level function, so the dispatch is static, with a null target and the receiver as its
    // only argument.
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 38179, arrayOf<Class<*>>(String::class.java), String::class.java)
    if (result.isSupported) {
        return result.result as String
    }
    return try {
        val instance = MessageDigest.getInstance("MD5")
        // toByteArray() encodes with UTF-8 by default, so equal strings always give the same
        // digest.
        instance.update(toByteArray())
        FileStorageUtil.bytesToHexString(instance.digest())
    } catch (e: NoSuchAlgorithmException) {
        // If MD5 is unavailable, the key becomes the decimal hashCode, a different and shorter
        // format than the hex digest.
        hashCode().toString()
    }
}

@JvmField
public var changeQuickRedirect: ChangeQuickRedirect? = null
