/*
 * Empty-state view whose emptyJson key is looked up through IBUEmptyViewManager at call time
 * instead of being returned as written.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet

class IBUEmptyViewNoMessage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): IBUAbstractEmptyView(context, attrs, defStyle) {

    override fun emptyJson(): Pair<String, String> {
        // The first element is whatever getEmptyView returns for this key, and the second element
        // stays fixed.
        val resId = IBUEmptyViewManager.getEmptyView("animation_no_message")
        return Pair(resId, "diff_patch")
    }
}
