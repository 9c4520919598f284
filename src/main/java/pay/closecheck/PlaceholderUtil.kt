/*
 * Holds an empty static noop function and a patch-redirect field; calling noop does nothing.
 */
package pay.closecheck

import com.meituan.robust.ChangeQuickRedirect

object PlaceholderUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun noop() {
    }
}
