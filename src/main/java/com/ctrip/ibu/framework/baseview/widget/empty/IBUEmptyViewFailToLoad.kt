/*
 * An empty view for the failed-to-load state. emptyJson asks IBUEmptyViewManager for
 * "animation_failed_to_load", which maps to the same name, and pairs it with "diff_patch", so
 * initView loads it through setAnimationWithPatch. In right-to-left layouts the inherited
 * emptyRtlJson resolves to this same animation.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IBUEmptyViewFailToLoad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : IBUAbstractEmptyView(context, attrs, defStyle) {
    override fun emptyJson(): Pair<String, String> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7770, arrayOf<Class<*>>())
        return (if (result.isSupported) result.result else Pair(
            IBUEmptyViewManager.getEmptyView("animation_failed_to_load"),
            "diff_patch"
        )) as Pair<String, String>
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
