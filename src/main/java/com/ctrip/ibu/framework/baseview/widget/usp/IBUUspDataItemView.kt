/*
 * Shows one USP entry at a time from a list: an icon and a title on one row, with a centered
 * two-line description below, on a gray background. The views are built in code once, in the
 * constructor. Each refresh call rebinds them to the next list entry and wraps back to the first.
 * bindData first resets texts and styles so nothing carries over from the previous entry, then
 * applies the entry's theme-dependent colors and font sizes.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ctrip.ibu.framework.baseview.util.ctdp
import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager
import com.eltatro.train.R
import ctrip.business.imageloader.CtripImageLoader

class IBUUspDataItemView(context: Context, private val uspInfoList: List<UspInfo>) : LinearLayout(context){
	private val icon: ImageView
	private val title: TextView
	private val desc: TextView
	/**
	 * This is the entry that the next refresh will show. The modulo in refresh keeps it below
	 * uspInfoList.size.
	 */
	private var index = 0
	private var currentThemeType: String
	init {
		icon = ImageView(context)
		title = TextView(context)
		desc = TextView(context)
		currentThemeType = IBUThemeManager.getInstance().getCurrentTheme()
		orientation = VERTICAL
		gravity = Gravity.CENTER_HORIZONTAL
		contentDescription = "usp data view"
		setBackgroundColor(resources.getColor(R.color.color_quaternary_gray))
		val layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
		setPadding(context.ctdp(16), context.ctdp(17), context.ctdp(16), context.ctdp(16))
		setLayoutParams(layoutParams)
		val wrap = LinearLayout(context)
		wrap.gravity = Gravity.CENTER
		wrap.orientation = HORIZONTAL
		// The icon-and-title row sits above desc, with a bottom margin of ctdp(5).
		addView(wrap, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
			bottomMargin = context.ctdp(5)
		})

		icon.scaleType = ImageView.ScaleType.FIT_XY
		val iconlayout = LinearLayout.LayoutParams(context.ctdp(20), context.ctdp(20))
		iconlayout.marginEnd = context.ctdp(8)
		icon.contentDescription = "usp icon"
		wrap.addView(icon, iconlayout)
		title.maxLines = 1
		title.ellipsize = TextUtils.TruncateAt.END
		title.setTextAppearance(R.style.TextAppearance_Trip_Bold_Body_14sp)
		title.typeface = IbuFontUtils.getBoldTypeface()
		title.setTextColor(resources.getColor(R.color.color_black))
		title.contentDescription = "usp title"
		wrap.addView(title, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

		desc.gravity = Gravity.CENTER
		desc.maxLines = 2
		desc.ellipsize = TextUtils.TruncateAt.END
		desc.setTextAppearance(R.style.TextAppearance_Trip_Medium_Caption_12sp)
		desc.setTextColor(resources.getColor(R.color.color_tertiary_black))
		desc.typeface = IbuFontUtils.getMediumTypeface()
		desc.contentDescription ="usp subtitle"
		addView(desc, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
	}

	/**
	 * The views are reused across entries, so texts, text appearance, typeface and colors are
	 * reset first. A null entry leaves both texts blank, but the previous icon stays.
	 */
	private  fun bindData(uspInfo: UspInfo?){
		title.text = ""
		desc.text = ""
		title.setTextAppearance(R.style.TextAppearance_Trip_Bold_Body_14sp)
		title.typeface = IbuFontUtils.getBoldTypeface()
		title.setTextColor(resources.getColor(R.color.color_black))
		desc.setTextAppearance(R.style.TextAppearance_Trip_Medium_Caption_12sp)
		desc.setTextColor(resources.getColor(R.color.color_tertiary_black))
		desc.typeface = IbuFontUtils.getMediumTypeface()
		if (uspInfo == null){
			return
		}

        CtripImageLoader.getInstance().displayImage(UspUtils.getIconUrl(currentThemeType,uspInfo),icon,UspUtils.option)
		val titleStr = uspInfo.title
		val subtitle = uspInfo.subTitle
        if(!TextUtils.isEmpty(titleStr)){
			uspInfo?.titlePackageInfo?.apply {
				// Only IBUThemeLight picks color. An unparsable color string is ignored, and the
				// color from the reset above stays.
				val color = if(currentThemeType== "IBUThemeLight") color else darkColor
				if (!TextUtils.isEmpty(color)) {
					try {
						title.setTextColor(Color.parseColor(color))
					}catch (e: Exception) {
					}
				}
				if (font != null) {
					// The text size is half of font in dip, for example 28 gives 14.
					title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (font/2).toFloat())
				}
			}
			title.text = titleStr
        }

        // With an empty subtitle, desc stays blank because its text was cleared above.
        if(!TextUtils.isEmpty(subtitle)){

			uspInfo?.subTitlePackageInfo?.apply {
				val color = if(currentThemeType== "IBUThemeLight") color else darkColor
				if (!TextUtils.isEmpty(color)) {
					try {
						desc.setTextColor(Color.parseColor(color))
					}catch (e: Exception) {
					}
				}
				if (font != null) {
					desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (font/2).toFloat())
				}
			}
			desc.text = subtitle

        }
	}

	/**
	 * Shows the entry at index, then advances it with wraparound. With three entries, successive
	 * calls show entries 0, 1, 2, 0. The list must not be empty, because an empty list throws on
	 * the first read.
	 */
	fun refresh(){
		bindData(uspInfoList[index])
		index = ( index + 1) % uspInfoList.size
	}
	/**
	 * Replaces the gray background set in the constructor.
	 */
	fun setBackground(color: Int){
		setBackgroundColor(color)
	}
}
