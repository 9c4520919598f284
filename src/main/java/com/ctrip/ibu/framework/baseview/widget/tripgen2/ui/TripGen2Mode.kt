package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

/**
 * Exact, case-sensitive match on the enum name; null or unknown codes give null.
 */
fun TripGen2Mode.Companion.of(code: String?): TripGen2Mode? {
    for (mode in TripGen2Mode.values()) {
        if (mode.name == code) {
            return mode
        }
    }
    return null
}
