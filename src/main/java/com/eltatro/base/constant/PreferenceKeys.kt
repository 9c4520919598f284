/*
 * Names string keys for stored preference flags, where each key's value equals its constant's own
 * name.
 */
package com.eltatro.base.constant

object PreferenceKeys {

    //for qa mock开关
    const val USE_MOCK_DATA = "USE_MOCK_DATA"

    const val POPUP_TYPE = "POPUP_TYPE"

    const val XLG_ENABLE_SWITCH = "XLG_ENABLE_SWITCH"

    const val TOAST_TRACE = "TOAST_TRACE"

    //多人购票宝宝开关
    const val BABY_TOGGLE = "BABY_TOGGLE"


}
