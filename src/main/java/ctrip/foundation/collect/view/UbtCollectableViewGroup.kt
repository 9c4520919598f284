/*
 * An abstract ViewGroup that logs its construction and reports each performClick not taken over by
 * a Robust patch through UbtCollectUtils.collectClick before ViewGroup's own click handling.
 */
package ctrip.foundation.collect.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.foundation.collect.UbtCollectUtils
import kotlin.jvm.JvmOverloads

/**
 * Abstract because ViewGroup's onLayout is abstract, so subclasses supply layout and inherit the
 * click reporting.
 */
abstract class UbtCollectableViewGroup : ViewGroup {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        UbtCollectUtils.log("auto collect ViewGroup success!!!$this")
    }

    override fun performClick(): Boolean {
        // Robust hot-patch dispatch
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 38016, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType)
        // A supported patch result skips both collectClick and super.performClick.
        if (result.isSupported) {
            return result.result as Boolean
        }
        UbtCollectUtils.collectClick(this)
        return super.performClick()
    }

    companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
