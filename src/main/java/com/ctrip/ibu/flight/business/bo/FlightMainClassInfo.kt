/*
 * Plain mutable holder of a class index, starting at 0, and a group-class flag, starting false.
 */
package com.ctrip.ibu.flight.business.bo

class FlightMainClassInfo {
    var mClassIndex: Int = 0

    var mIsGroupClass: Boolean = false
}
