/*
 * Supplies a fixed style: title size 18, divider height 0 and a color resource id. The id is not a
 * resolved color, and the context is unused. Line visibility and title height keep the interface's
 * null defaults.
 */
package pay.style

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil

class DefaultPasswordStyle : PasswordStyle {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getTopMargin(): Int {
        // A supported proxy result wins and is cast to Int; otherwise the margin comes from the
        // dimension resource.
        val patchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 46259, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Int
        } else PayResourceUtil.getDimenOffset(R.dimen.pay_dimen_66dp)
    }

    override fun getTitleTextSize(): Float {
        return 18F
    }

    override fun getDividerHeight(): Int {
        return 0
    }

    override fun getTitleColor(context: Context?): Int {
        return R.color.pay_pwd_title_color
    }
}
