/*
 * Finishes the hosting activity when the page's attributes ask for the container to close
 * automatically, unless a patch redirect handles the call first.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

internal fun TripGen2StagePage.closeIfAutoClose(attr: TripGen2StagePage.Attr) {
    if (PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            11894,
            emptyArray()
        ).isSupported
    ) {
        return
    }
    if (attr.autoCloseContainer) {
        activity?.finish()
    }
}
