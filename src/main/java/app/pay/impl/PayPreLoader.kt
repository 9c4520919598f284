/*
 * Starts payment preloading for an activity and reports back through a string callback. payPreLoad
 * answers at once with an empty string when the activity or data is missing. Otherwise
 * PayPreloader does the work, and its result reaches the caller through invokeBlock, a static
 * helper that a patch can also replace.
 */
package app.pay.impl

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.pay.paybase.utils.interfaces.IPayPreLoad
import pay.preload.PayPreloader

class PayPreLoader : IPayPreLoad {
    override fun payPreLoad(
        data: String?,
        activity: Activity?,
        callback: (String?) -> Unit
    ) {
        AppMethodBeat.i(3770)
        if (PatchProxy.proxy(
                arrayOf<Any?>(data, activity, callback),
                this,
                changeQuickRedirect,
                false,
                22924,
                arrayOf<Class<*>?>(
                    String::class.java,
                    Activity::class.java, Function1::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(3770)
            return
        }
        // Null data, empty data and a null activity all take this branch. Here the callback runs
        // synchronously, before payPreLoad returns.
        if (activity == null || data == null || data.length == 0)
            callback.invoke("")
        else PayPreloader().preload(data, activity, { invokeBlock(callback, it) })
        AppMethodBeat.o(3770)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Lives in the companion object, so its patch check passes no instance and flags the
         * method as static.
         */
        private fun invokeBlock(block: (String?) -> Unit, value: String?): Unit {
            AppMethodBeat.i(3771)
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(block, value), null,
                changeQuickRedirect, true, 22925, arrayOf<Class<*>?>(
                    Function1::class.java,
                    String::class.java
                )
            )
            if (patchProxyResult.isSupported) {
                val result = patchProxyResult.result as Unit
                AppMethodBeat.o(3771)
                return result
            }
            block.invoke(value)
            AppMethodBeat.o(3771)
        }
    }
}
