/*
 * Function value that yields the hosting activity's ViewModelStore.
 */
package com.eltatro.common.business.home.pages.search.container

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProviderAlt(private val fragment: Fragment): () -> ViewModelStore {
    /**
     * Fetched each call; throws unless attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().getViewModelStore()
}
