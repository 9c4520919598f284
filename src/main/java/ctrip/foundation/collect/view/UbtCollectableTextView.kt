/*
 * A TextView that logs its own construction and, whenever performClick is not taken over by a
 * Robust patch, reports the click through UbtCollectUtils.collectClick before the normal TextView
 * click handling runs.
 */
package ctrip.foundation.collect.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.foundation.collect.UbtCollectUtils
import kotlin.jvm.JvmOverloads

@SuppressLint("AppCompatCustomView")
open class UbtCollectableTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
    defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {
    init {
        UbtCollectUtils.log("auto collect TextView success!!!$this")
    }

    override fun performClick(): Boolean {
        // Robust hot-patch dispatch
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 38015, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType)
        // A supported patch result replaces the whole method, so neither the click report nor
        // super.performClick runs.
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The click is reported before super.performClick, which is the call that invokes the
        // OnClickListener.
        UbtCollectUtils.collectClick(this)
        return super.performClick()
    }

    companion object {
        /**
         * Starts null and is passed to the PatchProxy.proxy call in performClick.
         */
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
