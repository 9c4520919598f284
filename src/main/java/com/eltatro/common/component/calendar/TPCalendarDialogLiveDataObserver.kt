/*
 * Adapts a Kotlin function to a LiveData Observer. Each onChanged value, including null, is passed
 * straight to function unless PatchProxy reports a supported replacement.
 */
package com.eltatro.common.component.calendar

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TPCalendarDialogLiveDataObserver(

        private val function: ((Any?) -> Unit)

) : Observer<Any?>{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(t: Any?) {
        if(PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 29679, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            return
        }
        function.invoke(t)
    }
}
