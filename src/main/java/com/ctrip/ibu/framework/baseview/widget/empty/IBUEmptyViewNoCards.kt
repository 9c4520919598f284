/*
 * An empty view for the no-cards state. IBUEmptyViewManager maps "animation_no_cards" to
 * "animation_no_coupon", so this view shows the same animation as IBUEmptyViewNoCoupon, loaded in
 * the "diff_patch" mode through setAnimationWithPatch.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IBUEmptyViewNoCards @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : IBUAbstractEmptyView(context, attrs, defStyle) {
    override fun emptyJson(): Pair<String, String> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7772, arrayOf<Class<*>>())
        return (if (result.isSupported) result.result else Pair(
            IBUEmptyViewManager.getEmptyView("animation_no_cards"),
            "diff_patch"
        )) as Pair<String, String>
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
