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
import com.eltatro.train.R
import ctrip.business.imageloader.CtripImageLoader

/**
 * One entry of the "simple" modes: a 16dp icon and a single-line title, laid side by side or
 * stacked by IBUUspView. [position] ("first", "second") goes with the load trace.
 */
class IBUUspSimpleItemView(
    context: Context,
    private val pageId: String
) : LinearLayout(context) {

    private val icon: ImageView
    private val title: TextView

    /** Read once at construction, like the other item views. */
    private val currentThemeType: String = IBUThemeManager.getInstance().getCurrentTheme()

    /** The natural width of the content, measured without any limit from a parent. */
    val viewWidth: Int
        get() {
            val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            measure(unspecified, unspecified)
            return measuredWidth
        }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        icon = ImageView(context)
        icon.scaleType = ImageView.ScaleType.FIT_XY
        val iconLP = LayoutParams(context.ctdp(16), context.ctdp(16))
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
        val titleLP = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        titleLP.gravity = Gravity.CENTER_VERTICAL
        addView(title, titleLP)
        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        icon.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Shows the icon and title of [uspInfo] with the configured colour and size (font value halved
     * to sp). A null uspInfo changes nothing and sends no trace.
     */
    fun bindData(uspInfo: UspInfo?, position: String) {
        if (uspInfo == null) return
        CtripImageLoader.getInstance().displayImage(UspUtils.getIconUrl(currentThemeType, uspInfo), icon, UspUtils.option)
        val titleText = uspInfo.title
        if (!TextUtils.isEmpty(titleText)) {
            uspInfo.titlePackageInfo?.let { titleInfo ->
                val fontColor = if ("IBUThemeLight" == currentThemeType) titleInfo.color else titleInfo.darkColor
                if (!TextUtils.isEmpty(fontColor)) {
                    try {
                        title.setTextColor(Color.parseColor(fontColor))
                    } catch (ignored: Exception) {
                    }
                }
                titleInfo.font?.let { title.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat() / 2) }
            }
            title.text = titleText
            contentDescription = titleText
        }
        UbtUtil.trace(
            "ibu_pub_customersupport_trip_usp",
            mutableMapOf<String, Any?>("type" to "simple", "pageId" to pageId, "position" to position, "phase" to "moduleLoad")
        )
    }
}
