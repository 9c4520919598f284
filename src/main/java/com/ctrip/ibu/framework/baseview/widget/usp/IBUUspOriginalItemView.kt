/*
 * Renders one USP entry as a horizontal row: a 16dp icon followed by a single-line title, built in
 * code in the init block. bindData stores the UspInfo and loads the icon that UspUtils.getIconUrl
 * picks for the theme captured at construction. It then styles and sets the title from
 * titlePackageInfo and sends a load trace, which subclasses may extend through addTraceProperties.
 * getViewWidth measures the row on its own, so a caller can learn its natural width before laying
 * it out.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ctrip.ibu.framework.baseview.util.ctdp
import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R
import ctrip.business.imageloader.CtripImageLoader

open class IBUUspOriginalItemView(
    context: Context,
    private val pageId: String,
    maxLength: Int = 9999
) : LinearLayout(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val icon: ImageView
    private val title: TextView
    private var uspInfo: UspInfo? = null
    /**
     * Read once at construction, and bindData never re-reads it, so a theme change needs a new
     * view to pick up the other icon and colour.
     */
    private var currentThemeType: String = IBUThemeManager.getInstance().getCurrentTheme()
    /**
     * A null uspInfo is ignored entirely and sends no trace. A non-null one with an empty title
     * still loads the icon and sends the trace, but keeps the previous title text.
     */
    fun bindData(uspInfo: UspInfo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(uspInfo),
                this,
                changeQuickRedirect,
                false,
                12264,
                arrayOf<Class<*>?>(
                    UspInfo::class.java
                )
            ).isSupported
        ) {
            return
        }
        if (uspInfo != null) {
            this.uspInfo = uspInfo
            val iconUrl = UspUtils.getIconUrl(currentThemeType, uspInfo)
            val titleInfo_title = uspInfo.title
            CtripImageLoader.getInstance().displayImage(iconUrl, icon, UspUtils.option)
            if (!TextUtils.isEmpty(titleInfo_title)) {
                val titleInfo = uspInfo.titlePackageInfo
                titleInfo?.let {
                    val fontColor =
                        if ("IBUThemeLight" == currentThemeType) titleInfo.color else titleInfo.darkColor
                    if (!TextUtils.isEmpty(fontColor)) {
                        // An unparseable colour string is ignored, leaving the colour set earlier,
                        // which by default is color_secondary_black.
                        try {
                            title.setTextColor(Color.parseColor(fontColor))
                        } catch (ignored: Exception) {

                        }
                    }
                    if (titleInfo.font != null) {
                        // The font value is halved, so for example 28 gives 14sp.
                        val freshFontSize = (titleInfo.font!!).toFloat() / 2
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, freshFontSize)
                    }
                }
                title.text = titleInfo_title
            }
            val properties = mutableMapOf<String, Any?>()
            properties["type"] = "original"
            properties["pageId"] = pageId
            properties["phase"] = "moduleLoad"
            // Called after the base keys are set, so a subclass that writes type, pageId or phase
            // replaces those values.
            addTraceProperties(properties)
            UbtUtil.trace("ibu_pub_customersupport_trip_usp", properties)
        }
    }

    /** Lets a subclass name its own mode (and more) in the load trace. */
    protected open fun addTraceProperties(properties: MutableMap<String, Any?>) {}

    fun getViewWidth(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            12265,
            arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // A size of 0 with UNSPECIFIED places no limit on either axis, so measuredWidth covers the
        // icon, its 4dp margin and the full untruncated title. This also replaces the view's
        // current measured size until the next layout pass.
        val width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        measure(width, width)
        return measuredWidth
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        icon = ImageView(context)
        icon.scaleType = ImageView.ScaleType.FIT_XY
        val iconLP = LinearLayout.LayoutParams(context.ctdp(16), context.ctdp(16))
        iconLP.marginEnd = context.ctdp(4)
        iconLP.gravity = Gravity.CENTER_VERTICAL
        addView(icon, iconLP)
        title = TextView(context)
        title.textDirection = View.TEXT_DIRECTION_LOCALE
        title.maxLines = 1
        title.ellipsize = TextUtils.TruncateAt.END
        title.setTextColor(resources.getColor(R.color.color_secondary_black))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        title.setTypeface(IbuFontUtils.getRegularTypeface())
        val titleLP = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        titleLP.gravity = Gravity.CENTER_VERTICAL
        addView(title, titleLP)
        // The children are hidden from accessibility, so the whole row is read as one element.
        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        icon.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
