/*
 * Returns the ViewModelStore of whichever owner the producer yields, calling the producer afresh
 * each time without caching.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AttrViewModelsOwnerStore(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer()).viewModelStore
    }
}
