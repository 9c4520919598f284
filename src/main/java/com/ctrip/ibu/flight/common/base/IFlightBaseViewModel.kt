/*
 * Ties each view model to the repository type it exposes.
 */
package com.ctrip.ibu.flight.common.base

/**
 * ViewModel接口
 */
interface IFlightBaseViewModel<R : IFlightBaseRepository> {

    val repository: R
}
