/*
 * Empty-state view that resolves its emptyJson key through IBUEmptyViewManager instead of
 * returning the key as written.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet

class IBUEmptyViewNoTrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): IBUAbstractEmptyView(context, attrs, defStyle) {

    override fun emptyJson(): Pair<String, String> {
        // This key goes through getEmptyView on every call, and the lookup result becomes the
        // first element of the pair.
        val resId = IBUEmptyViewManager.getEmptyView("animation_no_trip")
        return Pair(resId, "diff_patch")
    }
}
