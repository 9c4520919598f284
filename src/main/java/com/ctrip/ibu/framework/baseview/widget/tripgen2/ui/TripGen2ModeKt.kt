@file:JvmName("TripGen2ModeKt")

package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

// Looks up the mode whose enum name equals the given code.
fun TripGen2Mode.Companion.of(code: String?): TripGen2Mode? =
    TripGen2Mode.values().firstOrNull { it.name == code }
