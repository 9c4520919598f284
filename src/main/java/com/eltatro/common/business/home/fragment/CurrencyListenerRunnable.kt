package com.eltatro.common.business.home.fragment

/**
 * Holds the fragment so this change notice can be posted as a task.
 */
class CurrencyListenerRunnable(
        private val fragment: TPMainSearchFragment) : Runnable {
    override fun run() {
        // change type reported when the currency was switched
        fragment.onSearchDataChanged(18)
    }
}
