/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value, including null, to
 * that function unless a Robust patch handles the call.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.common

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FunctionObserver internal constructor(private val function: (Any?) -> Unit) : Observer<Any?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(o: Any?) {
        // If changeQuickRedirect holds a patch that supports this method, isSupported is true and
        // the wrapped function is not invoked.
        if (PatchProxy.proxy(
                arrayOf(o),
                this,
                changeQuickRedirect,
                false,
                7479,
                arrayOf(Object::class.java)
            ).isSupported
        ) {
            return
        }
        function.invoke(o)
    }
}
