/*
 * Masks a user ID for display by keeping its first third and replacing the next run of characters
 * with asterisks. A Robust patch proxy is offered the call first and may supply the result
 * instead.
 */
package ctrip.android.imdomain.utils

import android.text.TextUtils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import kotlin.jvm.JvmStatic

object CommonUtils {

    @JvmStatic
    fun encryptUID(uid: String): String {
        var uid = uid
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(uid),
            null,
            changeQuickRedirect,
            true,
            36956,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            return result.result as String
        }
        if (!TextUtils.isEmpty(uid)) {
            if (uid.length == 1) {
                return uid
            } else if (uid.length == 2) {
                return "" + uid[0] + "*"
            }
            // For a nine-character ID, begin is 3 and count is min(4, 6) = 4, giving the first
            // three characters, four asterisks and the last two. IDs of one or two characters
            // return above, and empty ones come back unchanged.
            val begin = uid.length / 3
            val builder = StringBuilder()
            builder.append(uid.subSequence(0, begin))
            val count = Math.min(begin + 1, uid.length - begin)
            for (i in 0 until count) {
                builder.append('*')
            }
            // This is true when the asterisks reach the end. For example, length 3 gives begin 1
            // and count 2, so only the first character survives.
            if (begin + count == uid.length) {
                return builder.toString()
            }
            builder.append(uid.subSequence(begin + count, uid.length))
            uid = builder.toString()
        }
        return uid
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
