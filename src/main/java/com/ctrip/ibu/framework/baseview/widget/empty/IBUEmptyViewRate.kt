/*
 * Empty-state view that overrides both emptyJson and emptyRtlJson, resolving each key through
 * IBUEmptyViewManager, so the base class gets a separate pair on the emptyRtlJson path.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet

class IBUEmptyViewRate @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): IBUAbstractEmptyView(context, attrs, defStyle) {

    override fun emptyJson(): Pair<String, String> {
        val resId = IBUEmptyViewManager.getEmptyView("animation_rate")
        return Pair(resId, "diff_patch")
    }

    override fun emptyRtlJson(): Pair<String, String> {
        // Both overrides keep the same second element, and only the looked-up key differs.
        val resId = IBUEmptyViewManager.getEmptyView("animation_rtl")
        return Pair(resId, "diff_patch")
    }


}
