/*
 * Serializable event that carries a single boolean, isShow, with no other state or behavior.
 */
package com.eltatro.common.newcalendar.model

import com.meituan.robust.ChangeQuickRedirect

import java.io.Serializable

class NewShowLowPriceSwitchEvent(val isShow:Boolean) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
