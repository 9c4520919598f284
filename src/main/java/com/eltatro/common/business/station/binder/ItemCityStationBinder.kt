/*
 * Renders one station row of a multitype-backed RecyclerView list and reports taps with the row's
 * position and item. Each bind shows the station name with every non-overlapping, case-insensitive
 * occurrence of the view model's current keyword in bold blue. It also fills the country code and
 * shows the original-language name only when it adds something. The icon and its colour are picked
 * from the numeric type. Every view that depends on the item is set in both outcomes, so a
 * recycled holder never keeps the previous station's state.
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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.common.business.station.StationIndexModel
import com.eltatro.common.business.station.model.items.TPStationItemModel
import com.eltatro.train.R
import java.util.Locale
import me.drakeet.multitype.ItemViewBinder

class ItemCityStationBinder(
    private val viewModel: StationIndexModel,
    private val onItemClickListener: StationItemClickListener,
) : ItemViewBinder<TPStationItemModel, ItemCityStationBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconType: TPIconFontView = itemView.findViewById(R.id.iconType)
        val tvStationName: TPI18nTextView = itemView.findViewById(R.id.stationNameText)
        val tvStationNameOrigin: TPI18nTextView = itemView.findViewById(R.id.stationNameOrigin)
        val tvCountryCode: TextView = itemView.findViewById(R.id.countryText)
    }

    /**
     * 查找子字符串在主字符串中的所有出现位置（用于高亮显示）
     */
    private fun findKeywordRanges(text: String, keyword: String): List<SubstringInfo> {
        // Uses the same non-overlapping search as the city header binder: ranges are [start, end),
        // and "aaaa" with "aa" gives (0,2) and (2,4). The loop advances only for a non-empty
        // keyword, and the isNotBlank guard in onBindViewHolder ensures one.
        val ranges = mutableListOf<SubstringInfo>()
        var startIndex = 0
        while (startIndex < text.length) {
            val foundIndex = text.indexOf(keyword, startIndex)
            if (foundIndex == -1) break
            ranges.add(SubstringInfo(foundIndex, foundIndex + keyword.length))
            startIndex = foundIndex + keyword.length
        }
        return ranges
    }

    /**
     * 子字符串信息
     */
    data class SubstringInfo(val startIndex: Int, val endIndex: Int)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_station_city_station_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TPStationItemModel) {
        val context = holder.itemView.context

        // 设置站点名称，支持高亮显示
        val stationName = item.name
        val spannableStationName = SpannableString(stationName)
        // With a blank keyword the name is shown plain. The keyword is not trimmed, so surrounding
        // spaces must match literally.
        if (viewModel.keyword.isNotBlank()) {
            // Lowercasing one character at a time makes matching case-insensitive and
            // locale-independent and keeps the length. The ranges are reused on the original-case name.
            val nameLower = stationName.map { it.lowercaseChar() }.joinToString("")
            val keywordLower = viewModel.keyword.map { it.lowercaseChar() }.joinToString("")
            val ranges = findKeywordRanges(nameLower, keywordLower)

            ranges.forEach { range ->
                spannableStationName.setSpan(
                    ForegroundColorSpan(Color.parseColor("#2b6df0")),
                    range.startIndex,
                    range.endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannableStationName.setSpan(
                    StyleSpan(Typeface.BOLD),
                    range.startIndex,
                    range.endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        holder.tvStationName.text = spannableStationName

        // 设置国家代码
        holder.tvCountryCode.text = item.countryCode

        // 设置站点原名（nameOg），如果存在且不同于name则显示
        val nameOg = item.nameOg
        // The line is hidden both when the value is empty and when it equals name, so the row
        // never shows the same text twice.
        if (!nameOg.isNullOrEmpty() && nameOg != item.name) {
            holder.tvStationNameOrigin.visibility = View.VISIBLE
            holder.tvStationNameOrigin.text = item.nameOg
        } else {
            holder.tvStationNameOrigin.visibility = View.GONE
        }

        // 根据站点类型设置图标
        val iconCodeRes = when (item.type) {
            // Types 0 and 5 share the location icon, 1 uses the train icon and 2 the coach icon;
            // any other value falls back to the train icon.
            0, 5 -> {
                R.string.icon_location
            }

            1 -> {
                R.string.icon_tab_train
            }

            2 -> {
                R.string.icon_tab_coach
            }

            else -> {
                R.string.icon_tab_train
            }
        }
        holder.iconType.setCode(context.getString(iconCodeRes))
        // The colour is chosen separately from the icon: types 2 and 5 use color_3B7979 and all
        // others the primary text colour. So type 5 shows the location icon in that colour, while
        // type 0 shows it in the primary colour.
        holder.iconType.setTextColor(
            if (item.type == 2 || item.type == 5)
                context.getColor(R.color.color_3B7979)
            else
                context.getColor(R.color.smtcColorTextPrimary)
        )

        // 设置点击监听
        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time, not at bind time, so it follows later moves in
            // the list. During a pending layout change it can be RecyclerView.NO_POSITION (-1).
            onItemClickListener.onItemClick(holder.adapterPosition, item)
        }
    }
}
