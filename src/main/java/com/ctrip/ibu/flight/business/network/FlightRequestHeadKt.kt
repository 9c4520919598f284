/*
 * Returns the receiver, or a new default FlightRequestHead when it is null.
 */
@file:JvmName("FlightRequestHeadKt")

package com.ctrip.ibu.flight.business.network

fun FlightRequestHead?.orEmpty() = this ?: FlightRequestHead()
