package com.eltatro.common.business.home.pages.search.view.station

import android.view.View

/**
 * Clicks on the four station fields of the home search: origin (primary), via (secondary),
 * destination (tertiary) and avoid (quaternary).
 */
interface OnStationClickListener {
    fun onPrimaryClick(v: View)

    fun onSecondaryClick(v: View)

    fun onTertiaryClick(v: View)

    fun onQuaternaryClick(v: View)
}
