/*
 * Holds one quick-select date option: optional display text, a type string and a selected flag.
 * Setting type first asks the Robust PatchProxy hook; if a patch handles it, the stored value
 * stays unchanged.
 */
package com.ctrip.ibu.flight.module.mapsearch.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FlightQuickSelectItem {
    var text: String? = null
    var type: String = ""
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    3854,
                    arrayOf(String::class.java)
                ).isSupported
            )
                return
            field = value

        }
    var isSelected: Boolean = false

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
