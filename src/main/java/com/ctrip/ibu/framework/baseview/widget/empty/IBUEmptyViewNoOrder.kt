/*
 * Empty-state view that looks up its emptyJson key through IBUEmptyViewManager each time the
 * method is called.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet

class IBUEmptyViewNoOrder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): IBUAbstractEmptyView(context, attrs, defStyle) {

    override fun emptyJson(): Pair<String, String> {
        // The result of getEmptyView, not the raw key, becomes the first element, and the second
        // element stays fixed.
        val resId = IBUEmptyViewManager.getEmptyView("animation_no_order")
        return Pair(resId, "diff_patch")
    }

}
