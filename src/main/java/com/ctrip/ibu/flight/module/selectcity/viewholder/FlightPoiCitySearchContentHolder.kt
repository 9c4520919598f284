/*
 * Draws one content row of the city or point-of-interest search list. The row shows text with the
 * search keyword highlighted, then either a marker icon or a "near" label, and an optional
 * distance on the right. setData stores the entity and callback that onClick forwards, so a click
 * before the first bind reports nothing because the callback is still null.
 */
package com.ctrip.ibu.flight.module.selectcity.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.module.selectcity.model.FlightPoiCityViewModel
import com.ctrip.ibu.flight.tools.utils.FlightStringUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

class FlightPoiCitySearchContentHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
	private val ivPoiBelong: View = itemView.findViewById(R.ViewIds.iv_flight_poi_belong)
	private val tvPoiNear: TextView = itemView.findViewById(R.ViewIds.tv_flight_poi_near)
	private val tvNearDistance: TextView = itemView.findViewById(R.ViewIds.tv_flight_poi_near_distance)
	private val tvContent: TextView = itemView.findViewById(R.ViewIds.tv_flight_poi_result_content)

	private var mShowEntity: FlightPoiCityViewModel.PoiSearchShowEntity? = null
	private var mCallback: Callback? = null

	/**
	 * The clickable state set here lasts only until setData replaces it with the entity's
	 * isCanSelect value.
	 */
	init {
		itemView.isClickable = true
		itemView.setOnClickListener(this)
	}

	override fun onClick(v: View) {
		if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 4175, arrayOf<Class<*>>(View::class.java)).isSupported) {
			return
		}
		mCallback?.onPoiResultClicked(mShowEntity)
	}

	
	fun setData(showEntity: FlightPoiCityViewModel.PoiSearchShowEntity?, callback: Callback) {
		if (PatchProxy.proxy(arrayOf<Any?>(showEntity, callback), this, changeQuickRedirect, false, 4174, arrayOf<Class<*>>(FlightPoiCityViewModel.PoiSearchShowEntity::class.java, Callback::class.java)).isSupported) {
			return
		}
		// A null entity returns early without clearing anything, so the stored entity and the
		// views keep the values from the previous bind.
		if (showEntity == null) return
		mShowEntity = showEntity
		mCallback = callback

		itemView.isClickable = showEntity.isCanSelect
		// Example: iconType 1 shows only the marker icon, 2 shows only the near label, and any
		// other value hides both.
		when (showEntity.iconType) {
			1 -> {
				ivPoiBelong.visibility = View.VISIBLE
				tvPoiNear.visibility = View.GONE
			}
			2 -> {
				ivPoiBelong.visibility = View.GONE
				tvPoiNear.visibility = View.VISIBLE
			}
			else -> {
				ivPoiBelong.visibility = View.GONE
				tvPoiNear.visibility = View.GONE
			}
		}
		// Selectable rows pass the content, keyword and a blue color resource to
		// FlightStringUtil.getSpannableString; rows that can't be selected show plain content.
		tvContent.text = if (showEntity.isCanSelect) FlightStringUtil.getSpannableString(tvContent.context, showEntity.content, mShowEntity?.keyWord, R.color.trip_flight_color_select_city_blue) else showEntity.content
		// let maps a non-empty rightContent to Unit and an empty one to null, so run shows the
		// distance. A null or empty value falls through to the elvis branch, which hides the
		// distance.
		showEntity.rightContent?.let {
			if (it.isNotEmpty()) {
				Unit
			} else {
				null
			}
		}?.run {
			tvNearDistance.visibility = View.VISIBLE
			tvNearDistance.text = showEntity.rightContent
		} ?: run {
			tvNearDistance.visibility= View.GONE
		}
	}

	/**
	 * The entity passed to onPoiResultClicked may be null if the row was clicked before any bind.
	 */
	interface Callback {
		fun onPoiResultClicked(entity: FlightPoiCityViewModel.PoiSearchShowEntity?)
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
