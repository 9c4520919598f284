/*
 * An empty view for the coming-soon state. It passes "animation_comming_soon" directly, not
 * through IBUEmptyViewManager, with the "diff_patch" mode, so initView loads it through
 * setAnimationWithPatch in left-to-right layouts. Right-to-left layouts use the inherited
 * emptyRtlJson.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IBUEmptyViewCommingSoon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : IBUAbstractEmptyView(context, attrs, defStyle) {
    override fun emptyJson(): Pair<String, String> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7769, arrayOf<Class<*>>())
        return (if (result.isSupported) result.result else Pair("animation_comming_soon", "diff_patch")) as Pair<String, String>
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
