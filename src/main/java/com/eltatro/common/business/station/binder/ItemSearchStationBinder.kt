/*
 * Renders station search results as rows in a multitype RecyclerView and reports row taps.
 * onCreateViewHolder inflates the row layout through createHolder. onBindViewHolder goes through
 * bindItem to ItemStationHolder.bind, which highlights the view model's current keyword in the
 * station name in bold blue. The same bind picks the icon and its colour from the station type and
 * group, and shows either a distance or a country code. Taps are forwarded to
 * StationItemClickListener along with the position the row holds at tap time. Every proxied method
 * first asks PatchProxy and returns early when the answer reports isSupported.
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
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.util.adapter.BaseViewHolder
import com.eltatro.common.business.station.StationIndexModel
import com.eltatro.common.business.station.model.items.TPStationItemModel
import com.eltatro.common.databinding.ItemStationSearchViewBinding
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils
import me.drakeet.multitype.ItemViewBinder
import java.util.ArrayList
import java.util.Locale

/**
 * viewModel is read again on every bind, so a keyword change only shows once rows are rebound.
 * With a null onItemClickListener, taps are still recorded by UbtCollectUtils but reach no
 * callback.
 */
class ItemSearchStationBinder(val viewModel: StationIndexModel, private val onItemClickListener: StationItemClickListener?) :
    ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Shared by this binder and its inner holder, whose proxy calls resolve to this companion
         * field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    inner class ItemStationHolder(itemView: View) : BaseViewHolder<TPStationItemModel>(itemView) {
        val binding: ItemStationSearchViewBinding = ItemStationSearchViewBinding.bind(itemView)

        override fun bind(data: TPStationItemModel) {
            if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 29525, arrayOf(TPStationItemModel::class.java)).isSupported) {
                return
            }
            // Passing -1 never matches position 0, so rows bound this way always get the plain
            // background with the divider shown.
            bind(data, -1)
        }

        fun bind(data: TPStationItemModel, position: Int) {
            if (PatchProxy.proxy(arrayOf(data, position), this, changeQuickRedirect, false, 29526, arrayOf(TPStationItemModel::class.java, Integer.TYPE)).isSupported) {
                return
            }
            // Rows in either of these two groups show a distance instead of a country and always
            // use the location icon.
            val showCity = "Nearby" == data.groupKey || "STATIONS_NEAR" == data.groupKey
            // Both branches set the background and the divider, because a recycled view may still
            // carry the other state from an earlier row.
            if (position == 0) {
                binding.itemSearchConstraint.setBackgroundResource(R.drawable.bg_round_8_f5f7fa)
                binding.line.visibility = View.GONE
            }else{
                binding.itemSearchConstraint.setBackground(null)
                binding.line.visibility = View.VISIBLE
            }

            // 处理匹配关键字中的特定文字
            val spannableString = SpannableString(data.name)
            binding.stationNameText.text = data.name
            var matchingSubstrings: List<SubstringInfo>
            if (!viewModel.keyword.isBlank()) {

                // Lowercasing maps one char to one char, so the indices found match the original
                // name. For example, the name "Berlin Hbf" with the keyword "BER" matches at
                // (0,3), and characters 0 to 2 of the displayed name are styled. A blank keyword
                // skips highlighting entirely.
                matchingSubstrings = findMatchingSubstrings(data.name.map { it.lowercaseChar() }.joinToString(""), viewModel.keyword.map { it.lowercaseChar() }.joinToString(""))
                matchingSubstrings.forEach { substringInfo ->
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#2b6df0")), substringInfo.startIndex, substringInfo.endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), substringInfo.startIndex, substringInfo.endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            binding.stationNameText.text = spannableString
            // The distance is used only when showCity is true. For example, a row in the "Nearby"
            // group with a null showDistance and a distance of "1.2 km" shows "1.2 km". If both
            // are null, or the group is not a distance group, the text falls back to the country
            // code.
            binding.countryText.text = (if (showCity) (data.showDistance ?: data.distance) else null) ?: getShowCountryCode(data)

            // The train icon is the default. Type 0 or 5 switches to the location icon, type 2 to
            // the coach icon, and showCity then forces the location icon whatever the type.
            var typeRes = R.string.icon_tab_train

            when (data.type) {
                0 -> {
                    typeRes = R.string.icon_location
                }

                2 -> {
                    typeRes = R.string.icon_tab_coach
                }

                5 -> {
                    typeRes = R.string.icon_location
                }
            }
            if (showCity) {
                typeRes = R.string.icon_location
            }

            binding.iconType.setCode(itemView.context.getString(typeRes))
            // Colour depends only on type, so a showCity row of type 0 gets the location icon in
            // the primary text colour.
            if (data.type == 2 || data.type == 5) {
                binding.iconType.setTextColor(itemView.context.getColor(R.color.color_3B7979))
            } else {
                binding.iconType.setTextColor(itemView.context.getColor(R.color.smtcColorTextPrimary))
            }

            // The second line appears only when nameOg is non-empty and differs from name. An
            // equal or null nameOg hides it, which also clears the state left by a recycled row.
            if (data.nameOg?.isNotEmpty() == true && !data.name.equals(data.nameOg)) {
                binding.stationNameOrigin.text = data.nameOg
                binding.stationNameOrigin.visibility = View.VISIBLE
            } else {
                binding.stationNameOrigin.visibility = View.GONE
            }
        }

        /**
         * Finds non-overlapping occurrences as start-inclusive, end-exclusive pairs. For text
         * "berlin hbf berlin" and keyword "berlin", it yields (0,6) and (11,17). For "aaa" with
         * "aa", it yields only (0,2). The loop advances by keyword.length, so a non-empty keyword
         * is required, which the isBlank check in bind ensures.
         */
        private fun findMatchingSubstrings(text: String, keyword: String): List<SubstringInfo> {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(text, keyword), this, changeQuickRedirect, false, 29528, arrayOf(String::class.java, String::class.java))
            if (result.isSupported) {
                return result.result as List<SubstringInfo>
            }
            val substrings: MutableList<SubstringInfo> = ArrayList()
            var startIndex = 0
            while (startIndex < text.length) {
                val index = text.indexOf(keyword, startIndex)
                if (index == -1) {
                    break
                }
                substrings.add(SubstringInfo(index, index + keyword.length))
                startIndex = index + keyword.length
            }
            return substrings
        }

        private fun getShowCountryCode(data: TPStationItemModel): String {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 29527, arrayOf(TPStationItemModel::class.java))
            if (result.isSupported) {
                return result.result as String
            }
            // displayCountryCode wins whenever it is non-null, and countryCode is the fallback.
            return data.displayCountryCode ?: data.countryCode
        }
    }

    /**
     * Holds one match range, where endIndex is exclusive and is passed unchanged to setSpan. Two
     * instances are equal when both indices match. hashCode is 31 * startIndex + endIndex, so
     * (0,6) hashes to 6.
     */
    class SubstringInfo(val startIndex: Int, val endIndex: Int) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun toString(): String {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 29532, arrayOfNulls<Class<*>?>(0))
            if (result.isSupported) {
                return result.result as String
            }
            return "SubstringInfo(startIndex=$startIndex, endIndex=$endIndex)"
        }

        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other !is SubstringInfo -> return false
                startIndex != other.startIndex -> return false
                endIndex != other.endIndex -> return false
                else -> return true
            }
        }

        override fun hashCode(): Int {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 29533, arrayOfNulls<Class<*>?>(0))
            if (proxyResult.isSupported) {
                return (proxyResult.result as Int)
            }
            var result = startIndex.hashCode()
            result = 31 * result + endIndex.hashCode()
            return result
        }
    }

    /**
     * The casts throw if this binder is registered for a different holder or item type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 29523, arrayOf(RecyclerView.ViewHolder::class.java, Any::class.java)).isSupported) {
            return
        }

        bindItem(holder as ItemStationHolder, item as TPStationItemModel)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(inflater, parent), this, changeQuickRedirect, false, 29522, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java))
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }

        return createHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        if (PatchProxy.proxy(arrayOf(holder, item, payloads), this, changeQuickRedirect, false, 29524, arrayOf(RecyclerView.ViewHolder::class.java, Any::class.java, List::class.java)).isSupported) {
            return
        }

        bindPayloads(holder as ItemStationHolder, item as TPStationItemModel, payloads)
    }

    fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ItemStationHolder {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(inflater, parent), this, changeQuickRedirect, false, 29519, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java))
        if (result.isSupported) {
            return result.result as ItemStationHolder
        }

        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = inflater.inflate(R.layout.item_station_search_view, parent, false)
        return ItemStationHolder(binding)
    }

    fun bindItem(holder: ItemStationHolder, data: TPStationItemModel) {
        if (PatchProxy.proxy(arrayOf(holder, data), this, changeQuickRedirect, false, 29520, arrayOf(ItemStationHolder::class.java, TPStationItemModel::class.java)).isSupported) {
            return
        }
        // The position read here only sets the first-row styling, and it can be stale after items
        // move without a rebind.
        val position: Int = holder.getBindingAdapterPosition()
        holder.bind(data, position)
        // The listener is replaced on every bind, so a recycled view always reports the data it
        // currently shows. The click is recorded in both the early-return path and the normal
        // path.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 29534, arrayOf(View::class.java)).isSupported) {
                    UbtCollectUtils.collectClick(v)
                    return
                }
                // The position is read again at tap time, so it reflects moves made since binding,
                // and it may be RecyclerView.NO_POSITION.
                onItemClickListener?.onItemClick(holder.getBindingAdapterPosition(), data)
                UbtCollectUtils.collectClick(v)

            }
        })
    }

    fun bindPayloads(holder: ItemStationHolder, data: TPStationItemModel, payloads: List<Any>) {
        if (PatchProxy.proxy(arrayOf(holder, data, payloads), this, changeQuickRedirect, false, 29521, arrayOf(ItemStationHolder::class.java, TPStationItemModel::class.java, List::class.java)).isSupported) {
            return
        }
        // Payloads get no partial update here and are handed to the base ItemViewBinder
        // implementation.
        super.onBindViewHolder(holder, data, payloads)
    }
}
