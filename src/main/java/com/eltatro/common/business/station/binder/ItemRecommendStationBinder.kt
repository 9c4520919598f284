/*
 * Renders station rows in a multitype list. The binder inflates the station index layout into a
 * holder. On each bind it looks up the view type of the row just above and passes that, with the
 * item, to the holder. The holder highlights keyword matches in the name and picks distance or
 * country text and an icon from the group key and type. It also sets the background and divider
 * from the previous row's type, and shows an event badge with an exposure trace when an icon URL
 * exists.
 */
package com.eltatro.common.business.station.binder

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.trace.UbtTraceHelper
import com.eltatro.base.util.adapter.BaseViewHolder
import com.eltatro.common.business.station.StationIndexModel
import com.eltatro.common.business.station.model.items.TPStationItemModel
import com.eltatro.common.databinding.ItemStationIndexViewBinding
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.collect.UbtCollectUtils
import me.drakeet.multitype.ItemViewBinder
import java.util.Locale

class ItemRecommendStationBinder(
    val viewModel: StationIndexModel,
    private val onItemClickListener: StationItemClickListener?
) : ItemViewBinder<TPStationItemModel, ItemRecommendStationBinder.ItemStationHolder>() {

    private val padding =
        FoundationContextHolder.getApplication().resources.getDimension(R.dimen.common_15).toInt()
    private val spacing =
        FoundationContextHolder.getApplication().resources.getDimension(R.dimen.common_4).toInt()

    inner class ItemStationHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        val binding = ItemStationIndexViewBinding.bind(itemView)

        // The generic entry point casts to TPStationItemModel, so any other type throws
        // ClassCastException. The one-argument overload it calls is empty, so rows are drawn only
        // through the two-argument bind.
        override fun bind(data: Any) {
            bind(data as TPStationItemModel)
        }
        open fun bind(data: TPStationItemModel) {

        }

        fun bind(data: TPStationItemModel, itemViewType: Int) {

            // "Nearby" changes both the secondary text and the icon, while "STATIONS_NEAR" changes
            // the secondary text and, when the previous row has type 1, the background.
            val isNearby = data.groupKey == "Nearby"
            val isNear = data.groupKey == "STATIONS_NEAR"

            val spannableString = SpannableString(data.name)
            if (viewModel.keyword.isNotBlank()) {
                // Both sides are lowercased one character at a time so matching ignores case, does
                // not depend on the device locale and keeps the original length. The returned
                // ranges are applied to the original name.
                val substringInfoList = findMatchingSubstrings(data.name.map { it.lowercaseChar() }.joinToString(""), viewModel.keyword.map { it.lowercaseChar() }.joinToString(""))
                substringInfoList.forEach {
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#2b6df0")),it.startIndex,it.endIndex,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    spannableString.setSpan(StyleSpan(Typeface.BOLD),it.startIndex,it.endIndex,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            binding.stationNameText.text = spannableString

            binding.countryText.text = if (isNearby || isNear) {
                data.showDistance
            } else {
                getShowCountryCode(data)
            }

            // Nearby overrides the type. Otherwise types 0 and 5 use the location icon, 2 the
            // coach icon, and any other value, for example 3, the train icon.
            val textRes: Int = if (isNearby) {
                R.string.icon_location_new
            } else {
                when (data.type) {
                    0, 5 -> {
                        R.string.icon_location
                    }
                    2 -> {
                        R.string.icon_tab_coach
                    }
                    else -> R.string.icon_tab_train
                }
            }
            binding.iconType.setCode(context.getString(textRes))
            // Types 2 and 5 get the teal colour even when the Nearby icon is shown, because the
            // colour depends only on the type.
            if (data.type == 2)
                binding.iconType.setTextColor(context.getColor(R.color.color_3B7979))
            else if (data.type == 5)
                binding.iconType.setTextColor(context.getColor(R.color.color_3B7979))
            else
                binding.iconType.setTextColor(context.getColor(R.color.smtcColorTextPrimary))
            // itemViewType is the preceding row's view type, or -1 when the lookup failed. Holders
            // are recycled, so every branch sets both the background and the divider, and no state
            // from an earlier item carries over.
            if (itemViewType == 1) {
                if (data.groupKey == "STATIONS_NEAR") {
                    binding.itemSearchLocationConstraint.setBackgroundResource(R.drawable.bg_round_8_f5f7fa)
                    binding.line.visibility = View.GONE
                } else {
                    binding.itemSearchLocationConstraint.background = null
                    binding.line.visibility = View.VISIBLE
                }
            } else {
                binding.line.visibility = View.VISIBLE
                binding.itemSearchLocationConstraint.background = null
            }

            val sportAtmosphere = data.sportAtmosphere
            if (sportAtmosphere != null) {
                // An atmosphere with a null or empty icon URL hides the badge, just as a missing
                // atmosphere does.
                if (sportAtmosphere.icon?.url.isNullOrEmpty()) {
                    binding.stationEventLayout.visibility = View.GONE
                } else {
                    binding.lottieView.playNetUrl(sportAtmosphere.icon?.url)
                    binding.eventText.setText(sportAtmosphere.title, *arrayOf<Any?>())
                    binding.stationEventLayout.visibility = View.VISIBLE
                    // The exposure event is sent on every bind that shows the badge, so a row
                    // scrolled back into view reports again. A tracking exception is printed and
                    // does not stop the bind.
                    try {
                        UbtTraceHelper.trackObject("TPATTDepartPage_gameIcon_exposure", hashMapOf("PageId" to "10650160508", "LocationCode" to data.code, "Line" to (viewModel.query.businessType?.business ?: "")))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                binding.stationEventLayout.visibility = View.GONE
            }
        }

        private fun getShowCountryCode(data: TPStationItemModel): String {
            return data.displayCountryCode ?: data.countryCode
        }

        // Returns non-overlapping matches, because scanning resumes at the end of each hit. For
        // example, text "aaaa" with keyword "aa" gives (0,2) and (2,4). The caller's isNotBlank
        // check keeps out an empty keyword, which would match at the same index without advancing.
        private fun findMatchingSubstrings(text: String, keyword: String): List<SubstringInfo> {
            val matchingSubstrings = mutableListOf<SubstringInfo>()
            var currentIndex = 0
            while (currentIndex < text.length) {
                val startIndex = text.indexOf(keyword, currentIndex)
                if (startIndex == -1) {
                    // No more occurrences found
                    break
                }
                val endIndex = startIndex + keyword.length
                matchingSubstrings.add(SubstringInfo(startIndex, endIndex))
                currentIndex = endIndex
            }
            return matchingSubstrings
        }
    }

    /**
     * startIndex is inclusive and endIndex exclusive, matching the range setSpan expects.
     */
    data class SubstringInfo(val startIndex: Int, val endIndex: Int)

    override fun onBindViewHolder(holder: ItemStationHolder, item: TPStationItemModel) {
        val position = holder.bindingAdapterPosition
        var itemViewType: Int = -1
        try {
            // position - 1 addresses the row above. If the lookup throws, for instance at the
            // first row, the exception is ignored and itemViewType stays -1, which takes the
            // default branch in bind.
            itemViewType = holder.bindingAdapter?.getItemViewType(position - 1) ?: -1
        } catch (ignore: Exception) {
        }
        holder.bind(item, itemViewType)
        holder.itemView.setOnClickListener {
             // The position is read when the click happens, not when the row was bound, so it
             // reflects later moves. The item is the one captured at this bind.
             onItemClickListener?.onItemClick(holder.bindingAdapterPosition, item)
            UbtCollectUtils.collectClick(it)
        }
    }

    override fun onBindViewHolder(holder: ItemStationHolder, item: TPStationItemModel, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemStationHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself. Passing parent
        // still supplies layout params.
        return ItemStationHolder(inflater.inflate(R.layout.item_station_index_view, parent, false))
    }
}
