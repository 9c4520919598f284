/*
 * Activity base that builds its view model once in onCreate, after the superclass setup, and
 * forwards window focus changes to the Matrix method tracer.
 */
package com.ctrip.ibu.flight.common.base.activity

import android.os.Bundle
import com.ctrip.ibu.flight.common.base.IFlightBaseViewModel
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * 有ActionBar的Activity
 */

abstract class FlightBaseViewModelActivity<VM : IFlightBaseViewModel<*>> : FlightBaseWithActionBarActivity() {
    private var vm: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = createViewModel()
        // A null result throws IllegalArgumentException, so onCreate stops there.
        require(vm != null) { "vm is null! Do you return null in createViewModel()?" }
    }

    /**
     * 创建并返回ViewModel
     */
    abstract fun createViewModel(): VM


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

}
