/*
 * Immutable serializable pairing of a PassengerType with a count, both set once in init and never
 * reassigned.
 */
package com.eltatro.base.common.model

import com.eltatro.base.common.contract.constant.PassengerType

import java.io.Serializable

class HomeSearchPassenger(passengerType: PassengerType, count: Int) : Serializable {

    val passengerType:PassengerType
    val count:Int

    init {
        this.passengerType=passengerType
        this.count=count

    }

}
