package com.eltatro.base.common.model

/**
 * Traveler type of a FrequentTraveler: code is its numeric type, key the passenger type name that
 * the passenger models carry.
 */
enum class TravelerType(val code: Int, val key: String) {
    CHILD(1, "Child"),
    ADULT(2, "Adult"),
    SENIOR(3, "Senior"),
    BABY(4, "Baby"),
    YOUTH(5, "Youth")
}
