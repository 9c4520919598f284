/*
 * Draws a title row of the search list. The row has a category icon chosen from iconType, a title
 * with the keyword highlighted, and an optional subtitle. Rows that can't be selected get a gray
 * background and are not clickable. Each bind first resets the icon's visibility and mirroring,
 * because a recycled holder keeps the state of its previous row. Clicks forward the stored entity
 * to the same Callback type the content holder uses.
 */
package com.ctrip.ibu.flight.module.selectcity.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.module.selectcity.model.FlightPoiCityViewModel
import com.ctrip.ibu.flight.tools.utils.FlightStringUtil
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

class FlightPoiCitySearchTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
	private val ivTitleType: FlightIconFontView = itemView.findViewById(R.ViewIds.iv_flight_poi_result_icon)
	private val tvTitle: TextView = itemView.findViewById(R.ViewIds.tv_flight_poi_result_title)
	private val tvSubTitle: TextView = itemView.findViewById(R.ViewIds.tv_flight_poi_result_subtitle)

	private var mShowEntity: FlightPoiCityViewModel.PoiSearchShowEntity? = null
	/**
	 * Uses the content holder's Callback type, so title rows and content rows report clicks to one
	 * listener.
	 */
	private var mCallback: FlightPoiCitySearchContentHolder.Callback? = null

	init {
		itemView.setOnClickListener(this)
	}

	override fun onClick(v: View) {
		if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 4177, arrayOf<Class<*>>(View::class.java)).isSupported) {
			return
		}
		mCallback?.onPoiResultClicked(mShowEntity)
	}

	
	fun setData(showEntity: FlightPoiCityViewModel.PoiSearchShowEntity?, callback: FlightPoiCitySearchContentHolder.Callback?) {
		if (PatchProxy.proxy(arrayOf<Any?>(showEntity, callback), this, changeQuickRedirect, false, 4176, arrayOf<Class<*>>(FlightPoiCityViewModel.PoiSearchShowEntity::class.java, FlightPoiCitySearchContentHolder.Callback::class.java)).isSupported) {
			return
		}
		if (showEntity == null) return
		mShowEntity = showEntity
		mCallback = callback

		itemView.isClickable = showEntity.isCanSelect
		itemView.setBackgroundResource(if (showEntity.isCanSelect) R.color.trip_flight_color_white else R.color.trip_flight_color_f0f2f5_gray)
		// Reset on every bind because the else branch below hides the icon, and a recycled holder
		// would otherwise stay hidden.
		ivTitleType.visibility = View.VISIBLE
		// Mirroring is switched off first, so only an iconType 4 row ends up mirrored, even after
		// recycling.
		ivTitleType.setAutoMirror(false)
		// Example: iconType 6 and 9 both give the city icon and 4 gives the airport icon; an
		// unknown type hides the icon and yields -1.
		val code :Int = when (showEntity.iconType) {
			6 -> R.string.icon_scenic_city
			9 -> R.string.icon_scenic_city
			5 -> R.string.icon_scenic_periphery
			8 -> R.string.icon_scenic_spot
			3 -> R.string.icon_scenic_country
			7 -> R.string.icon_scenic_scenery
			4 -> {
				ivTitleType.setAutoMirror(true)
				R.string.icon_scenic_airport
			}
			else -> {
				ivTitleType.visibility = View.GONE
				-1
			}
		}
		// -1 marks a row with no icon, so the string lookup and setCode are skipped.
		if(code != -1)
			ivTitleType.setCode(itemView.context.resources.getString(code))

		//标题文字高亮
		tvTitle.text = if (showEntity.isCanSelect) FlightStringUtil.getSpannableString(tvTitle.context, showEntity.content, mShowEntity?.keyWord, R.color.trip_flight_color_select_city_blue) else showEntity.content
		//副文字
		showEntity.subContent?.let {
			// A non-empty subContent maps to Unit and runs the show branch; a null or empty one
			// falls through to the elvis branch, which hides the subtitle.
			if (it.isNotEmpty()) {
				Unit
			} else {
				null
			}
		}?.run {
			tvSubTitle.visibility = View.VISIBLE
			tvSubTitle.text = showEntity.subContent
		} ?: run {
			tvSubTitle.visibility = View.GONE
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
