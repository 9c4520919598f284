/*
 * A smaller, background-free variant of SmsButton whose text colour follows its enabled state. The
 * init block sets the text size, clears the background and registers a listener with SmsButton.
 * Each enable change then goes through the companion's setEnabledWithColor, which enables or
 * disables mText and paints it in the primary colour or grey.
 */
package ctrip.android.pay.businesslib.verify.sms

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.util.ColorConfig
import ctrip.android.pay.base.util.PayResourceUtil

class SecondarySmsView @JvmOverloads @SuppressLint("ResourceType") constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SmsButton(context, attrs, defStyle) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The Boolean reaches PatchProxy boxed as a byte, 1 or 0. If a patch claims the call, the
         * view is left as it was.
         */
        private fun setEnabledWithColor(view: SecondarySmsView, isEnable: Boolean) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(view, if (isEnable) 1.toByte() else 0.toByte()),
                    null,
                    changeQuickRedirect,
                    true,
                    45964,
                    arrayOf(
                        SecondarySmsView::class.java,
                        Boolean::class.java
                    )
                ).isSupported
            ) {
                return
            }
            view.mText.isEnabled = isEnable
            view.mText.setTextColor(if (isEnable) ColorConfig.getPrimaryColor() else PayResourceUtil.getColor(
                R.color.pay_color_999999
            ))
        }
    }

    init {
        mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        // 0x0 is a fully transparent colour, so whatever is behind the button shows through.
        setBackgroundColor(0x0)
        // The lambda captures this view, so the static helper always recolours this instance.
        setEnableListener { isEnable: Boolean -> setEnabledWithColor(this, isEnable) }
    }
}
