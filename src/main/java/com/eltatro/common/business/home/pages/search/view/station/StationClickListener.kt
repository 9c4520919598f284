/*
 * Declares four click callbacks, each handed the tapped View, that station views report to a
 * single handler.
 */
package com.eltatro.common.business.home.pages.search.view.station

import android.view.View

/**
 * Callbacks for the station views.
 */
interface StationClickListener {

    fun onPrimaryClick(view: View)

    fun onSecondaryClick(view: View)

    fun onTertiaryClick(view: View)

    fun onQuaternaryClick(view: View)
}
