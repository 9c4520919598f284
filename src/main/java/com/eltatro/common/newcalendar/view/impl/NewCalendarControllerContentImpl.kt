/*
 * Builds a scrollable calendar panel: a RecyclerView in a 7-column grid that lists each month from
 * the start date's month through the end date's month as a header, spacers, padded day cells and a
 * footer. doConfig must run first. It stores the config, registers one binder per item type, sets
 * up decorations and span sizes, and then calls initData. initData builds the item list on a
 * background dispatcher, swaps it into the shared items list on the main thread and rebuilds the
 * selection. Day taps go through toggleSelection, which updates highlight flags and the shared
 * selection state, redraws the cells and reports the day to the activity-scoped view model's
 * callback.
 */
package com.eltatro.common.newcalendar.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarDateItem
import calendar.CountedDayItem
import calendar.MonthFooter
import calendar.SimpleDayItem
import calendar.SubDayItem
import com.eltatro.common.newcalendar.model.NewTPCalendarConfig
import com.eltatro.common.newcalendar.view.NewCalendarPanel
import com.eltatro.common.newcalendar.view.impl.binder.NewCalendarDayBinder
import com.eltatro.common.newcalendar.view.impl.binder.NewCalendarEmptyDayBinder
import com.eltatro.common.newcalendar.view.impl.binder.NewCalendarMonthBinder
import com.eltatro.common.newcalendar.view.impl.binder.NewCalendarMonthFooterBinder
import com.eltatro.common.newcalendar.view.impl.binder.NewCalendarSpaceBinder
import com.eltatro.common.newcalendar.view.impl.binder.StickyHeaderItemDecoration
import com.eltatro.common.newcalendar.view.impl.list.NewCalendarGridSpaceItemDecoration
import com.eltatro.common.newcalendar.viewmodel.NewCalendarViewModel
import ctrip.foundation.FoundationContextHolder
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.drakeet.multitype.MultiTypeAdapter

class NewCalendarControllerContentImpl(private val context: Context) : NewCalendarPanel {
    /**
     * The context must be a FragmentActivity, or the cast throws as soon as the panel is
     * constructed.
     */
    private val activity = context as FragmentActivity
    private var calendarConfig: NewTPCalendarConfig? = null

    /**
     * This view model is scoped to the activity, so its callback is shared with anything else in
     * that activity that uses the same view model class.
     */
    private val viewModel by activity.viewModels<NewCalendarViewModel>()

    private val recyclerView = RecyclerView(context)
    private val adapter = MultiTypeAdapter()
    private val items = arrayListOf<Any>()
    /**
     * Holds the day items drawn as highlighted. initData rebuilds it from the config, and
     * toggleSelection adds or removes entries in place.
     */
    val selectedItems = mutableListOf<SubDayItem>()
    /**
     * Cleared on every doConfig. Any day whose date appears here is left alone by multi-selection
     * toggling.
     */
    private val cachedItems = mutableListOf<SubDayItem>()
    // The set the day binder draws the selection from, keyed by ISO_LOCAL_DATE text.
    private var selectedDays = mutableSetOf<String>()

    /**
     * An empty vertical strip with FrameLayout params, so it fills the parent's width and wraps
     * its content's height. It is handed out through getTipsView.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private val tipsView: LinearLayout = createTipsLayout()

    private val rootView: View = recyclerView

    private fun createTipsLayout(): LinearLayout {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        return layout
    }

    /**
     * Each call resets the selection state and registers a fresh day binder bound to the new
     * selectedDays set, so the binder and toggleSelection mutate the same set object.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun doConfig(config: NewTPCalendarConfig) {
        calendarConfig = config
        // 清除缓存
        cachedItems.clear()
        selectedItems.clear()

        recyclerView.apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            setHasFixedSize(true)
            itemAnimator = null
            // A large view cache keeps already-bound day cells around when scrolling back across
            // months.
            setItemViewCacheSize(150)
            // 禁止父布局和当前RecyclerView的嵌套滚动
            isNestedScrollingEnabled = false
        }

        selectedDays = config.selectedDates.toMutableSet() // 已选择的日子
        // Selectable days are the union of selected and unselected dates. A day is enabled only if
        // it is in this set and not in disabledDays.
        val highlightedDays = (config.selectedDates + config.unselectedDates).toSet() // 可以选择的日子，包含了已经选择的日子
        val disabledDays = config.disabledDates.toSet()

        adapter.items = items;
        adapter.register(SimpleDayItem::class.java, NewCalendarMonthBinder())
        adapter.register(CountedDayItem::class.java, NewCalendarSpaceBinder())
        adapter.register(
            SubDayItem::class.java, NewCalendarDayBinder(
                context = recyclerView.context,
                selectedDates = selectedDays,
                selectableDates = highlightedDays,
                disabledDates = disabledDays,
                onDayClick = { toggleSelection(it) }
            )
        )
        adapter.register(
            MonthFooter::class.java,
            NewCalendarMonthFooterBinder(updateViews = { item -> })
        )
        adapter.register(CalendarDateItem::class.java, NewCalendarEmptyDayBinder())

        // Configure RecyclerView
        recyclerView.apply {
            this.adapter = this@NewCalendarControllerContentImpl.adapter

            // This later assignment replaces the null animator set above, so cell changes animate.
            itemAnimator = DefaultItemAnimator()

            // Add space decoration between items
            addItemDecoration(NewCalendarGridSpaceItemDecoration(object :
                NewCalendarGridSpaceItemDecoration.StickerItemProvider {
                override fun getItem(position: Int): Any {
                    return items[position]
                }
            }))

            // Month headers stick to the top while scrolling
            addItemDecoration(StickyHeaderItemDecoration { items.getOrNull(it) is SimpleDayItem })

            // Create a grid layout manager with 7 columns (for days of week)
            val layoutManager = GridLayoutManager(this.context, 7)
            // Only day and blank cells take one column. Headers, spacers and footers take all 7,
            // so each month's header always starts on a fresh row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (items[position]) {
                        is SubDayItem, is CalendarDateItem -> 1 // Day cells take one column
                        else -> 7 // Headers, spaces and footers span full width
                    }
                }
            }
            this.layoutManager = layoutManager
        }

        initData()
    }

    override fun getTipsView(): LinearLayout {
        return tipsView
    }

    override fun getView(): View {
        return rootView
    }

    /**
     * Reads the config stored by doConfig and does nothing if none is set. When a date string
     * fails to parse, the coroutine returns early and the current items stay on screen.
     */
    @SuppressLint("NotifyDataSetChanged")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initData() {
        calendarConfig?.let { cfg ->
            MainScope().launch {
                val newItems = try {
                    makeDateItems(cfg.activeDate, cfg.startDate, cfg.endDate)
                } catch (e: DateTimeParseException) {
                    return@launch
                }
                // The list is cleared and refilled in place because the adapter and both
                // decorations hold a reference to this same list object.
                items.clear()
                items.addAll(newItems)

                // Ensure selectedDates list is properly populated after initialization
                selectedItems.clear()
                // Matching compares against the item date's ISO_LOCAL_DATE text. Only entries
                // written exactly in that yyyy-MM-dd form are added to selectedItems.
                cfg.selectedDates.forEach { date ->
                    val dateStr = date
                    val subDayItem = newItems.filterIsInstance<SubDayItem>().find {
                        it.date.format(DateTimeFormatter.ISO_LOCAL_DATE) == dateStr
                    }
                    subDayItem?.isHighlighted = true
                    subDayItem?.let { selectedItems.add(it) }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun updateLowPrice(config: NewTPCalendarConfig) {
        return
    }

    /**
     * Does nothing before doConfig has stored a config. Otherwise the tapped item is always
     * redrawn and reported to the callback, even in the cached case where multi-selection leaves
     * it unchanged.
     */
    private fun toggleSelection(item: SubDayItem) {
        calendarConfig?.let { config ->
            if (!config.allowMultipleSelection) {
                // In single-selection mode, each previous pick is unhighlighted and redrawn at its
                // list position. Its date is removed from selectedDays unless it is the tapped
                // date.
                selectedItems.forEach {
                    it.isHighlighted = false
                    if (it.date != item.date) selectedDays.remove(it.date.format(DateTimeFormatter.ISO_LOCAL_DATE))
                    adapter.notifyItemChanged(items.indexOf(it))
                }
                selectedItems.clear()

                // Update the item and add to selection
                item.isHighlighted = true
                selectedItems.add(item)
            } else if (!isItemCached(item)) {
                // Handle multiple selection
                val index = selectedItems.indexOfFirst { it.date == item.date }
                if (index != -1) {
                    // 取消选择：移除并重置高亮
                    selectedItems[index].isHighlighted = false
                    selectedItems.removeAt(index)
                } else {
                    // 添加选择：更新高亮并加入列表
                    item.isHighlighted = true
                    selectedItems.add(item)
                }
            }

            // indexOf uses the item's equality to find its adapter position.
            val itemPosition = items.indexOf(item)
            adapter.notifyItemChanged(itemPosition)

            // The callback may be null, in which case the tap only changes what is drawn.
            val callback = viewModel.callback
            callback?.onDaySelected(item)
        }
    }

    // 检查缓存中是否有同一日期的item
    private fun isItemCached(item: SubDayItem): Boolean {
        // A day is treated as cached when any cached item has the same date.
        return cachedItems.any { it.date == item.date }
    }

    /**
     * Runs on Dispatchers.Default. It re-parses the current calendarConfig's date lists with
     * ISO_DATE, so a malformed string throws DateTimeParseException back to initData.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private suspend fun makeDateItems(
        activeDate: ZonedDateTime,
        startDate: String,
        endDate: String
    ): List<Any> = withContext(Dispatchers.Default) {
        val items = ArrayList<Any>()
        val dateFormatter = DateTimeFormatter.ISO_DATE
        val startLocalDate = LocalDate.parse(startDate, dateFormatter)
        val endLocalDate = LocalDate.parse(endDate, dateFormatter)
        val selectedZonedDate = activeDate.toLocalDate()

        // Initialize selected dates from config
        val selectedLocalDates = calendarConfig!!.selectedDates.map { LocalDate.parse(it, dateFormatter) }
            .toSet()
        val highlightedLocalDates =
            (calendarConfig!!.selectedDates + calendarConfig!!.unselectedDates).map { LocalDate.parse(it, dateFormatter) }
                .toSet() // 可以选择的日子，包含了已经选择的日子
        val disabledLocalDates =
            calendarConfig!!.disabledDates.map { LocalDate.parse(it, dateFormatter) }
                .toSet()
        // Starts at the first of the start date's month. Every day of that month is emitted,
        // including days before startDate.
        var current = startLocalDate.withDayOfMonth(1)

        // The end date's month is included in full. For example, a start in March and an end in
        // May yields March, April and May with all of their days.
        while (current <= endLocalDate) {
            // The 22dp gap goes only between months, not before the first one. The value is
            // converted to pixels and truncated, so at density 2.0 it becomes 44.
            if (items.isNotEmpty()) {
                val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f,
                    FoundationContextHolder.getApplication().resources.displayMetrics).toInt()
                items.add(CountedDayItem(current, count = space))
            }
            val monthYearText = DateTimeFormatter.ofPattern("MMMM yyyy").format(current)
            items.add(SimpleDayItem(current, monthYearText))
            // 月头和月日中间的间隔
            val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                FoundationContextHolder.getApplication().resources.displayMetrics).toInt()
            items.add(CountedDayItem(current, count = space))

            // Add days of month
            val firstDayOfWeek = current.dayOfWeek.value
            // The grid's first column is Monday because dayOfWeek.value runs from 1 (Monday) to 7
            // (Sunday). A month starting on a Wednesday (value 3) gets two blank cells first.
            for (i in 1 until firstDayOfWeek) {
                items.add(CalendarDateItem())
            }
            val daysInMonth = current.lengthOfMonth()
            for (day in 1..daysInMonth) {
                val date = current.withDayOfMonth(day)
                val dayItem = SubDayItem(date, day.toString()).apply {
                    isClickable = true
                    setSelected(date == selectedZonedDate)
                    // The selected flag marks the active date's day. The enabled flag requires the
                    // day to be selectable and not disabled. The highlighted flag marks days in
                    // the config's selected list.
                    isEnabled = highlightedLocalDates.contains(date) && !disabledLocalDates.contains(date)
                    isHighlighted = selectedLocalDates.contains(date)
                }

                items.add(dayItem)
            }
            // Add month footer
            val footer = MonthFooter(current).apply {
                // The footer shows the selected indicator only when the config asks for it. A
                // missing config falls back to false.
                isViewSelectedVisible = calendarConfig?.isShowSelectedIndicator ?: false
            }
            items.add(footer)
            // Moving to the first of the next month keeps the loop comparing month starts against
            // the end date.
            current = current.plusMonths(1).withDayOfMonth(1)
        }

        items
    }
}
