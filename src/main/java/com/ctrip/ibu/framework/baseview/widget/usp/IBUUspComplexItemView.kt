/*
 * Builds one row of a vertical USP list from an inflated layout: an icon, a title, and a subtitle
 * whose optional trailing text is a tappable link. The constructor inflates and configures the
 * views, and bindData then fills them from a UspInfo, applying per-theme colors and font sizes
 * from its package info objects. There are two click paths. The whole row opens uspInfo.deepLink,
 * and the link span opens deepLinkText.deepLink. Both paths open the URL through Router and log
 * the same trace event with a different type value.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ctrip.ibu.framework.baseview.widget.importantnotice.IBUClickableSpan
import com.ctrip.ibu.framework.common.accessibility.bindAutoTestKey
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.localization.Shark
import com.eltatro.train.R
import ctrip.business.imageloader.CtripImageLoader

class IBUUspComplexItemView(context: Context, private val pageId: String, isLast: Boolean) : FrameLayout(context) {
    private val itemView: LinearLayout
    private val icon: ImageView
    private val title: TextView
    private val subtitle: TextView
    private var currentThemeType: String
    private var uspInfo: UspInfo? = null

    init {
        // The layout is inflated with a null root, so the layout_ attributes on the XML root are
        // not applied. The cast means the layout's root must be a LinearLayout.
        val usp_component = LayoutInflater.from(context).inflate(R.layout.ibu_baseview_usp_component, null, false)!! as LinearLayout
        itemView = usp_component
        icon = usp_component!!.findViewById<ImageView>(R.id.usp_component_img)
        title = usp_component!!.findViewById<TextView>(R.id.usp_component_title)
        subtitle = usp_component!!.findViewById<TextView>(R.id.usp_component_subtitle)
        // The theme is read only once, here, so every later bindData call uses this value.
        currentThemeType = IBUThemeManager.getInstance().currentTheme
        if (isLast){
            // The last item drops its bottom padding so the list ends without a trailing gap.
            itemView.setPadding(itemView.paddingStart,itemView.paddingTop,itemView.paddingEnd,0)
        }
        addView(itemView)
        icon.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        subtitle.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        title.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // The container is hidden from accessibility while staying focusable, so the title and
        // subtitle are announced as their own nodes.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * This sets only the parts whose source values are present. When a later bind has an empty
     * title or no deep link, the text, colors or click listener from the earlier bind stay.
     */
    fun bindData(uspInfo: UspInfo) {
        this.uspInfo = uspInfo
        icon.bindAutoTestKey("usp icon")
        CtripImageLoader.getInstance().displayImage(UspUtils.getIconUrl(currentThemeType, uspInfo), icon, UspUtils.option)

        if (!TextUtils.isEmpty(uspInfo.title)) {

            uspInfo.titlePackageInfo?.apply {
                // Only IBUThemeLight uses color; any other theme selects darkColor. A string that
                // Color.parseColor rejects is ignored, and the current color is kept.
                val colorStr = if (currentThemeType == "IBUThemeLight") color else darkColor
                if (!TextUtils.isEmpty(colorStr)) {
                    try {
                        title.setTextColor(Color.parseColor(colorStr))
                    } catch (e: Exception) {
                    }
                }
                // The font value is halved into sp, for example 28 gives 14sp.
                if (font != null) {
                    (title as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, font / 2.0f)
                }
            }
            title.text = uspInfo.title
            (title as TextView).bindAutoTestKey("usp tile")
        }
        if (!uspInfo.deepLink.isNullOrEmpty()) {
            // Tapping anywhere on the row opens the main deep link and traces type "item".
            setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View) {
                    Router.openURL(context, Uri.parse(uspInfo.deepLink!!));
                    val map = hashMapOf<String, Any?>()
                    map["moduletype"] = "verticalList"
                    map["topic"] = uspInfo.themeType
                    map.put("type", "item")
                    map.put("pageId", pageId)
                    UbtUtil.trace("ibu_pub_app_uspmodule_click", map)
                }
            })
        }
        // The subtitle and the link text are joined by one space, so with both null the text is a
        // single space. For example, "Free" and "More" give "Free More", with length 9.
        val sb = "${uspInfo.subTitle ?: ""} ${uspInfo.deepLinkText?.text ?: ""}"
        // the clickable link text starts right after the subtitle
        val indexStart = uspInfo.subTitle?.length ?: 0
        val start = if (indexStart > 0) indexStart else 0
        val spannabled = SpannableString(sb)
        uspInfo?.subTitlePackageInfo?.apply {
            val color = if (currentThemeType == "IBUThemeLight") color else darkColor
            if (!color.isNullOrEmpty()) {
                try {
                    subtitle.setTextColor(Color.parseColor(color))
                } catch (e: Exception) {
                }
            }
            if (font != null) {
                (subtitle as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, font / 2.0f)
            }
            (subtitle as TextView).bindAutoTestKey("usp subtile")
        }
        uspInfo.deepLinkText?.let {
            if (!it.deepLink.isNullOrEmpty()) {
                // The span is added only when the link text carries its own deep link.
                val clickColorTextSpan = IBUClickableSpan(context, "", resources.getColor(R.color.color_rate))
                clickColorTextSpan.setOnClickColorTextListener(object : IBUClickableSpan.ClickColorTextListener {
                    override fun clickText() {
                        Router.openURL(context, Uri.parse(uspInfo.deepLinkText?.deepLink));
                        val map = hashMapOf<String, Any?>()
                        map["moduletype"] = "verticalList"
                        map["topic"] = uspInfo.themeType
                        map.put("type", "more")
                        map.put("pageId", pageId)
                        UbtUtil.trace("ibu_pub_app_uspmodule_click", map)
                    }
                })
                // The span runs from the subtitle length to the end of the text. In the example
                // above that is indices 4 to 9, " More", space included. With no subtitle, the
                // span covers the whole text.
                spannabled.setSpan(clickColorTextSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // This gives the subtitle a click action and a localized role description that
                // screen readers can announce and activate.
                ViewCompat.setAccessibilityDelegate(subtitle, object :AccessibilityDelegateCompat(){
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
                        info.roleDescription = Shark.getStringWithAppid("37011","key.commons.main.label.message.center.link")
                    }
                })
            }
        }
        // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod.
        subtitle.setMovementMethod(LinkMovementMethod.getInstance())
        subtitle.text = spannabled
    }
}
