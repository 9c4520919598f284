/*
 * An empty view for the no-chat-history state. emptyJson resolves "animation_no_chat_history"
 * through IBUEmptyViewManager, which keeps the name, and pairs it with "diff_patch" for
 * setAnimationWithPatch. "animation_no_message" resolves to this same animation.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IBUEmptyViewNoChatHistory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : IBUAbstractEmptyView(context, attrs, defStyle) {
    override fun emptyJson(): Pair<String, String> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7773, arrayOf<Class<*>>())
        return (if (result.isSupported) result.result else Pair(
            IBUEmptyViewManager.getEmptyView("animation_no_chat_history"),
            "diff_patch"
        )) as Pair<String, String>
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
