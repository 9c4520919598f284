/*
 * Holds a selection's start and end offsets, defaulting to zero, and its selected text, initially
 * null.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext

import com.meituan.robust.ChangeQuickRedirect

class SelectionInfo {
    var mEnd = 0
    var mStart = 0
    var mSelectionContent: String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
