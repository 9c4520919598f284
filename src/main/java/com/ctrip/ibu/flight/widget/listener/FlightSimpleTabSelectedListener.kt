/*
 * Implements all three TabLayout.OnTabSelectedListener callbacks as empty methods, so subclasses
 * override only the ones they need.
 */
package com.ctrip.ibu.flight.widget.listener

import com.google.android.material.tabs.TabLayout

open class FlightSimpleTabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }
}
