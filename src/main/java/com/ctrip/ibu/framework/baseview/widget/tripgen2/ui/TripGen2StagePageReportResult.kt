/*
 * Tells the event center, under the attribute's event name and token, whether showing succeeded. A
 * null mode is reported as failure, and any non-null mode as success.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

internal fun TripGen2StagePage.reportResult(mode: TripGen2Mode?, attr: TripGen2StagePage.Attr) {
    if (PatchProxy.proxy(
            arrayOf(mode),
            this,
            changeQuickRedirect,
            false,
            11906,
            arrayOf(TripGen2Mode::class.java)
        ).isSupported
    ) {
        return
    }
    TripGen2EventCenter.sendShowResult(attr.eventName, attr.token, mode != null)
}
