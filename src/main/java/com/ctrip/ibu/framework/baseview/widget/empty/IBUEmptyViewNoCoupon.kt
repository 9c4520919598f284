/*
 * An empty view for the no-coupon state. emptyJson resolves "animation_no_coupon" through
 * IBUEmptyViewManager, which keeps the name, and pairs it with "diff_patch". IBUEmptyViewNoCards
 * resolves to this same animation.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IBUEmptyViewNoCoupon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : IBUAbstractEmptyView(context, attrs, defStyle) {
    override fun emptyJson(): Pair<String, String> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7774, arrayOf<Class<*>>())
        return (if (result.isSupported) result.result else Pair(
            IBUEmptyViewManager.getEmptyView("animation_no_coupon"),
            "diff_patch"
        )) as Pair<String, String>
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
