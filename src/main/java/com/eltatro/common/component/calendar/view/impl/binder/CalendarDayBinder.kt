/*
 * Turns each calendar day into a fixed-height cell showing the day number, an optional price line
 * and an optional icon, and colours it by the day's state. createDayHolder builds the views in
 * code and DayHolder finds them again by the ids set there. DayHolder.bind reads the shared
 * calendarConfig. In all-day round-trip mode it first rewrites the day's flags from the outbound
 * and return dates, then picks the background and colours from those flags. Partial updates with a
 * payload either toggle only the selection look or force a full bind, and clicks on visible days
 * go to onSelected.
 */
package com.eltatro.common.component.calendar.view.impl.binder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import calendar3.DetailedDay
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.util.adapter.BaseViewHolder
import com.eltatro.common.component.calendar.model.TPCalendarConfig
import com.eltatro.train.R
import ctrip.base.ui.base.widget.CustomLayoutUtils
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.collect.UbtCollectUtils
import com.bumptech.glide.Glide
import me.drakeet.multitype.ItemViewBinder

class CalendarDayBinder(context: Context, val onSelected: (DetailedDay) -> Boolean) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    /**
     * Loaded once per binder. Outside round-trip mode these instances are set directly on every
     * matching cell, so they are shared between cells.
     */
    val selectedDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_calendar_item_selected)
    val selectedStartDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_calendar_item_selected_start)
    val selectedEndDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_calendar_item_selected_end)
    val inRangeDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_calendar_item_inrange)
    val sameDayRoundTripDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_calendar_item_same_day_roundtrip)
    val selectedTextColor = Color.WHITE
    private val accentColor = 0xFF2B6DF0.toInt()
    val textPrimaryColor = ContextCompat.getColor(context, R.color.smtcColorTextPrimary)
    val disabledTextColor = 0xFFBBBBC9.toInt()
    val highlightTextColor = accentColor
    val lowPriceTextColor = 0xFF5B5E7D.toInt()
    val selectedLowPriceTextColor = Color.WHITE
    /**
     * Rounded badge with 4dp corners behind the price of pinned days; each cell draws its own
     * copy of this template.
     */
    val lowPriceBackground = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, FoundationContextHolder.getApplication().resources.displayMetrics)
        setColor(0xFF00A6A6.toInt())
    }

    /**
     * Read on every bind rather than captured, so a change shows up only in cells bound after it.
     * While it is null, flags are never recomputed and the plain background branch is used.
     */
    var calendarConfig: TPCalendarConfig? = null

    // Recomputes the day's flags relative to the configured outbound and return dates.
    private fun updateRangeState(data: DetailedDay, config: TPCalendarConfig?) {
        val start = config?.outboundDate
        val end = config?.returnDate
        val date = data.date

        data.isWeekend = false
        data.isHoliday = false
        data.isSelected = false
        data.isMarked = false
        data.isHighlighted = false
        data.isExpired = false

        if (start != null && end != null && start.isBefore(end)) {
            if (date.isEqual(start)) {
                data.isHoliday = true
            }
            if (date.isEqual(end)) {
                data.isSelected = true
            }
            if (date.isAfter(start) && date.isBefore(end)) {
                data.isMarked = true
            }
            // With outbound 10 and return 11, start plus one day equals end, so neither end gets
            // the cap flags. Both days then fall through to the plain selected background in bind.
            if (!start.plusDays(1).isEqual(end)) {
                if (date.isEqual(start)) {
                    data.isHighlighted = true
                }
                if (date.isEqual(end)) {
                    data.isExpired = true
                }
            }
        } else {
            if (start != null && date.isEqual(start)) {
                data.isHoliday = true
            }
            if (end != null && date.isEqual(end)) {
                data.isSelected = true
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createDayHolder(inflater, parent)
    }

    /**
     * The casts require every item routed here to be a DetailedDay and every holder to come from
     * createDayHolder; anything else throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        bindDay(holder as DayHolder, data as DetailedDay)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any, payloads: List<Any>) {
        bindDayWithPayloads(holder as DayHolder, data as DetailedDay, payloads)
    }

    fun bindDay(holder: DayHolder, data: DetailedDay) {
        holder.bind(data)
    }

    /**
     * Only the first payload is examined. A Boolean payload repaints only the background and
     * colours for selected or unselected without touching text, visibility or flags. The string
     * "force_rebind" runs a full bind, and any other payload changes nothing.
     */
    fun bindDayWithPayloads(holder: DayHolder, data: DetailedDay, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(data)
            return
        }
        when (val payload = payloads.first()) {
            is Boolean -> {
                holder.itemView.background = if (payload) selectedDrawable else null
                holder.dayView.setTextColor(
                    when {
                        payload -> selectedTextColor
                        !data.isVisible -> disabledTextColor
                        data.isToday -> highlightTextColor
                        else -> textPrimaryColor
                    }
                )
                holder.lowPriceView.setTextColor(
                    if (payload || data.isPinned) selectedLowPriceTextColor else lowPriceTextColor
                )
                // A selected cell drops the badge so the white price text sits on the selected
                // background instead.
                holder.lowPriceView.background = if (data.isPinned && !payload) lowPriceBackground.constantState?.newDrawable()?.mutate() else null
            }
            "force_rebind" -> holder.bind(data)
        }
    }

    /**
     * The inflater is not used; the cell is built in code as a RelativeLayout 57dp high. It has a
     * 16dp icon at the top-start with a 10dp start margin, the day number centred horizontally 7dp
     * from the top, and the single-line price centred 1dp below the day number. The ids assigned
     * here are what DayHolder looks up, so they must stay in sync.
     */
    fun createDayHolder(inflater: LayoutInflater, parent: ViewGroup): DayHolder {
        val mParent = RelativeLayout(parent.context)
        mParent.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 57f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt())
        mParent.setClickable(true);
        mParent.setFocusable(true);

        val festivalIconView = ImageView(parent.context).apply {
            id = R.id.calendarItemFestivalIcon
            visibility = View.GONE
            scaleType = ImageView.ScaleType.CENTER_CROP
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt()
            layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                setMargins(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt(), 0, 0, 0
                )
            }
        }
        mParent.addView(festivalIconView)


        val dayNameView = TPI18nTextView(parent.context).apply {
            id = R.id.calendarItemDateName
            setFontFamily(CustomLayoutUtils.getString(this, R.string.font_inter_semibold))
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                setMargins(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt(), 0, 0)
            }
            textSize = 17f
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        mParent.addView(dayNameView)

        val lowPriceView = TPI18nTextView(parent.context).apply {
            id = R.id.calendarItemLowPrice
            setFontFamily(CustomLayoutUtils.getString(this, R.string.font_inter_regular))
            visibility = View.GONE
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.BELOW, R.id.calendarItemDateName)
                setMargins(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt(), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            textSize = 12f
            setLines(1)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt()
            )
        }
        mParent.addView(lowPriceView)

        return DayHolder(mParent)
    }

    /**
     * Holds the views looked up from a cell made by createDayHolder. Rebinding a holder fully
     * resets every view it touches, which keeps recycled cells from showing a previous day's
     * state.
     */
    inner class DayHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        var dayView: TextView = itemView.findViewById(R.id.calendarItemDateName)
        var lowPriceView: TPI18nTextView = itemView.findViewById(R.id.calendarItemLowPrice)
        var festivalIconView: ImageView = itemView.findViewById(R.id.calendarItemFestivalIcon)

        override fun bind(data: Any) {
            bind(data as DetailedDay)
        }

        fun bind(data: DetailedDay) {
            val config = calendarConfig
            // The data.isEnabled check means disabled days keep whatever flags they already carry
            // instead of being recomputed.
            if (config?.isAllDaySearch == true && config?.supportRoundTrip == true && data.isEnabled) {
                updateRangeState(data, calendarConfig)
            }
            val isSelectedOrWeekend = data.isHoliday || data.isSelected || data.isWeekend
            val isInRange = data.isMarked
            itemView.background = null
            // Both calls clear any earlier background before one is chosen below.
            itemView.setBackgroundResource(0)

            val isRoundTripMode = (calendarConfig?.isAllDaySearch == true) && (calendarConfig?.supportRoundTrip == true)
            // In round-trip mode each cell gets its own mutated copy of the drawable, so a state
            // change on one cell does not affect others. The order of cases matters: same-day
            // beats start cap, which beats end cap, which beats plain selected, which beats
            // in-range.
            if (isRoundTripMode) {
                itemView.background = when {
                    data.isHoliday && data.isSelected -> sameDayRoundTripDrawable?.constantState?.newDrawable()?.mutate()
                    data.isHoliday && data.isHighlighted -> selectedStartDrawable?.constantState?.newDrawable()?.mutate()
                    data.isSelected && data.isExpired -> selectedEndDrawable?.constantState?.newDrawable()?.mutate()
                    isSelectedOrWeekend -> selectedDrawable?.constantState?.newDrawable()?.mutate()
                    isInRange -> inRangeDrawable?.constantState?.newDrawable()?.mutate()
                    else -> null
                }
            } else {
                itemView.background = when {
                    data.isHoliday && data.isSelected -> sameDayRoundTripDrawable
                    data.isHoliday && data.isHighlighted -> selectedStartDrawable
                    data.isSelected && data.isExpired -> selectedEndDrawable
                    isSelectedOrWeekend -> selectedDrawable
                    isInRange -> inRangeDrawable
                    else -> null
                }
            }
            // Disabled cells still get a click listener, but it ignores the selection for days
            // that are not visible.
            itemView.isEnabled = data.isVisible

            itemView.setOnClickListener(DayClickListener(data, this@CalendarDayBinder))

            dayView.text = data.text
            // Selected ends get white text. Otherwise invisible days are greyed out before today
            // is tinted, so a hidden today stays grey.
            dayView.setTextColor(
                when {
                    data.isHoliday && data.isSelected -> selectedTextColor
                    isSelectedOrWeekend -> selectedTextColor
                    !data.isVisible -> disabledTextColor
                    data.isToday -> highlightTextColor
                    else -> textPrimaryColor
                }
            )

            lowPriceView.text = data.subText
            lowPriceView.visibility = if (TextUtils.isEmpty(data.subText)) View.GONE else View.VISIBLE
            lowPriceView.setTextColor(
                when {
                    data.isHoliday && data.isSelected -> selectedTextColor
                    isSelectedOrWeekend || data.isPinned -> selectedLowPriceTextColor
                    else -> lowPriceTextColor
                }
            )
            // The badge is drawn only behind pinned prices that are not on a selected end, because
            // on selected cells the price is already white on the selected background.
            lowPriceView.background = when {
                data.isPinned && !isSelectedOrWeekend && !(data.isHoliday && data.isSelected) -> lowPriceBackground.constantState?.newDrawable()?.mutate()
                else -> null
            }
            lowPriceView.setFontFamily(CustomLayoutUtils.getString(lowPriceView, if (data.isPinned) R.string.font_inter_semibold else R.string.font_inter_regular))

            // The note is passed to Glide as the image source. When it is empty, the icon is only
            // hidden.
            if(!TextUtils.isEmpty(data.note)){
                festivalIconView.visibility = View.VISIBLE
                Glide.with(itemView.context).load(data.note).into(festivalIconView)
            }else{
                festivalIconView.visibility = View.GONE
            }
        }

        /**
         * Captures the day bound at that moment. Because bind installs a new listener each time, a
         * recycled cell never reports an old day. Click tracking runs for every click, even when
         * the selection is ignored.
         */
        private inner class DayClickListener(private val data: DetailedDay, private val binder: CalendarDayBinder) : View.OnClickListener {
            override fun onClick(v: View?) {
                if (data.isVisible) {
                    binder.onSelected(data)
                }
                UbtCollectUtils.collectClick(v)
            }
        }
    }
}
