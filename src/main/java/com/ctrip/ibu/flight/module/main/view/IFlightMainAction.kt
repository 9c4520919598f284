/*
 * Contract through which a screen starts a flight search from a bundle.
 */
package com.ctrip.ibu.flight.module.main.view

import android.os.Bundle

interface IFlightMainAction {
    fun startFlightSearch(bundle: Bundle)
}
