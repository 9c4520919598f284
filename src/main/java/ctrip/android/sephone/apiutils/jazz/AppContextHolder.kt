/*
 * Keeps one Application reference in a companion object so callers without a Context of their own
 * can reach one; setAppContext must run before getAppContext returns anything but null. When
 * PatchProxy.proxy reports a call as supported, both accessors use its result instead of the
 * field.
 */
package ctrip.android.sephone.apiutils.jazz

import android.app.Application
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AppContextHolder {

    companion object AppContextAccessor {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Stays null until setAppContext runs, and passing null to setAppContext clears it again.
         */
        private var application: Application? = null
        private val nullTag: String = "applicationNullTag"

        fun getAppContext(): Application? {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50593, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as Application?
            }
            return application
        }

        fun setAppContext(application: Application?) {
            if (PatchProxy.proxy(arrayOf<Any?>(application), this, changeQuickRedirect, false, 50594, arrayOf<Class<*>>(Application::class.java)).isSupported) {
                return
            }
            this.application = application
        }
    }
}
