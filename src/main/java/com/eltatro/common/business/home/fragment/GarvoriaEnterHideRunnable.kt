/*
 * Hides the fragment's rcListEnter view, and does nothing while it is null.
 */
package com.eltatro.common.business.home.fragment

import android.view.View

class GarvoriaEnterHideRunnable(private val fragment: TPMainSearchFragment) : Runnable {
    override fun run() {
        fragment.rcListEnter?.visibility = View.GONE
    }
}
