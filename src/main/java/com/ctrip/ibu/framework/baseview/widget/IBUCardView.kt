/*
 * A CardView that fills in elevation, corner radius and background from app resources whenever the
 * layout XML leaves them out, and logs a usage trace each time it is attached to a window.
 */
package com.ctrip.ibu.framework.baseview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

open class IBUCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each default applies only when its attribute is absent, so values set in XML win; when the
     * view is built in code, attrs is null and all three defaults are applied.
     */
    init {
        // 解析属性
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "cardElevation") == null) {
            cardElevation = context.resources.getDimension(R.dimen.ct_dp_2)
        }
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "cardCornerRadius") == null) {
            radius = context.resources.getDimension(R.dimen.ct_dp_1)
        }
        // Background is looked up in the android namespace, unlike the two card attributes above,
        // which use the app namespace.
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            background = ContextCompat.getDrawable(context, R.drawable.shape_cardview_bg)
        }
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6178, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        // The trace runs before super on every attach, so a view that is detached and attached
        // again is logged again.
        TripKitTraceUtil.traceWithFixedPageID(context, "tripkit_usage_ibucard")
        super.onAttachedToWindow()
    }

}
