package com.ctrip.ibu.flight.common.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * ViewModel
 */
open class FlightViewModel : ViewModel()
