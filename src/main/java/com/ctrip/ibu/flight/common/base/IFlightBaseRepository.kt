package com.ctrip.ibu.flight.common.base

/**
 * Repository接口
 */
interface IFlightBaseRepository
