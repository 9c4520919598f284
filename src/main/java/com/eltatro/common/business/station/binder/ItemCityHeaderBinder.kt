/*
 * Renders one city header row of a multitype-backed RecyclerView list and reports taps on it. Each
 * bind builds the city name as a SpannableString in which every non-overlapping, case-insensitive
 * occurrence of the view model's current keyword is coloured blue and bolded. It then fills the
 * country code and styles the row from the caller-supplied isFirstCity predicate. The keyword is
 * read at bind time, so rows already on screen show a new keyword only after the adapter rebinds
 * them.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.common.business.station.StationIndexModel
import com.eltatro.common.business.station.model.items.TPStationCityModel
import com.eltatro.train.R
import java.util.Locale
import me.drakeet.multitype.ItemViewBinder

class ItemCityHeaderBinder(
    private val viewModel: StationIndexModel,
    private val onCityClickListener: CityClickListener,
    private val isFirstCity: (TPStationCityModel) -> Boolean
) : ItemViewBinder<TPStationCityModel, ItemCityHeaderBinder.ViewHolder>() {

    /**
     * Looks up the child views once per inflated layout, so later binds of a recycled holder reuse
     * them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cityContainer: ConstraintLayout = itemView.findViewById(R.id.city_container)
        val tvCityName: TPI18nTextView = itemView.findViewById(R.id.tv_city_name)
        val tvCountryCode: TextView = itemView.findViewById(R.id.tv_country_code)
        val line: View = itemView.findViewById(R.id.line)
    }
    
    /**
     * 查找子字符串在主字符串中的所有出现位置（用于高亮显示）
     */
    private fun findKeywordRanges(text: String, keyword: String): List<SubstringInfo> {
        // Collects half-open [start, end) ranges, which matches the end-exclusive index that
        // setSpan expects. The search resumes after each match, so matches never overlap: text
        // "aaaa" with keyword "aa" yields (0,2) and (2,4), not (1,3). The keyword must be
        // non-empty, because an empty one is found again at startIndex and the loop never
        // advances; onBindViewHolder calls this only after an isNotBlank check.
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
        val view = inflater.inflate(R.layout.layout_station_city_header, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TPStationCityModel) {
        // 设置城市名称，支持高亮显示
        val cityName = item.cityName
        val spannableCityName = SpannableString(cityName ?: "")
        // A null name still produces an empty SpannableString, which clears the text of a recycled
        // holder, but highlighting is skipped.
        if (viewModel.keyword.isNotBlank() && cityName != null) {
            // Both sides are lowercased so matching ignores case, and the offsets are then applied
            // to the original-case text. Lowercasing one character at a time keeps the result
            // independent of the device locale and of the same length.
            val cityNameLower = cityName.map { it.lowercaseChar() }.joinToString("")
            val keywordLower = viewModel.keyword.map { it.lowercaseChar() }.joinToString("")
            val ranges = findKeywordRanges(cityNameLower, keywordLower)
            
            ranges.forEach { range ->
                spannableCityName.setSpan(
                    ForegroundColorSpan(Color.parseColor("#2b6df0")),
                    range.startIndex,
                    range.endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannableCityName.setSpan(
                    StyleSpan(Typeface.BOLD),
                    range.startIndex,
                    range.endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        holder.tvCityName.text = spannableCityName
        holder.tvCountryCode.text = item.countryCode
        
        // 如果是第一个 city，设置灰色背景；否则设置透明背景
        val isFirst = isFirstCity.invoke(item)
        // Both branches set the background and the separator visibility, because a recycled holder
        // otherwise keeps what the previous item left there.
        if (isFirst) {
            holder.cityContainer.setBackgroundResource(R.drawable.bg_round_8_f5f7fa)
            // 第一个 city 的分隔符隐藏
            holder.line.visibility = View.GONE
        } else {
            holder.cityContainer.background = null
            // 其他 city 的分隔符显示
            holder.line.visibility = View.VISIBLE
        }
        
        // 设置点击监听
        holder.itemView.setOnClickListener {
            // The listener is replaced on every bind, so a tap reports the item currently bound
            // and not one the holder showed before.
            onCityClickListener.onCityClick(item)
        }
    }
}
