/*
 * Shows the fragment's rcListEnter when present, then sets the rcEnterLeft background even when
 * rcListEnter is null.
 */
package com.eltatro.common.business.home.fragment

import android.view.View

class GarvoriaEnterShowRunnable(private val fragment : TPMainSearchFragment) : Runnable{
    override fun run() {
        fragment.rcListEnter?.visibility = View.VISIBLE
        fragment.rcEnterLeft.setBackgroundResource(R.drawable.home_bonus_center_left_bg)
    }
}
