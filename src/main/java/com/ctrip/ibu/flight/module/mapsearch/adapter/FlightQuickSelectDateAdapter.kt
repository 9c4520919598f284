/*
 * Shows three fixed date-range choices (next two weeks, next month, next three months) as a
 * single-select row of text chips. The item list is built once, and the initial selection is taken
 * from the given type string. A click goes through the holder's listener: handleItemSelected
 * clears every item and marks the clicked one, the adapter redraws, and the IQuickListener is told
 * last. getQuickSelectType reads the current choice back, and updateSelect clears it.
 */
package com.ctrip.ibu.flight.module.mapsearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ctrip.ibu.flight.module.mapsearch.model.FlightQuickSelectItem
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.FlightListUtil
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

class FlightQuickSelectDateAdapter(
    private val context: Context,
    selectedType: String?,
    private val listener: IQuickListener
) :
    RecyclerView.Adapter<FlightQuickSelectDateAdapter.QuickItemHolder>() {

    /**
     * Built once and never replaced; only the isSelected flags on these items change afterwards.
     */
    private val items = initItems(selectedType)

    @Suppress("UNCHECKED_CAST")
    private fun initItems(selectedType: String?): List<FlightQuickSelectItem> {
        val result = PatchProxy.proxy(
            arrayOf(selectedType),
            this,
            changeQuickRedirect,
            false,
            3843,
            arrayOf(String::class.java)
        )
        if (result.isSupported) {
            return result.result as List<FlightQuickSelectItem>
        }
        val items = mutableListOf<FlightQuickSelectItem>()
        val next2Week =
            FlightQuickSelectItem().apply {
                text = shark(R.string.key_flight_map_calendar_next_two_week)
                type = "next_two_week"
                // This is a plain string comparison, so "next_month" marks only the second item.
                // The three types are distinct, so at most one item starts selected.
                isSelected = type == selectedType
            }
        items.add(next2Week)
        val nextMonth =
            FlightQuickSelectItem().apply {
                text = shark(R.string.key_flight_map_calendar_next_month)
                type = "next_month"
                isSelected = type == selectedType
            }
        items.add(nextMonth)
        val next3Month =
            FlightQuickSelectItem().apply {
                text = shark(R.string.key_flight_map_calendar_next_three_month)
                type = "next_three_month"
                isSelected = type == selectedType
            }
        items.add(next3Month)
        return items
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            3846,
            arrayOf()
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return FlightListUtil.sizeOfList(items)
    }

    fun getQuickSelectType(): String? {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            3848,
            arrayOf()
        )
        if (result.isSupported) {
            return result.result as String?
        }
        // Returns the type of the first selected item, or null when none is selected, for example
        // at the start or after updateSelect.
        return items.find { it.isSelected }?.type
    }

    fun handleItemSelected(item: FlightQuickSelectItem) {
        if (PatchProxy.proxy(
                arrayOf(item),
                this,
                changeQuickRedirect,
                false,
                3849,
                arrayOf(
                    FlightQuickSelectItem::class.java
                )
            ).isSupported
        ) {
            return
        }
        // Clearing every item first keeps the selection to one item. No redraw happens here, so
        // the caller must notify the adapter, as the click handler does.
        items.forEach { it.isSelected = false }
        item.isSelected = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickItemHolder {
        val result = PatchProxy.proxy(
            arrayOf(parent, viewType),
            this,
            changeQuickRedirect,
            false,
            3844,
            arrayOf(
                ViewGroup::class.java, Int::class.javaPrimitiveType
            )
        )
        if (result.isSupported) {
            return result.result as QuickItemHolder
        }
        // The layout's root view is cast to FlightTextView, so the layout must have that view type
        // at its root. attachToRoot is false because RecyclerView attaches the view itself.
        return QuickItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_flight_map_quick_select,
                    parent,
                    false
                ) as FlightTextView
        )
    }

    override fun onBindViewHolder(holder: QuickItemHolder, position: Int) {
        if (PatchProxy.proxy(
                arrayOf(holder, position),
                this,
                changeQuickRedirect,
                false,
                3845,
                arrayOf(
                    QuickItemHolder::class.java, Int::class.javaPrimitiveType
                )
            ).isSupported
        ) {
            return
        }
        // The position indexes items directly. It stays in range because getItemCount reports the
        // size of this same list.
        holder.setData(items[position], listener)
    }

    fun updateSelect() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                3847,
                arrayOf()
            ).isSupported
        ) {
            return
        }
        // Clears the selection and redraws every chip, after which getQuickSelectType returns
        // null. The listener is not notified.
        items.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    inner class QuickItemHolder(private val tv: FlightTextView) :
        RecyclerView.ViewHolder(tv) {
        /**
         * The click listener is set again on each bind, so the closure always holds the item
         * currently bound to this holder.
         */
        fun setData(
            item: FlightQuickSelectItem,
            listener: IQuickListener?
        ) {
            if (PatchProxy.proxy(
                    arrayOf(item, listener),
                    this,
                    quickItemHolderChangeQuickRedirect,
                    false,
                    3852,
                    arrayOf(
                        FlightQuickSelectItem::class.java,
                        IQuickListener::class.java
                    )
                ).isSupported
            ) {
                return
            }
            itemView.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {
                    if (PatchProxy.proxy(
                            arrayOf(v),
                            this,
                            quickItemClickChangeQuickRedirect,
                            false,
                            3853,
                            arrayOf(View::class.java)
                        ).isSupported
                    ) {
                        return
                    }
                    // State is updated first, then the chips are redrawn, then the listener is
                    // called. A listener that calls getQuickSelectType therefore already sees the
                    // new type.
                    handleItemSelected(item)
                    notifyDataSetChanged()
                    listener?.onQuickItemClick(item)
                }
            })
            tv.text = item.text
            // Selected chips get the brand-blue background and text colour, and all others get the
            // grey background with black text. Every bind sets both branches, so reused holders
            // never keep the previous item's style.
            if (item.isSelected) {
                tv.setBackgroundResource(R.drawable.bg_brand_blue_8p_corner_4dp)
                tv.setTextColor(context.resources.getColor(R.color.color_branding_blue, null))
            } else {
                tv.setBackgroundResource(R.drawable.bg_fifth_gray_corner_4dp)
                tv.setTextColor(itemView.resources.getColor(R.color.color_black_alias, null))
            }
        }
    }

    /**
     * Callback for chip clicks. It receives the clicked item after the selection has changed.
     */
    interface IQuickListener {
        fun onQuickItemClick(item: FlightQuickSelectItem)
    }

    companion object {
        // Robust hot-patch redirects
        @JvmField
        var quickItemHolderChangeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var quickItemClickChangeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
