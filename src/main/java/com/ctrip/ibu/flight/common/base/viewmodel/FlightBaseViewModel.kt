package com.ctrip.ibu.flight.common.base.viewmodel

import com.ctrip.ibu.flight.common.base.IFlightBaseRepository
import com.ctrip.ibu.flight.common.base.IFlightBaseViewModel

/**
 * ViewModel基类
 *
 * @param <R> model仓库类型
 */
abstract class FlightBaseViewModel<R : IFlightBaseRepository> : FlightViewModel(), IFlightBaseViewModel<R>
