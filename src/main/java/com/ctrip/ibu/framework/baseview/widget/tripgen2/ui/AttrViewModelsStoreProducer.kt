/*
 * Resolves a ViewModelStore lazily by calling ownerProducer on each invoke and returning the store
 * of the object it yields.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class AttrViewModelsStoreProducer(
        private val ownerProducer: () -> Any?
) : () -> ViewModelStore {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): ViewModelStore {
        // A patch handling the call returns its own store, and ownerProducer is then never called.
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11842, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as ViewModelStore
        }
        // The owner must be a ViewModelStoreOwner: a null or an object of any other type makes
        // this cast throw.
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
